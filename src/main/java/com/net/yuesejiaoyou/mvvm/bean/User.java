/*
 * A plain bean of the signed-in user's profile fields, each read and written through accessors
 * with no logic of its own. price, inviteNum and registerTime are held as strings, while id, isV
 * and videoSwitch are primitive ints.
 */
package com.net.yuesejiaoyou.mvvm.bean;

/**
 * The signed-in user as the login endpoints return it; stored as JSON in MMKV "user2".
 */
public class User {
    /**
     * 0 until set, since the field is a primitive int.
     */
    private int id;
    private String nickname;
    private String photo;
    private String gender;
    private String price;
    private String phonenum;
    private String token;
    private String username;
    private String city;
    private String inviteNum;
    private String registerTime;
    /** 1 = host */
    private int isV;
    /**
     * isAgent is a string, unlike isV, so it is compared as text.
     */
    private String isAgent;
    private int videoSwitch;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPhonenum() { return phonenum; }
    public void setPhonenum(String phonenum) { this.phonenum = phonenum; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getInviteNum() { return inviteNum; }
    public void setInviteNum(String inviteNum) { this.inviteNum = inviteNum; }
    public String getRegisterTime() { return registerTime; }
    public void setRegisterTime(String registerTime) { this.registerTime = registerTime; }
    /**
     * isV has a getter only, so code outside this class cannot change it through a method; the
     * getter keeps the field's name rather than a get prefix.
     */
    public int isV() { return isV; }
    public String getIsAgent() { return isAgent; }
    public void setIsAgent(String isAgent) { this.isAgent = isAgent; }
    public int getVideoSwitch() { return videoSwitch; }
    public void setVideoSwitch(int videoSwitch) { this.videoSwitch = videoSwitch; }
}
