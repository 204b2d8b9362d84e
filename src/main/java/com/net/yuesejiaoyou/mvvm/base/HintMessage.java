/*
 * Request for BaseView.handleHintMessage: type picks the feedback, msg is the shown text, and bol
 * is the close flag, finishing the screen after a fail or success tip or adding a cancel button to
 * a retry dialog.
 */
package com.net.yuesejiaoyou.mvvm.base;

public class HintMessage {
    public HintStatus type;
    public String msg;
    public boolean bol = false;
    public Object data;
    public int msgType;

    public HintMessage(HintStatus type) {
        this.type = type;
    }

    public HintMessage(HintStatus type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public HintMessage(HintStatus type, boolean bol) {
        this.type = type;
        this.bol = bol;
    }

    public HintMessage(HintStatus type, boolean bol, String msg) {
        this.type = type;
        this.bol = bol;
        this.msg = msg;
    }

    public HintMessage(boolean bol, String msg) {
        this.bol = bol;
        this.msg = msg;
    }

}
