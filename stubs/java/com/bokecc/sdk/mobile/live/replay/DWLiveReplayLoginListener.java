// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: the answer to a replay login.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

public interface DWLiveReplayLoginListener {
    void onLogin(RoomInfo roomInfo);

    void onException(DWLiveException e);
}
