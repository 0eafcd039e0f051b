// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: a live-room error.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {
}
