/*
 * Holds update details in nullable, mutable fields; as a data class it supplies equality and copy.
 */
package com.net.yuesejiaoyou.mvvm.bean

data class CustomUpdate(
	var domainName: Any?,
	var downurl: String?,
	var id: Int?,
	var isupdate: String?,
	var packetSize: String?,
	var type: String?,
	var updateWhat: String?,
	var versionCode: Int?,
	var vsion: String?
)
