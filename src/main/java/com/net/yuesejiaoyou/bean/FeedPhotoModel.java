/*
 * Wraps a single photo url, set once and only read afterwards.
 */
package com.net.yuesejiaoyou.bean;

/**
 * One photo of a feed post, by its original URL.
 */
public class FeedPhotoModel {
    /**
     * Assigned only in the constructor. There is no setter, so each instance keeps its url.
     */
    private String originalurl;

    public FeedPhotoModel(String originalurl) {
        this.originalurl = originalurl;
    }

    public String getOriginalurl() {
        return originalurl;
    }
}
