/*
 * Measurement call carrying a timeout in milliseconds; a() passes it to setSessionTimeoutDuration
 * on a field of measurement.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfb;

public final class SessionTimeoutCall extends com.google.android.gms.internal.measurement.a
{
    public final long timeoutMillis;
    public final zzfb measurement;
    
    public SessionTimeoutCall(final zzfb measurement, final long timeoutMillis) {
        super(measurement, true);
        this.timeoutMillis = timeoutMillis;
        this.measurement = measurement;
    }
    
    @Override
    public final void a() throws RemoteException {
        // checkNotNull throws NullPointerException if that field is still null when the call runs.
        Preconditions.checkNotNull(this.measurement.f).setSessionTimeoutDuration(this.timeoutMillis);
    }
}
