// Stand-in for the vendor video SDK (com.bokecc.sdk.mobile), not served: playback error listener.
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface OnDreamWinErrorListener {
    void onPlayError(DreamwinException e);
}
