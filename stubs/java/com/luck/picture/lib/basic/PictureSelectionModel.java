// Stand-in for PictureSelector v3 (com.luck.picture.lib), the device's gallery and camera: the gallery picks the newest images of the Pictures folder, up to the maximum; the camera "takes" a plain one-colour photo.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private CropEngine cropEngine;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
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

    /** With a crop engine each pick goes through the app's crop. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File[] files = camera ? photo() : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (int i = 0; i < files.length && i < maxSelectNum; i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(files[i].getPath());
                if (cropEngine != null) cropEngine.onStartCrop(null, media, null, 0);
                result.add(media);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) listener.onCancel();
            else listener.onResult(result);
        });
    }

    private File[] photo() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return new File[]{file};
    }
}
