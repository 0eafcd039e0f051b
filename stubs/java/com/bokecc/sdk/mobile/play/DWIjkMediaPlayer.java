// Stand-in for the vendor video SDK (com.bokecc.sdk.mobile), not served: a video of the vendor's cloud, played by the clock-driven player.
package com.bokecc.sdk.mobile.play;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWIjkMediaPlayer extends IjkMediaPlayer {
    private static final Map<String, Integer> DEFINITIONS = new LinkedHashMap<>();

    static {
        DEFINITIONS.put("清晰", DWMediaPlayer.NORMAL_DEFINITION);
        DEFINITIONS.put("高清", DWMediaPlayer.HIGH_DEFINITION);
    }

    /** Every video plays the same way here. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
    }

    /** Both definitions play the same way here. */
    public void setDefaultDefinition(int definition) {
    }

    public Map<String, Integer> getDefinitions() {
        return DEFINITIONS;
    }

    public void setDefinition(Context context, int definition) throws IOException {
        prepareAsync();
    }

    public void setHttpsPlay(boolean https) {
    }

    public void clearMediaData() {
    }

    /** This player never fails. */
    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
    }
}
