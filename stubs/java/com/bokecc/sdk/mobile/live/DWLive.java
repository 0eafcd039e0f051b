// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: the live room, which sends no documents.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.widget.DocView;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();

    public static DWLive getInstance() {
        return INSTANCE;
    }

    /** No document is ever shown. */
    public void setDWLivePlayDocView(DocView docView) {
    }
}
