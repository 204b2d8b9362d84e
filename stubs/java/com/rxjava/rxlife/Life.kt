// Stand-in for RxLife for RxJava 2 (com.github.liujingxing.rxlife:rxlife-rxjava2, not served):
// the Kotlin extensions life(owner) and life(scope) of its Kotlin file.
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

fun <T> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = this.`as`(RxLife.`as`<T>(owner))

fun <T> Observable<T>.life(scope: Scope): ObservableLife<T> = this.`as`(RxLife.`as`<T>(scope))
