// Stand-in for the okhttputils library (com.zhy:okhttputils), not served: streams the body into destFileDir/destFileName, reporting progress.
package com.zhy.http.okhttp.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        // On the device /sdcard is the external storage.
        File dir = destFileDir.startsWith("/sdcard/") ? new File(Environment.getExternalStorageDirectory(), destFileDir.substring(8)) : new File(destFileDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long done = 0;
        int shown = -2;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                // The library posts progress after every read. This stub posts only when the whole
                // percent changes, and when the length is unknown it posts just once, with
                // progress 0.
                if (percent == shown) continue;
                shown = percent;
                final float progress = total > 0 ? done * 1f / total : 0f;
                MAIN.post(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
