/*
 * A connection progress callback that reports a service binding result back to a zaar client. The
 * client is held only through a WeakReference, so the callback does not keep it alive. When
 * called, it drops the report if the client is gone and insists on the handler thread. Then, under
 * the Lock read from the client and only if g(0) is true, it passes failed results to c and calls
 * a when h is true.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

public final class ApiConnectionReporter implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final WeakReference clientRef;
    public final Api api;
    public final boolean clearOnFailure;

    public ApiConnectionReporter(zaar client, Api api, boolean clearOnFailure) {
        this.clientRef = new WeakReference(client);
        this.api = api;
        this.clearOnFailure = clearOnFailure;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        zaar client = (zaar) this.clientRef.get();
        if (client == null) {
            return;
        }
        Lock lock = client.b;
        zaaz zaazVar = client.a.B;
        // Preconditions.checkState throws IllegalStateException when called from any thread other
        // than the one owning the looper of the client's handler.
        Preconditions.checkState(Looper.myLooper() == zaazVar.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        lock.lock();
        try {
            if (client.g(0)) {
                if (!connectionResult.isSuccess()) {
                    client.c(connectionResult, this.api, this.clearOnFailure);
                }
                if (client.h()) {
                    client.a();
                }
            }
        } finally {
            // Unlocking in finally releases the lock even when g, c, h or a throws.
            lock.unlock();
        }
    }
}
