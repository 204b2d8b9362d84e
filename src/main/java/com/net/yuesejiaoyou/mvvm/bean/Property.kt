/*
 * Holds a keyed record in nullable, mutable fields; sortKey accepts a value of any type.
 */
package com.net.yuesejiaoyou.mvvm.bean

data class Property(
	var createTime: String?,
	var id: Int?,
	var memo: String?,
	var myKey: String?,
	var myValue: String?,
	var name: String?,
	var sortKey: Any?,
	var status: Int?,
	var type: Int?,
	var updateTime: String?
)
