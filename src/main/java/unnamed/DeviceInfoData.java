package unnamed;

/**
 * The DeviceInfoData contract that CallbackAdapter and PlaybackEventListener2 call: only those members.
 */
public interface DeviceInfoData {
}
