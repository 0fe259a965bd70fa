/*
 * A single shared function reference that returns SystemClock.uptimeMillis() boxed as a Long, the
 * milliseconds since boot not counting deep sleep.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import android.os.SystemClock;

public final class UptimeMillisSupplier extends FunctionReferenceImpl implements ZeroArgAction {
    public static final UptimeMillisSupplier UPTIME_MILLIS = new UptimeMillisSupplier(0, SystemClock.class, "uptimeMillis", "uptimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.uptimeMillis());
    }

    public UptimeMillisSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
