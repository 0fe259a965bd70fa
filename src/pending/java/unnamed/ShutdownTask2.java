/*
 * Carries out one channel lifecycle step chosen by taskId. 0 puts the channel into idle status
 * only when it has no pending callbacks. 1 forces shutdown: it fails each pending callback, sets
 * SHUTDOWN_STATUS, notifies every registered status listener, and then reports the status to the
 * owner's stateCallback. Any other id calls exitIdleMode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public final class ShutdownTask2 implements Runnable {
    public final int taskId;
    public final ManagedChannelRealChannel realChannel;

    public ShutdownTask2(ManagedChannelRealChannel managedChannelRealChannel, int i) {
        this.taskId = i;
        this.realChannel = managedChannelRealChannel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                AppComponent appComponent = this.realChannel.channel;
                // A non-null pending collection, even an empty one, makes this case do nothing.
                if (appComponent.pendingCallbacks == null) {
                    // state is cleared only if it still holds the DEFAULT_STATE instance, compared
                    // by identity, so any other value is kept.
                    if (this.realChannel.state.get() == AppComponent.DEFAULT_STATE) {
                        this.realChannel.state.set(null);
                    }
                    this.realChannel.channel.connectionManager.setStatus(AppComponent.IDLE_STATUS);
                    return;
                }
                return;
            case 1:
                if (this.realChannel.state.get() == AppComponent.DEFAULT_STATE) {
                    this.realChannel.state.set(null);
                }
                Collection collection = this.realChannel.channel.pendingCallbacks;
                if (collection != null) {
                    for (ShutdownCallback callback : (Collection<ShutdownCallback>) collection) {
                        // Each callback gets the same message and a null cause.
                        callback.fail("Channel is forcefully shutdown", null);
                    }
                }
                ConnectionManager connectionManager = this.realChannel.channel.connectionManager;
                Status status2 = AppComponent.SHUTDOWN_STATUS;
                connectionManager.setStatus(status2);
                // Snapshot the listeners under the lock, then notify outside it
                ArrayList list;
                synchronized (connectionManager.lock) {
                    list = new ArrayList<>((HashSet) connectionManager.listeners);
                }
                // Listeners hear about the shutdown only after the manager's status has already
                // been set.
                for (Object statusListener : list) {
                    ((StatusListener) statusListener).onStatus(status2);
                }
                ((AppComponent) connectionManager.owner).stateCallback.onResult(status2);
                return;
            default:
                this.realChannel.channel.exitIdleMode();
                return;
        }
    }
}
