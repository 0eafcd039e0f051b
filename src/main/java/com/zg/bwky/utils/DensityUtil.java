/*
 * Stateless helpers for dp-to-pixel conversion, screen size, time formatting and parsing in
 * seconds, number formats, network type, phone number checks, and package and device info; each
 * call reads fresh values from the given context or the system.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sizes, times (server times are in seconds), formats and device facts.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 is
        // 13.75, then 14.25, giving 14 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreeenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreeenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getTime(long seconds, String pattern) {
        // Seconds are multiplied by 1000 because Date takes milliseconds; Locale.CHINA gives
        // Chinese day and month names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Seconds; 0 when the text does not match the pattern. */
    public static long getStringToDate(String date, String pattern) {
        try {
            // Dividing by 1000 returns seconds, matching getTime; only ParseException is caught.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long getCurrTime() {
        // Whole seconds; the milliseconds are truncated.
        return System.currentTimeMillis() / 1000;
    }

    /** e.g. "星期一" */
    public static String getWeek(long seconds) {
        return getTime(seconds, "EEEE");
    }

    public static String getdecimal(float value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /** "mm:ss"; the minutes go past 59 for long media. */
    public static String millsecondsToMinuteSecondStr(long ms) {
        long seconds = ms / 1000;
        // For example, 125000 ms is 125 s and shows as 02:05, while 3700000 ms shows as 61:40.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 0: no network, 1: Wi-Fi, 2: mobile data or another network. */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the next check
        // handles.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi, for example Ethernet, is reported as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobile(String number) {
        // matches must cover the whole string, so "13800000000" passes while a leading +86 or a
        // space fails.
        return !TextUtils.isEmpty(number) && number.matches("1[3-9]\\d{9}");
    }

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            // Only existence matters; the returned info is discarded, and a missing package throws
            // NameNotFoundException.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The version name. */
    public static String packageName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** The version code. */
    public static int packageVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Returns null on failure so callers fall back to "" or 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
