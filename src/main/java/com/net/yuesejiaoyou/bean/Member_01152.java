/*
 * Carries one member's profile and pricing fields as plain values, with one getter and setter per
 * field and no logic, checks or conversion.
 */
package com.net.yuesejiaoyou.bean;

public class Member_01152 {
    /**
     * id is an int, so it reads 0 until setId runs.
     */
    private int id;
    private String nickname;
    private String photo;
    /**
     * price, audio_price and money are kept as strings, so null means not set and any sum or
     * comparison needs parsing first; nothing here validates them.
     */
    private String price;
    private String audio_price;
    private String money;
    /**
     * sum, fans_num, online, video_switch and myrenzheng default to 0, so an unset value cannot be
     * told apart from a real zero.
     */
    private int sum;
    private int fans_num;
    private int online;
    private int video_switch;
    private int myrenzheng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAudio_price() {
        return audio_price;
    }

    public void setAudio_price(String audio_price) {
        this.audio_price = audio_price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getVideo_switch() {
        return video_switch;
    }

    public void setVideo_switch(int video_switch) {
        this.video_switch = video_switch;
    }

    public int getMyrenzheng() {
        return myrenzheng;
    }

    public void setMyrenzheng(int myrenzheng) {
        this.myrenzheng = myrenzheng;
    }
}
