/*
 * Holds one entry's nickName and headUrl. Both start null and are set only through the setters.
 */
package com.net.yuesejiaoyou.bean;

public class BlackBean {
    private String nickName;
    private String headUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
