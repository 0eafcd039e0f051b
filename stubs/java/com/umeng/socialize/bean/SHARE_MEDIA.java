// Stand-in for the umeng share and sign-in service (com.umeng.socialize), not served: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
