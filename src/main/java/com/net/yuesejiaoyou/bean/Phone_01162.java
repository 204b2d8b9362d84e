/*
 * Holds one call record's fields as plain values with no logic; each setter stores its argument
 * unchanged.
 */
package com.net.yuesejiaoyou.bean;

public class Phone_01162 {
    /**
     * type, userId and zhuboId are ints defaulting to 0, so 0 also stands for a field never set.
     */
    private int type;
    private String roomId;
    /**
     * time, num, status and both prices stay strings exactly as given, so callers must parse them
     * before comparing or adding; null means not set.
     */
    private String time;
    private String nickname;
    private String num;
    private String status;
    private int userId;
    private int zhuboId;
    /**
     * price and audioPrice are separate fields; setting one never changes the other.
     */
    private String price;
    private String audioPrice;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getZhuboId() {
        return zhuboId;
    }

    public void setZhuboId(int zhuboId) {
        this.zhuboId = zhuboId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAudioPrice() {
        return audioPrice;
    }

    public void setAudioPrice(String audioPrice) {
        this.audioPrice = audioPrice;
    }
}
