/*
 * One guard entry: head picture, nickname, host and user ids as ints, and guardNum. The ints start
 * at 0, and each setter changes only its own field.
 */
package com.net.yuesejiaoyou.bean;

public class GuardBean {
    private String headUrl;
    private String nickName;
    /**
     * Held as an int here, while other beans carry user ids as strings.
     */
    private int zhuboId;
    private int kehuId;
    /**
     * Starts at 0 until set.
     */
    private int guardNum;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getZhuboId() {
        return zhuboId;
    }

    public void setZhuboId(int zhuboId) {
        this.zhuboId = zhuboId;
    }

    public int getKehuId() {
        return kehuId;
    }

    public void setKehuId(int kehuId) {
        this.kehuId = kehuId;
    }

    public int getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(int guardNum) {
        this.guardNum = guardNum;
    }
}
