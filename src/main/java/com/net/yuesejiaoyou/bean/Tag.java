/*
 * Holds a tag's record text, color string, count and check flag, with no logic beyond access.
 */
package com.net.yuesejiaoyou.bean;

public class Tag {
    private String record;
    private String color;
    private int count;
    /**
     * is_check starts false and is read through isIs_check, the name any lookup of accessors by
     * name must match.
     */
    private boolean is_check;

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }
}
