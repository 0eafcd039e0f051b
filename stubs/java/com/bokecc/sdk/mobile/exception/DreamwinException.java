// Stand-in for the vendor video SDK (com.bokecc.sdk.mobile), not served: a playback error.
package com.bokecc.sdk.mobile.exception;

public class DreamwinException extends Exception {
}
