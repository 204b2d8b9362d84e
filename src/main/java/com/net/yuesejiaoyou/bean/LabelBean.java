/*
 * Pairs a label name with an int count; name stays null and num stays 0 until their setters run.
 */
package com.net.yuesejiaoyou.bean;

/** A rating label given to a host and how many users gave it (UserLabelAdapter). */
public class LabelBean {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
