// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: the room's data.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String name;

    public RoomInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
