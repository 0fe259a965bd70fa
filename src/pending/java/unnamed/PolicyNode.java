package unnamed;

/**
 * A load-balancing policy, reached through the helper that runs its tasks on the channel.
 */
public class PolicyNode extends ConnectionPolicy {
    public ChannelHelperImpl helper;

    public PolicyNode(ChannelHelperImpl helper) {
        this.helper = helper;
    }
}
