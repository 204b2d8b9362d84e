/*
 * Visibility helpers: INVISIBLE keeps the view's layout space, GONE removes it.
 */
package com.net.yuesejiaoyou.mvvm.util

import android.view.View

/*设置view不可见或可见*/
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}
