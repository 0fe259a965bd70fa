/*
 * Keeps the owner's cached service handle in step with the connection. On connect it reads a
 * handle from owner.d into owner.f, and on suspension it clears owner.f. Both paths hold the
 * owner.c monitor and end with notifyAll, so threads waiting on that monitor wake up and see the
 * new value.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbad;
import com.google.android.gms.internal.ads.zzbag;

public final class CacheConnectionCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzbad owner;

    public CacheConnectionCallbacks(zzbad owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.owner.c) {
            try {
                zzbad cache = this.owner;
                zzbag service = cache.d;
                if (service != null) {
                    cache.f = service.zzq();
                }
            } catch (DeadObjectException e) {
                zzm.zzh("Unable to obtain a cache service instance.", e);
                // No handle could be read, so f is not set here. The owner is passed to zzbad.a,
                // and waiters are still woken just below.
                zzbad.a(this.owner);
            }
            this.owner.c.notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        synchronized (this.owner.c) {
            zzbad cache = this.owner;
            cache.f = null;
            cache.c.notifyAll();
        }
    }
}
