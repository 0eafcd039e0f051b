package com.zg.bwky.utils;

import android.text.TextUtils;

public class IsLoginUtil {

    /** Signed in once a login has stored the user id (logout clears it). */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPhelper.getString("userid"));
    }
}
