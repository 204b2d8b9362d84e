/*
 * A gift's name, picture and price, all as strings that start null.
 */
package com.net.yuesejiaoyou.bean;

public class GiftBean {
    private String name;
    private String photo;
    /**
     * Text, not a number, so totals need parsing first.
     */
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
