package com.zg.bwky.utils;

import com.zg.bwky.ApiUrl;

/**
 * App ids and share texts, and the order a WeChat payment was started for (read back in
 * WXPayEntryActivity).
 */
public class Constant {

    public static final String WXAPP_ID = "wx0000000000000000";

    public static final String shareUrl = ApiUrl.BASE + "h5/share.html";
    public static final String shareTitle = "备考刷题，一起来学习";
    public static final String shareContent = "课程、真题、模考都在这里";

    /** "pay", "orderdetail" or "coin" */
    public static String WXPAYFROM = "";
    public static String course_id = "";
    public static int type;
    public static String position = "";
}
