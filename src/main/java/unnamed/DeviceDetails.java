package unnamed;

/**
 * The DeviceDetails contract that PlayerStateSnapshot calls: only those members.
 */
public interface DeviceDetails {
}
