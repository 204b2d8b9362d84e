/*
 * Holds one share record's target user fields, memo, creation time, type and num as plain values
 * with no logic.
 */
package com.net.yuesejiaoyou.bean;

public class ShareInfoBean {
    /**
     * targetHead and targetNick are set independently of targetId, and nothing keeps the three
     * consistent.
     */
    private String targetHead;
    private String targetNick;
    /**
     * targetId and type are ints defaulting to 0, so a 0 may mean unset.
     */
    private int targetId;
    private String memo;
    /**
     * createTime and num stay strings as given; no date or number parsing happens here.
     */
    private String createTime;
    private int type;
    private String num;

    public String getTargetHead() {
        return targetHead;
    }

    public void setTargetHead(String targetHead) {
        this.targetHead = targetHead;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
