// Stand-in for PictureSelector v3 (com.luck.picture.lib), the device's gallery and camera: media kinds.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static int ofImage() {
        return 1;
    }
}
