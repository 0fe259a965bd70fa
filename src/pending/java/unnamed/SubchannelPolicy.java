package unnamed;

/**
 * A load-balancing policy, reached through the helper that runs its tasks on the channel.
 */
public class SubchannelPolicy extends ConnectionPolicy {
    public ChannelHelperImpl helper;

    public SubchannelPolicy(ChannelHelperImpl helper) {
        this.helper = helper;
    }
}
