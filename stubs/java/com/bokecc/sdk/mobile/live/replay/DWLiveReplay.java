// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: a class replay, played by the clock-driven player; chat and documents stay empty.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RoomInfo roomInfo;
    private DWLiveReplayListener listener;
    private IjkMediaPlayer player;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread: a record id is a replay; an empty one is none. */
    public void startLogin(String recordId, DWLiveReplayLoginListener listener) {
        main.post(() -> {
            if (recordId == null || recordId.isEmpty()) {
                listener.onException(new DWLiveException());
            } else {
                roomInfo = new RoomInfo("课程回放");
                listener.onLogin(roomInfo);
            }
        });
    }

    public void setReplayParams(DWLiveReplayListener listener, Context context, IjkMediaPlayer player, DocView docView) {
        this.listener = listener;
        this.player = player;
    }

    public void start(Surface surface) {
        player.setSurface(surface);
        player.prepareAsync();
        main.post(listener::onInitFinished);
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void onDestroy() {
        listener = null;
        player = null;
        roomInfo = null;
    }
}
