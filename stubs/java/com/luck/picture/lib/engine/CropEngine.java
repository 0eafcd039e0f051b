// Stand-in for PictureSelector v3 (com.luck.picture.lib), the device's gallery and camera: how the app crops a picked image.
package com.luck.picture.lib.engine;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface CropEngine {
    void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode);
}
