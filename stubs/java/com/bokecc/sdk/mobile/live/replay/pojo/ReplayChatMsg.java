// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: a replay chat message (the replay sends none).
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayChatMsg {
    private String avatar;
    private String content;
    private String userName;
    private String userRole;
    private String status;
    private int time;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }
}
