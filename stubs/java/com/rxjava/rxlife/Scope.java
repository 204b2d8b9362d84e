// Stand-in for RxLife for RxJava 2 (com.github.liujingxing.rxlife:rxlife-rxjava2, not served):
// com.rxjava.rxlife.Scope, something whose end disposes the subscriptions started in it.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    /** A subscription started; dispose it when the scope ends. */
    void onScopeStart(Disposable d);

    /** The subscription terminated or was disposed. */
    void onScopeEnd();
}
