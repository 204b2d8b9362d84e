/*
 * Data holder for an image string, a name, a room id and a free flag.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

data class CallExtra(var img:String, var name:String, var roomId: String, var isFree: Boolean)
