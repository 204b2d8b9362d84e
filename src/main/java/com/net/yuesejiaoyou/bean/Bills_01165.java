/*
 * Holds one record with a nickname, a time, a status, isLike and pl_value. Every field is a String
 * that starts null and changes only through its setter.
 */
package com.net.yuesejiaoyou.bean;

public class Bills_01165 {
    private String nickname;
    private String time;
    private String status;
    /**
     * Text rather than a boolean, so any test against it compares strings.
     */
    private String isLike;
    /**
     * Kept as text like the rest. It is never parsed in this class.
     */
    private String pl_value;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getPl_value() {
        return pl_value;
    }

    public void setPl_value(String pl_value) {
        this.pl_value = pl_value;
    }
}
