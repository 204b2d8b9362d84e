/*
 * Carries one user's profile, money, level and relation fields as a Serializable value object, so
 * an instance can be passed whole wherever Java serialization is used. Every field but two has a
 * plain getter and setter that store and return the value unchanged, with no checks, conversion or
 * links between fields. Strings stay null and numbers stay 0 until set, so a zero or null can mean
 * either a real value or an absent one.
 */
package com.net.yuesejiaoyou.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    /**
     * id, uid and userId are three independent ints; setting one never updates the others, and
     * each reads 0 until its own setter runs.
     */
    private int id;
    private int uid;
    private int userId;
    private String nickname;
    private String photo;
    private String photo_item;
    /**
     * money, price and ableMoney are held as strings, so any arithmetic on them needs parsing
     * first and must handle null.
     */
    private String money;
    private int score;
    private String price;
    private String ableMoney;
    /**
     * user_is_guanzhu is an int while isguanzhu below is a String; they are separate fields and
     * nothing here keeps them in agreement.
     */
    private int user_is_guanzhu;
    private int is_guard;
    private String weixin_num;
    private String jieting;
    /**
     * loginTime is kept as the string given; no date parsing happens here.
     */
    private String loginTime;
    private String height;
    private String weight;
    private String constellation;
    private String city;
    /**
     * star is an int, whereas bad_num and good_num below are strings, so these counts come in
     * mixed types.
     */
    private int star;
    private String likep;
    private String image_label;
    private String bad_num;
    private String good_num;
    /**
     * setPics stores the given list reference and getPics returns that same reference, so changes
     * made through either side are seen by the other.
     */
    private List<PhotoBean> pics;
    /**
     * pictures is a separate string field; setting pics does not fill it, nor the reverse.
     */
    private String pictures;
    private int online;
    /**
     * rechargeAll, ordinaryLevel, vipLevel, isVip and isBlack are ints defaulting to 0, so a 0
     * cannot be told apart from a value never set.
     */
    private int rechargeAll;
    private int ordinaryLevel;
    /**
     * vipExp is the only double field and defaults to 0.0.
     */
    private double vipExp;
    private int vipLevel;
    private int isVip;
    private int isBlack;
    /**
     * is_v is a String while isVip above is an int; they are stored apart and never derived from
     * each other.
     */
    private String is_v;
    private String signature;
    /**
     * isFocus and isguanzhu are both String fields kept independently; setting one leaves the
     * other as it was.
     */
    private String isFocus;
    private String isguanzhu;
    /**
     * visitorNum and momentsNum have getters but no setters, so code that fills the object through
     * setters leaves them at 0.
     */
    private int visitorNum;
    private int momentsNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getPhoto_item() {
        return photo_item;
    }

    public void setPhoto_item(String photo_item) {
        this.photo_item = photo_item;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAbleMoney() {
        return ableMoney;
    }

    public void setAbleMoney(String ableMoney) {
        this.ableMoney = ableMoney;
    }

    public int getUser_is_guanzhu() {
        return user_is_guanzhu;
    }

    public void setUser_is_guanzhu(int user_is_guanzhu) {
        this.user_is_guanzhu = user_is_guanzhu;
    }

    public int getIs_guard() {
        return is_guard;
    }

    public void setIs_guard(int is_guard) {
        this.is_guard = is_guard;
    }

    public String getWeixin_num() {
        return weixin_num;
    }

    public void setWeixin_num(String weixin_num) {
        this.weixin_num = weixin_num;
    }

    public String getJieting() {
        return jieting;
    }

    public void setJieting(String jieting) {
        this.jieting = jieting;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getLikep() {
        return likep;
    }

    public void setLikep(String likep) {
        this.likep = likep;
    }

    public String getImage_label() {
        return image_label;
    }

    public void setImage_label(String image_label) {
        this.image_label = image_label;
    }

    public String getBad_num() {
        return bad_num;
    }

    public void setBad_num(String bad_num) {
        this.bad_num = bad_num;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public List<PhotoBean> getPics() {
        return pics;
    }

    public void setPics(List<PhotoBean> pics) {
        this.pics = pics;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getRechargeAll() {
        return rechargeAll;
    }

    public void setRechargeAll(int rechargeAll) {
        this.rechargeAll = rechargeAll;
    }

    public int getOrdinaryLevel() {
        return ordinaryLevel;
    }

    public void setOrdinaryLevel(int ordinaryLevel) {
        this.ordinaryLevel = ordinaryLevel;
    }

    public double getVipExp() {
        return vipExp;
    }

    public void setVipExp(double vipExp) {
        this.vipExp = vipExp;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public String getIs_v() {
        return is_v;
    }

    public void setIs_v(String is_v) {
        this.is_v = is_v;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getIsguanzhu() {
        return isguanzhu;
    }

    public void setIsguanzhu(String isguanzhu) {
        this.isguanzhu = isguanzhu;
    }

    public int getVisitorNum() {
        return visitorNum;
    }

    public int getMomentsNum() {
        return momentsNum;
    }
}
