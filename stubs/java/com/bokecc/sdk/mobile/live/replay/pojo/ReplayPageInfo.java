// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: replay data that stays empty.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayPageInfo {
}
