// Stand-in for io.rong.callkit.util.HeadsetInfo of the RongCloud CallKit SDK: a headset plugged in or out.
package io.rong.callkit.util;

public class HeadsetInfo {
    private final boolean insert;
    private final HeadsetType type;

    public HeadsetInfo(boolean insert, HeadsetType type) {
        this.insert = insert;
        this.type = type;
    }

    public boolean isInsert() {
        return insert;
    }

    public HeadsetType getType() {
        return type;
    }

    public enum HeadsetType { WiredHeadset, BluetoothA2dp }
}
