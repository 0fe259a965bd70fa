package unnamed;

import androidx.media3.common.DeviceInfo;

/**
 * The cast player's routing side (a copy of media3's): the remote device info with no routing
 * controller, and the device info last read from the media router.
 */
public final class RoutingDefaults {
    public static final int MAX_VOLUME = 20;
    public static final DeviceInfo EMPTY_STATE = new DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_REMOTE).setMaxVolume(MAX_VOLUME).build();

    public DeviceInfo deviceInfo = EMPTY_STATE;

    /** Reads the device info again after a transfer or stop; true when it changed. */
    public boolean updateDeviceInfo(PlaybackTransferController routing) {
        DeviceInfo previous = this.deviceInfo;
        this.deviceInfo = routing.getRoutingControllerState();
        return !this.deviceInfo.equals(previous);
    }
}
