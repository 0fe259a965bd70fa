/*
 * Holds an optional cancellation cause and two shared instances set up at class load. Both are
 * built with a null cause, and both stay null when zzo.r is true.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

import java.util.concurrent.CancellationException;

public final class CancellationResult {
    public static CancellationResult CANCELLED_WITH_STACK;
    public static CancellationResult CANCELLED_WITHOUT_STACK;
    /**
     * May be null, as in both shared instances.
     */
    public final Throwable cause;

    static {
        if (zzo.r) {
            CANCELLED_WITH_STACK = null;
            CANCELLED_WITHOUT_STACK = null;
        } else {
            CANCELLED_WITH_STACK = new CancellationResult(null);
            CANCELLED_WITHOUT_STACK = new CancellationResult(null);
        }
    }

    public CancellationResult(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
