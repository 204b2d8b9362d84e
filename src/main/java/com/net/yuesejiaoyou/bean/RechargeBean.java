/*
 * Holds one recharge option's v_num and price strings plus a select flag.
 */
package com.net.yuesejiaoyou.bean;

public class RechargeBean {
    private String v_num;
    private String price;
    /**
     * select starts false and changes only through setSelect; nothing here keeps a single option
     * selected among several.
     */
    private boolean select;

    public String getV_num() {
        return v_num;
    }

    public void setV_num(String v_num) {
        this.v_num = v_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
