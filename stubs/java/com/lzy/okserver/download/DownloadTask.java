// Stand-in for the modified okgo download server (com.lzy.okserver), not served: one download through okhttp3, resumable with a Range request.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Bodies are read here, so the client's call ends once the server has answered. */
    private static final ExecutorService BODIES = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "okdownload");
        t.setDaemon(true);
        return t;
    });
    public final Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private boolean editState;
    private int run;
    private Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        progress.filePath = new File(folder, progress.fileName).getPath();
        return this;
    }

    public DownloadTask userId(String userId) {
        progress.userId = userId;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().insert(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
    }

    /**
     * Every started task begins its transfer at once through okhttp, where the library queues
     * tasks in its own thread pool, which limits how many run together.
     */
    public void start() {
        File file = new File(progress.filePath);
        long have = file.length();
        Request.Builder request = new Request.Builder().url(progress.url);
        if (have > 0) request.header("Range", "bytes=" + have + "-");
        int gen;
        Call next;
        synchronized (this) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
            if (progress.status == Progress.FINISH && file.exists()) {
                post(l -> l.onFinish(file, progress));
                return;
            }
            progress.status = Progress.WAITING;
            progress.exception = null;
            gen = ++run;
            next = call = OkGo.getInstance().getOkHttpClient().newCall(request.build());
        }
        save();
        post(l -> l.onStart(progress));
        next.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(gen, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                BODIES.execute(() -> {
                    try (Response r = response) {
                        download(gen, r, file, have);
                    } catch (Exception e) {
                        fail(gen, e);
                    }
                });
            }
        });
    }

    public void pause() {
        synchronized (this) {
            if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
            progress.status = Progress.PAUSE;
            stop();
        }
        save();
        post(l -> l.onProgress(progress));
    }

    /** Stops the transfer and drops what was downloaded. */
    public void restart() {
        synchronized (this) {
            stop();
            progress.status = Progress.NONE;
            progress.currentSize = 0;
            progress.fraction = 0;
        }
        new File(progress.filePath).delete();
        start();
    }

    public void remove(boolean deleteFile) {
        synchronized (this) {
            stop();
            progress.status = Progress.NONE;
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        if (deleteFile) new File(progress.filePath).delete();
        post(l -> l.onRemove(progress));
    }

    private void stop() {
        run++;
        if (call != null) call.cancel();
    }

    private void download(int gen, Response response, File file, long have) throws IOException {
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        boolean append = have > 0 && response.code() == 206;
        long length = response.body().contentLength();
        synchronized (this) {
            if (gen != run) return;
            progress.status = Progress.LOADING;
            progress.currentSize = append ? have : 0;
            progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
        }
        post(l -> l.onProgress(progress));
        file.getParentFile().mkdirs();
        long shown = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                synchronized (this) {
                    if (gen != run) return;
                    out.write(buf, 0, n);
                    progress.currentSize += n;
                    progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                }
                if (SystemClock.uptimeMillis() - shown >= 300) {
                    shown = SystemClock.uptimeMillis();
                    post(l -> l.onProgress(progress));
                }
            }
        }
        synchronized (this) {
            if (gen != run) return;
            progress.status = Progress.FINISH;
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
        }
        save();
        post(l -> l.onFinish(file, progress));
    }

    private void fail(int gen, Exception e) {
        synchronized (this) {
            if (gen != run) return;
            progress.status = Progress.ERROR;
            progress.exception = e;
        }
        save();
        post(l -> l.onError(progress));
    }

    private void post(Consumer<DownloadListener> event) {
        MAIN.post(() -> {
            ArrayList<DownloadListener> list;
            synchronized (listeners) {
                list = new ArrayList<>(listeners.values());
            }
            for (DownloadListener l : list) event.accept(l);
        });
    }
}
