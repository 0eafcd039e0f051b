/*
 * Stores one AdsBean as fastjson text under the key adsList, in a private preferences file of the
 * same name. addAds overwrites it, clearAds blanks it and getAds parses it back.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.bean.AdsBean;

public class AdsUtils {

    public static void addAds(Context context, AdsBean adsBean) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("adsList", context.MODE_PRIVATE);
        String string = JSON.toJSONString(adsBean);
        sharedPreferences.edit().putString("adsList", string).commit();
    }

    public static void clearAds(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("adsList", context.MODE_PRIVATE);
        // Writes an empty string rather than removing the key; getAds treats that the same as
        // nothing saved and returns null.
        sharedPreferences.edit().putString("adsList", "").commit();
    }

    public static AdsBean getAds(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("adsList", context.MODE_PRIVATE);
        String adsListStr= sharedPreferences.getString("adsList","");
        if (!TextUtils.isEmpty(adsListStr)&&adsListStr!=null){
            return JSON.parseObject(adsListStr,AdsBean.class);
        }else {
            return null;
        }
    }
}
