/*
 * The data for one call with a user (guke): id, name, head picture, room id, direct, yuyue, and
 * whether the call is video and free. Serializable, so it can be passed between screens as an
 * extra. Built either empty and filled through setters, or with the six-argument constructor.
 */
package com.net.yuesejiaoyou.bean;

import java.io.Serializable;

public class GukeInfo implements Serializable {
    private String gukeId;
    private String gukeName;
    private String gukeHeadpic;
    private String roomid;
    /**
     * An int that starts at 0 until set.
     */
    private int direct;
    private String yuyue;
    private boolean video;
    /**
     * Starts false. The constructors never set it, so it changes only through setFree.
     */
    private boolean free;

    /**
     * Lets a caller fill the fields one by one through the setters.
     */
    public GukeInfo() {
    }

    /**
     * Sets six fields. video and free stay false until their setters are called.
     */
    public GukeInfo(String gukeId, String gukeName, String gukeHeadpic, String roomid, int direct, String yuyue) {
        this.gukeId = gukeId;
        this.gukeName = gukeName;
        this.gukeHeadpic = gukeHeadpic;
        this.roomid = roomid;
        this.direct = direct;
        this.yuyue = yuyue;
    }

    public String getGukeId() {
        return gukeId;
    }

    public void setGukeId(String gukeId) {
        this.gukeId = gukeId;
    }

    public String getGukeName() {
        return gukeName;
    }

    public void setGukeName(String gukeName) {
        this.gukeName = gukeName;
    }

    public String getGukeHeadpic() {
        return gukeHeadpic;
    }

    public void setGukeHeadpic(String gukeHeadpic) {
        this.gukeHeadpic = gukeHeadpic;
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
