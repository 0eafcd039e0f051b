package com.zg.bwky.utils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * No crop tool is available: the picked image itself is taken as the cropped one.
 */
public class ImageCropEngine implements CropEngine {

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
        currentLocalMedia.setCutPath(currentLocalMedia.getPath());
        currentLocalMedia.setCut(true);
    }
}
