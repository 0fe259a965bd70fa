package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A constraint tracker that follows a system broadcast: it reads the state once at start, then
 * again on each broadcast its filter matches, while tracking.
 */
public abstract class BroadcastStateTracker extends ConstraintTracker {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChanged(intent);
        }
    };

    public BroadcastStateTracker(Context context, WorkManagerTaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    /** The current state, read from the system. */
    public abstract Object readNetworkState();

    /** The broadcasts that may change the state. */
    public abstract IntentFilter createConnectivityFilter();

    /** Called with each matching broadcast while tracking. */
    public abstract void onConnectivityChanged(Intent intent);

    @Override
    public Object getInitialState() {
        return readNetworkState();
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, createConnectivityFilter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
