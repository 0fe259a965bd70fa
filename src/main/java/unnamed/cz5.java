package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/**
 * The scope of a channel flow: i is the channel its values are sent to.
 */
public final class cz5 {
    public final SendChannel i;

    public cz5(SendChannel channel) {
        this.i = channel;
    }
}
