// Stand-in for the modified okgo library (com.lzy.okgo), not served: the download list, kept as a JSON file in the app's files dir.
package com.lzy.okgo.db;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, Progress> all = new LinkedHashMap<>();
    private Context loadedFor;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public List<Progress> getFolderProgress(String folder, String userId) {
        return select(folder, userId, false);
    }

    public List<Progress> getFolderProgressDownloading(String folder, String userId) {
        return select(folder, userId, true);
    }

    public synchronized void insert(Progress progress) {
        all().put(progress.tag, progress);
        save();
    }

    public synchronized void update(Progress progress) {
        if (all().containsKey(progress.tag)) insert(progress);
    }

    public synchronized void delete(String tag) {
        if (all().remove(tag) != null) save();
    }

    private synchronized List<Progress> select(String folder, String userId, boolean unfinished) {
        List<Progress> list = new ArrayList<>();
        for (Progress p : all().values()) {
            if (TextUtils.equals(p.folder, folder) && TextUtils.equals(p.userId, userId)
                    && !(unfinished && p.status == Progress.FINISH)) list.add(p);
        }
        return list;
    }

    private Map<String, Progress> all() {
        Context context = OkGo.getInstance().getContext();
        if (loadedFor != context) {
            loadedFor = context;
            all.clear();
            File file = file();
            try {
                if (file.exists()) {
                    for (Progress p : JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Progress.class)) {
                        // nothing runs after a restart: an interrupted download is paused
                        if (p.status == Progress.WAITING || p.status == Progress.LOADING) p.status = Progress.PAUSE;
                        all.put(p.tag, p);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return all;
    }

    private void save() {
        try {
            // Each insert or delete rewrites the whole list as one JSON file, where the library's
            // manager writes single rows to its SQLite table.
            Files.write(file().toPath(), JSON.toJSONString(all.values()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private File file() {
        return new File(loadedFor.getFilesDir(), "okgo_download.json");
    }
}
