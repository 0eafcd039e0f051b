/*
 * Static access to a single private preferences file named "bwky". init stores it from the
 * application context, so no activity is retained; every other method throws NullPointerException
 * if it runs before init.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and sign-in state, in one preferences file. init() is called by the
 * Application before any screen starts.
 */
public class SPhelper {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("bwky", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        // apply writes to disk in the background, and a read made right after still sees the new
        // value from memory.
        preferences.edit().putString(key, value).apply();
    }

    public static void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // Missing keys read as "", 0 or false, so an absent value looks the same as an empty one.
        return preferences.getString(key, "");
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void clearAll() {
        // Wipes every key, including the sign-in id.
        preferences.edit().clear().apply();
    }
}
