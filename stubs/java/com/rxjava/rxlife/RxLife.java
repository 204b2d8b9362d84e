// Stand-in for RxLife for RxJava 2 (com.github.liujingxing.rxlife:rxlife-rxjava2, not served):
// com.rxjava.rxlife.RxLife, converters for Observable.as(..).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    /** Disposed when the owner reaches ON_DESTROY. */
    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner.getLifecycle()));
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope);
    }
}
