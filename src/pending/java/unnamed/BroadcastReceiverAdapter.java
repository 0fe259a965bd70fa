package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * One receiver class for three registrations; kind picks what a broadcast does: 1 tells the
 * ForwardingPlayer's night-mode role of the change, 6 re-reads the network type for a
 * NetworkStateListener (DispatchRunnable6 15), and 8 re-checks connectivity for a BackgroundTaskRunner
 * on its serial executor.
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
            case 1:
                ((ForwardingPlayer) owner).handleEvent();
                return;
            case 6:
                new DispatchRunnable6(this, context, 15).run();
                return;
            default:
                BackgroundTaskRunner.serialExecutor.execute(new ConnectivityTask((BackgroundTaskRunner) owner, 2));
        }
    }
}
