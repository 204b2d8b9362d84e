/*
 * Holds the zhuboId, name, head picture, roomid and a few flag fields for one session as a
 * Serializable value object, with plain accessors and no logic.
 */
package com.net.yuesejiaoyou.bean;

import java.io.Serializable;

public class ZhuboInfo implements Serializable {
    /**
     * zhuboId and roomid are strings, so ids are stored as given with no numeric parsing.
     */
    private String zhuboId;
    private String zhuboName;
    private String zhuboHeadpic;
    private String roomid;
    /**
     * direct is an int defaulting to 0, while yuyue is kept as a string; neither is checked.
     */
    private int direct;
    private String yuyue;
    /**
     * video and free both start false and change only through their setters.
     */
    private boolean video;
    private boolean free;

    public String getZhuboId() {
        return zhuboId;
    }

    public void setZhuboId(String zhuboId) {
        this.zhuboId = zhuboId;
    }

    public String getZhuboName() {
        return zhuboName;
    }

    public void setZhuboName(String zhuboName) {
        this.zhuboName = zhuboName;
    }

    public String getZhuboHeadpic() {
        return zhuboHeadpic;
    }

    public void setZhuboHeadpic(String zhuboHeadpic) {
        this.zhuboHeadpic = zhuboHeadpic;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getYuyue() {
        return yuyue;
    }

    public void setYuyue(String yuyue) {
        this.yuyue = yuyue;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
