/*
 * Payload holding one nullable integer result, with data-class equality and copy.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

data class CallChargeMsgResult(var result: Int?)
