// Stand-in for com.aliyun.player.source.UrlSource of the Aliyun video player SDK (not served): a plain URL source.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
