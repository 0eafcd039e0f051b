// Stand-in for the vendor video SDK (com.bokecc.sdk.mobile), not served: definition values.
package com.bokecc.sdk.mobile.play;

public class DWMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    public static final int HIGH_DEFINITION = 20;
}
