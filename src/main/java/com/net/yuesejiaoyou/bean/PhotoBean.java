/*
 * Pairs an int status, 0 until set, with a picture URL string, null until set, with no logic
 * beyond getters and setters.
 */
package com.net.yuesejiaoyou.bean;

public class PhotoBean {
    private int status;
    private String picUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
