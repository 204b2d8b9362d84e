/*
 * Holds an image string and an int count; img is null and num is 0 until their setters run, with
 * no other logic.
 */
package com.net.yuesejiaoyou.bean;

/** One kind of gift a host received: its picture and how many (UserGiftAdapter). */
public class UserGiftBean {
    private String img;
    private int num;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
