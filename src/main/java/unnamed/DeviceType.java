package unnamed;

/**
 * The values of DeviceType that PlayerReducer reads.
 */
public class DeviceType {
    public String id;
}
