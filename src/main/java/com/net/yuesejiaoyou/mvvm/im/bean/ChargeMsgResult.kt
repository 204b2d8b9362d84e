/*
 * Result typed to ChargeMsgData, adding two nullable strings, mSign and oldSign.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

import com.base.Result

class ChargeMsgResult(var mSign: String?, var oldSign: String?) : Result<ChargeMsgData>()
