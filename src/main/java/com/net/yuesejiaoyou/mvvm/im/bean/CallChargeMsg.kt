/*
 * Specializes the generic Result with CallChargeMsgResult as its payload type.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

import com.base.Result

class CallChargeMsg : Result<CallChargeMsgResult>()
