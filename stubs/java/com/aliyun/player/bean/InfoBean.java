// Stand-in for com.aliyun.player.bean.InfoBean of the Aliyun video player SDK (not served): a player info event.
package com.aliyun.player.bean;

public class InfoBean {

    private final int code;
    private final long extraValue;

    public InfoBean(int code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public int getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
