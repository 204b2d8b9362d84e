/*
 * Event payload of an EventType plus optional data, an int and a boolean; each constructor sets
 * only the fields it takes, leaving the rest null, 0 or false.
 */
package com.net.yuesejiaoyou.mvvm.base;

public class EventMessage {
    public EventType msgType;
    public Object data;
    public int num;
    public boolean aBoolean;

    public EventMessage(EventType msgType, Object data) {
        this.msgType = msgType;
        this.data = data;
    }

    public EventMessage(EventType msgType, Object data, int num) {
        this.msgType = msgType;
        this.data = data;
        this.num = num;
    }

    public EventMessage(EventType msgType, Object data, boolean aBoolean) {
        this.msgType = msgType;
        this.data = data;
        this.aBoolean = aBoolean;
    }

    public EventMessage(EventType msgType) {
        this.msgType = msgType;
    }
}
