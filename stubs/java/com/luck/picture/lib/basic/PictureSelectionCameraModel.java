// Stand-in for PictureSelector v3 (com.luck.picture.lib), the device's camera: "takes" a plain one-colour photo.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class PictureSelectionCameraModel {
    private final Activity activity;
    private CropEngine cropEngine;

    PictureSelectionCameraModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionCameraModel setCropEngine(CropEngine engine) {
        cropEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(listener::onCancel);
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media(file, cropEngine));
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    /** With a crop engine the pick goes through the app's crop. */
    static LocalMedia media(File file, CropEngine cropEngine) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        if (cropEngine != null) cropEngine.onStartCrop(null, media, null, 0);
        return media;
    }
}
