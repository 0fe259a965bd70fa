package unnamed;

/**
 * A load-balancing policy of the channel: the base of PolicyNode and SubchannelPolicy, which
 * OncePicker keeps as its owner.
 */
public abstract class ConnectionPolicy {
}
