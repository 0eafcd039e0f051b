// Stand-in for the umeng share and sign-in service (com.umeng.socialize), not served: a thumbnail, by resource or url, which nothing reads here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
