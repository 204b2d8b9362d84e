package com.net.yuesejiaoyou.utils;

/** Paths shared by the legacy screens. */
public class Constants {
    /** The app's root folder for downloads and recordings. */
    public static final String ROOT_FILE = Tools.getBaseFilePath();
}
