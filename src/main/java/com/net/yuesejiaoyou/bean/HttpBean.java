/*
 * Holds the three reply fields as plain values with no parsing or checks; each setter stores its
 * argument as given and each getter returns it unchanged.
 */
package com.net.yuesejiaoyou.bean;

/**
 * Legacy server envelope: code is a string ("0" = success) and data is the raw JSON text of the
 * payload, parsed again by the caller.
 */
public class HttpBean {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
