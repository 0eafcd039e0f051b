package com.zg.bwky.utils;

import android.os.Environment;

public class Constants {

    /** Folder of downloaded course files; file names are appended directly. */
    public static final String MY_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/bwky/download/";
}
