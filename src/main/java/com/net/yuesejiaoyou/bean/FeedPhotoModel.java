package com.net.yuesejiaoyou.bean;

public class FeedPhotoModel {
    private String originalurl;

    public FeedPhotoModel() {
    }

    public FeedPhotoModel(String originalurl) {
        this.originalurl = originalurl;
    }

    public String getOriginalurl() {
        return originalurl;
    }

    public void setOriginalurl(String originalurl) {
        this.originalurl = originalurl;
    }
}
