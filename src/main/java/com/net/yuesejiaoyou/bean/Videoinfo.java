/*
 * Holds one video entry's owner, media, price and status fields as a Serializable value object so
 * an instance can be passed whole; every accessor just stores or returns its field with no checks
 * or conversion.
 */
package com.net.yuesejiaoyou.bean;

import java.io.Serializable;

public class Videoinfo implements Serializable {
    /**
     * id is an int while videoId and userid below are strings; the three are independent and
     * nothing checks that they match.
     */
    private int id;
    private String videoId;
    private String userid;
    private String nickname;
    private String photo;
    private String videoPhoto;
    private String city;
    /**
     * price and likeNum stay strings as given, so arithmetic on them needs parsing and a null
     * check first.
     */
    private String price;
    private String likeNum;
    /**
     * ispay, iszan, isguanzhu, status and online are ints defaulting to 0, so 0 cannot be told
     * apart from a value never set.
     */
    private int ispay;
    private int iszan;
    private int isguanzhu;
    private int status;
    private int online;
    /**
     * playurl is stored as given; nothing here checks that it is a usable address.
     */
    private String playurl;
    /**
     * pos is a plain int that nothing in this class reads or changes, so it holds whatever the
     * last setPos call stored.
     */
    private int pos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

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

    public String getVideoPhoto() {
        return videoPhoto;
    }

    public void setVideoPhoto(String videoPhoto) {
        this.videoPhoto = videoPhoto;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public int getIszan() {
        return iszan;
    }

    public void setIszan(int iszan) {
        this.iszan = iszan;
    }

    public int getIsguanzhu() {
        return isguanzhu;
    }

    public void setIsguanzhu(int isguanzhu) {
        this.isguanzhu = isguanzhu;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
