// Stand-in for the umeng share and sign-in service (com.umeng.socialize), not served: a shared web page, which nothing reads here.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
