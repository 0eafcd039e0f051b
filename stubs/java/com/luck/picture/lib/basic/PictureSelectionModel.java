// Stand-in for PictureSelector v3 (com.luck.picture.lib), the device's gallery: picks the newest images of the Pictures folder, up to the maximum.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class PictureSelectionModel {
    private final Activity activity;
    private CropEngine cropEngine;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /** Thumbnails are not shown here. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setCropEngine(CropEngine engine) {
        cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** The pick is never below the minimum: it takes as many as there are, up to the maximum. */
    public PictureSelectionModel setMinSelectNum(int min) {
        return this;
    }

    /** No camera tile in this gallery. */
    public PictureSelectionModel isDisplayCamera(boolean display) {
        return this;
    }

    /** The earlier pick is replaced by the new one. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> selected) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (int i = 0; i < files.length && i < maxSelectNum; i++) result.add(PictureSelectionCameraModel.media(files[i], cropEngine));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) listener.onCancel();
            else listener.onResult(result);
        });
    }
}
