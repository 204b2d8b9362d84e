/*
 * Plain mutable holder with a no-arg constructor and a getter and setter per field; unset fields
 * stay null or 0.
 */
package com.base;

/**
 * Server envelope {code, msg, data, total}; code 0 means success.
 */
public class Result<T> {
    /**
     * Being an int it starts at 0, the success code, so a fresh Result reads as success until set.
     */
    private int code;
    private String msg;
    private T data;
    private int total;

    public Result() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
