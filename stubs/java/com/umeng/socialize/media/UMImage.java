// Stand-in for the umeng share and sign-in service (com.umeng.socialize), not served: a thumbnail, by resource or url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String source;

    public UMImage(Context context, int resId) {
        source = "res:" + resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    @Override
    public String toString() {
        return source;
    }
}
