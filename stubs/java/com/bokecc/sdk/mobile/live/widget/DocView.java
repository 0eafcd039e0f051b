// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: the class documents view, which stays empty.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.view.View;

public class DocView extends View {
    public DocView(Context context) {
        super(context);
    }

    /** An empty page does not scroll. */
    public void setScrollable(boolean scrollable) {
    }
}
