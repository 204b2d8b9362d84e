/*
 * Click helpers that let the first click through and drop repeats for 600 ms.
 */
package com.net.yuesejiaoyou.mvvm.util

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

fun View.noDoubleClicks(observer: Consumer<View>){
    ViewClickObservable(this)
        .throttleFirst(600,TimeUnit.MILLISECONDS)
        .subscribe(observer)
}

/**
 * Both functions would compile to the same static signature, so a distinct JVM name is required.
 */
@JvmName("noDoubleClicksOf")
fun noDoubleClicks(view: View, observer: Consumer<View>) = view.noDoubleClicks(observer)
