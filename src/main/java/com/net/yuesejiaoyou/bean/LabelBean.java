package com.net.yuesejiaoyou.bean;

public class LabelBean {
}
