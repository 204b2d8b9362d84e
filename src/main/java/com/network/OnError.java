/*
 * Lets a lambda receive an ErrorInfo wherever RxJava expects a Consumer of Throwable, because
 * accept wraps each error before delegating.
 */
package com.network;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that hands the screens an ErrorInfo instead of the raw Throwable.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
