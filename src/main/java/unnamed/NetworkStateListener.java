package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the device's current network type (the codes DispatchRunnable6 derives from connectivity
 * broadcasts) and the weakly held parties that follow it.
 */
public final class NetworkStateListener {
    public final CopyOnWriteArrayList<ExecutorWeakRef> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    /** Records the new type and forgets the parties that are gone. */
    public final void onNetworkTypeChanged(int type) {
        synchronized (this) {
            if (networkType == type) {
                return;
            }
            networkType = type;
        }
        for (ExecutorWeakRef listener : listeners) {
            if (listener.callbackRef.get() == null) {
                listeners.remove(listener);
            }
        }
    }
}
