package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/**
 * The scope of a channel flow: the channel its values are sent to.
 */
public final class ChannelFlowScope {
    public final SendChannel channel;

    public ChannelFlowScope(SendChannel channel) {
        this.channel = channel;
    }
}
