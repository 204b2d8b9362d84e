// Stand-in for RxLife for RxJava 2 (com.github.liujingxing.rxlife:rxlife-rxjava2, not served):
// com.rxjava.rxlife.ObservableLife, an Observable bound to a Scope: subscribing starts the
// subscription in the scope, whose end disposes it.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, scope::onScopeStart);
        upstream.doFinally(scope::onScopeEnd).subscribe(observer);
        return observer;
    }
}
