/*
 * When a connection fails, clears the owner's f and d fields while holding the monitor of the
 * owner's c, then wakes all threads waiting on that monitor.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbad;

public final class AdsConnectionListener implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final zzbad owner;

    public AdsConnectionListener(zzbad owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        synchronized (this.owner.c) {
            zzbad owner = this.owner;
            owner.f = null;
            if (owner.d != null) {
                owner.d = null;
            }

            // notifyAll must run inside the synchronized block; calling it without holding the
            // monitor throws IllegalMonitorStateException.
            owner.c.notifyAll();
        }
    }
}
