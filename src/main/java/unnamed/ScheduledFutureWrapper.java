/*
 * Adapts a ScheduledFuture to the Cast library's zzwh future type. Cancelling goes through the
 * superclass first, while delay and ordering queries go straight to the wrapped delegate.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwa;
import com.google.android.gms.internal.cast.zzwh;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends zzwh implements ScheduledFuture {

    public final ScheduledFuture delegate;

    public ScheduledFutureWrapper(zzwa owner, ScheduledFuture delegate) {
        super(owner);
        this.delegate = delegate;
    }

    @Override
    public final boolean cancel(boolean b) {
        // The delegate is cancelled only if the superclass cancel succeeded, and the superclass
        // result is returned.
        boolean delegateStatus = zzb().cancel(b);
        if (delegateStatus) {
            this.delegate.cancel(b);
        }
        return delegateStatus;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }

    @Override
    public final int compareTo(Object o) {
        return this.delegate.compareTo((Delayed) o);
    }
}
