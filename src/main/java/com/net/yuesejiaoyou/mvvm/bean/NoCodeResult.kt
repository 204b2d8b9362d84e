/*
 * Wraps a single success string, which must be non-null at construction.
 */
package com.net.yuesejiaoyou.mvvm.bean

data class NoCodeResult(
	val success: String
)
