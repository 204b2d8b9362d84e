/*
 * One fan's row: nickname, head picture, VIP flag and qinmvalue. The strings start null and is_vip
 * starts at 0.
 */
package com.net.yuesejiaoyou.bean;

public class FansBean {
    private String nickname;
    private String photo;
    /**
     * An int flag. It stays 0 when the source never sets it.
     */
    private int is_vip;
    /**
     * Kept as text, so comparing two values means parsing them first.
     */
    private String qinmvalue;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getQinmvalue() {
        return qinmvalue;
    }

    public void setQinmvalue(String qinmvalue) {
        this.qinmvalue = qinmvalue;
    }
}
