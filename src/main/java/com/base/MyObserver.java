/*
 * Subclasses must implement onPost; the error callbacks are optional and by default only log under
 * the tag MyObserver, never rethrowing.
 */
package com.base;

import android.util.Log;

/**
 * Callback for a value loaded in the background (user info, chat filters, level).
 */
public abstract class MyObserver<T> {

    public abstract void onPost(T data);

    public void onError(Throwable e) {
        Log.e("MyObserver", "onError", e);
    }

    public void onCodeError(int code, String msg) {
        Log.e("MyObserver", "onCodeError " + code + " " + msg);
    }
}
