/*
 * Adapter over one AppComponent that exposes its executor, scheduled executor and idle state, and
 * routes name-resolution refreshes and balancing-state updates onto that executor. Each of these
 * calls asserts it is already in the synchronization context, then queues its work there rather
 * than running it inline. Subchannel creation is refused once the channel is terminating.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelHelperImpl extends AppLogger {
    public AdLoaderCallback subchannelRef;
    public final AppComponent channel;

    public ChannelHelperImpl(AppComponent appComponent) {
        this.channel = appComponent;
    }

    @Override // unnamed.AppLogger
    public final void refreshNameResolution() {
        SynchronizationContext executor = this.channel.executor;
        executor.assertInSyncContext();
        executor.execute(new BottomSheetRunnable(26, this));
    }

    @Override // unnamed.AppLogger
    public final void updateBalancingState(ConnectivityState connectivityState, SubchannelPicker connectionEvent) {
        SynchronizationContext executor = this.channel.executor;
        executor.assertInSyncContext();
        // Both arguments are null-checked before anything is queued, so a null fails in the caller
        // rather than later inside the runnable.
        CodeUtils.checkNotNullMessage(connectivityState, "newState");
        CodeUtils.checkNotNullMessage(connectionEvent, "newPicker");
        executor.execute(new StateUpdateRunnable(this, connectionEvent, connectivityState, 6));
    }

    @Override // unnamed.AppLogger
    public final AnimatorAttributes createSubchannel(RequestContext requestContext) {
        AppComponent channel = this.channel;
        channel.executor.assertInSyncContext();
        // requireState rejects creation once terminating is set, with the message Channel is being
        // terminated.
        CodeUtils.requireState(!channel.terminating, "Channel is being terminated");
        return new ChannelSubchannel(channel, requestContext);
    }

    @Override // unnamed.AppLogger
    public final LazyUtils getIdleState() {
        return this.channel.idleState;
    }

    @Override // unnamed.AppLogger
    public final ScheduledExecutorService getScheduledExecutorService() {
        return this.channel.scheduledExecutor;
    }

    @Override // unnamed.AppLogger
    public final SynchronizationContext getExecutor() {
        return this.channel.executor;
    }
}
