/*
 * A one-method callback that receives a single result of type T.
 */
package com.zenrovo.mt.utils;

public interface MtCallback<T> {
    void callback(T result);
}
