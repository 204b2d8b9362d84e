/*
 * Turns clicks on one view into an RxJava Observable that emits the clicked view. Subscribing on
 * the main thread installs a Listener that serves as both click listener and disposable. Disposing
 * it removes the click listener again. A view holds one click listener, so a later subscription
 * replaces an earlier one.
 */
package com.net.yuesejiaoyou.mvvm.util

import android.view.View
import android.view.View.OnClickListener
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ViewClickObservable(private val view: View) : Observable<View>() {
    override fun subscribeActual(observer: Observer<in View>) {
        // Off the main thread no listener is installed and the method returns without emitting.
        if (!checkMainThread(observer)) {
            return
        }
        val listener: Listener = Listener(view, observer)
        // onSubscribe runs before the listener is attached, so the observer holds the disposable
        // before any click can arrive.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class Listener(private val view: View, private val observer: Observer<in View>) : MainThreadDisposable(), OnClickListener {
        override fun onClick(v: View) {
            // After disposal no further clicks are passed on.
            if (!isDisposed) {
                observer.onNext(v)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
