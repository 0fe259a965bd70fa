package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver of a NetworkStateListener (kind 6): each broadcast re-reads the network type
 * (DispatchRunnable6 15). Two classes that nothing builds register kinds of it too and
 * stay whole and out of the build: ForwardingPlayer's night-mode role (kind 1, its handleEvent) and
 * BackgroundTaskRunner, a copy of Glide's pre-API-24 connectivity monitor (kind 8, a ConnectivityTask
 * 2 re-check on its serial executor).
 */
public final class BroadcastReceiverAdapter extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public BroadcastReceiverAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 6:
                new DispatchRunnable6(this, context, 15).run();
                return;
            default:
                // Kinds 1 and 8: only the out-of-build ForwardingPlayer and BackgroundTaskRunner
                // register them.
                throw new UnsupportedOperationException("BroadcastReceiverAdapter.onReceive: not in the first commit");
        }
    }
}
