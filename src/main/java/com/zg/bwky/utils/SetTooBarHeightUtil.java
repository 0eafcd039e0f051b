package com.zg.bwky.utils;

public class SetTooBarHeightUtil {

    /** Height of the status bar in dp, kept free above title bars under a translucent status bar. */
    public static final int toobarHeight = 24;
}
