/*
 * Runnable whose mode picks one of three actions on a shared BackgroundTaskRunner. Mode 0 stores
 * current connectivity in loading and registers the runner's handler for connectivity broadcasts.
 * It sets stopped true only when registration succeeds, so stopped marks a live registration. Mode
 * 1 unregisters only if that flag is set, then clears it. Any other mode rechecks connectivity and
 * posts a UI-thread update only when the value changed.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bumptech.glide.util.Util;

public final class ConnectivityTask implements Runnable {
    public final BackgroundTaskRunner monitor;
    public final int mode;

    public ConnectivityTask(BackgroundTaskRunner monitor, int mode) {
        this.mode = mode;
        this.monitor = monitor;
    }

    // A failing connectivity lookup counts as connected.
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo;
        try {
            // cache.get() must yield a ConnectivityManager, or the cast throws ClassCastException.
            activeNetworkInfo = ((ConnectivityManager) monitor.cache.get()).getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return true;
        }
        // No active network counts as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                monitor.loading = isNetworkAvailable();
                try {
                    monitor.context.registerReceiver(monitor.handler, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    monitor.stopped = true;
                    return;
                } catch (SecurityException e) {
                    // With registration refused, stopped stays false, so a later mode 1 skips
                    // unregisterReceiver.
                    monitor.stopped = false;
                    return;
                }
            case 1:
                if (monitor.stopped) {
                    monitor.stopped = false;
                    monitor.context.unregisterReceiver(monitor.handler);
                }
                return;
            default:
                boolean wasLoading = monitor.loading;
                monitor.loading = isNetworkAvailable();
                // Example: loading was true and the check now gives false, so a
                // ValueSetterRunnable carrying false is posted. If the check gives true again,
                // nothing is posted.
                if (wasLoading != monitor.loading) {
                    Util.postOnUiThread(new ValueSetterRunnable(monitor.loading, 2, monitor));
                    return;
                }
        }
    }
}
