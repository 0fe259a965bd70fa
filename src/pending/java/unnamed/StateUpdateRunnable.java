package unnamed;

/**
 * Applies a balancing update on the channel executor: the picker is installed and the channel
 * moves to the new state, unless the helper has since been replaced.
 */
public final class StateUpdateRunnable implements Runnable {
    public final ChannelHelperImpl helper;
    public final SubchannelPicker picker;
    public final ConnectivityState state;
    public final int kind;

    public StateUpdateRunnable(ChannelHelperImpl helper, SubchannelPicker picker, ConnectivityState state, int kind) {
        this.helper = helper;
        this.picker = picker;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppComponent channel = helper.channel;
        if (helper != channel.helper) {
            return;
        }
        channel.updatePicker(picker);
        if (state != ConnectivityState.SHUTDOWN) {
            channel.stateManager.gotoState(state);
        }
    }
}
