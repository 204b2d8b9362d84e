/*
 * Pairs an int position with a value of any type.
 */
package com.net.yuesejiaoyou.mvvm.bean;

/**
 * The type parameter T fixes the type of `data`; `pos` is stored as given, with no range check.
 */
public class ListMsg<T> {
    public int pos;
    public T data;

    public ListMsg(int pos, T data) {
        this.pos = pos;
        this.data = data;
    }
}
