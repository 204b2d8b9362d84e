/*
 * Holds one VIP plan's prices, bonus, recommend flag, score, time count and text fields, with
 * plain accessors and no logic.
 */
package com.net.yuesejiaoyou.bean;

public class VipBean {
    private int id;
    /**
     * cost and originCost are separate ints; nothing here derives one from the other or checks
     * that cost does not exceed originCost.
     */
    private int cost;
    private int originCost;
    /**
     * give, recommend, score and timeCount default to 0 until set, so a 0 may mean unset.
     */
    private int give;
    private int recommend;
    private int score;
    private int timeCount;
    /**
     * vipDesc and vipType are strings kept as given, null until set.
     */
    private String vipDesc;
    private String vipType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getOriginCost() {
        return originCost;
    }

    public void setOriginCost(int originCost) {
        this.originCost = originCost;
    }

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public String getVipDesc() {
        return vipDesc;
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
}
