// Stand-in for PictureSelector v3 (com.luck.picture.lib), the device's gallery and camera: how the app loads thumbnails.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
