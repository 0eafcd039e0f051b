// Stand-in for the modified okgo download server (com.lzy.okserver), not served: the live download tasks by tag.
package com.lzy.okserver;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private Context context;

    public static synchronized OkDownload getInstance() {
        // a new app context means a new process: no task of the old one is alive
        if (INSTANCE.context != OkGo.getInstance().getContext()) {
            INSTANCE.context = OkGo.getInstance().getContext();
            INSTANCE.tasks.clear();
        }
        return INSTANCE;
    }

    /** The app stores the file's bean in the first extra and reads it back as extra3, the folder's as extra2. */
    public static DownloadTask request(String tag, GetRequest request, Serializable extra3, Serializable extra2) {
        DownloadTask task = getInstance().getTask(tag);
        if (task == null) {
            Progress p = new Progress();
            p.tag = tag;
            p.url = request.getUrl();
            p.fileName = p.url.substring(p.url.lastIndexOf('/') + 1).trim();
            p.extra2 = extra2;
            p.extra3 = extra3;
            task = getInstance().add(new DownloadTask(p));
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> list) {
        List<DownloadTask> result = new ArrayList<>();
        for (Progress p : list) {
            DownloadTask task = getInstance().getTask(p.tag);
            result.add(task != null ? task : getInstance().add(new DownloadTask(p)));
        }
        return result;
    }

    public synchronized boolean hasTask(String tag) {
        return tasks.containsKey(tag);
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    public synchronized void removeTask(String tag) {
        tasks.remove(tag);
    }

    private synchronized DownloadTask add(DownloadTask task) {
        tasks.put(task.progress.tag, task);
        return task;
    }
}
