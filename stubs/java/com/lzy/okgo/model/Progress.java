// Stand-in for the modified okgo library (com.lzy.okgo), not served: the state of one download, as stored by DownloadManager.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public String userId;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public volatile int status;
    public int watchProgress;
    public Serializable extra2;
    public Serializable extra3;
    public transient Throwable exception;
}
