/*
 * Exceptional completion record for a cancelled continuation, carrying either the given cause or a
 * default CancellationException that names the continuation. A static initializer looks up the
 * memory offset of the volatile resumed flag for use with Unsafe.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledContinuation extends kotlinx.coroutines.CompletedExceptionally {
    public static final long resumedOffset;
    // Looked up by name below through Unsafe
    private volatile int _resumed$volatile = 0;

    static {
        try {
            resumedOffset = UnsafeHolder.UNSAFE.objectFieldOffset(CancelledContinuation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            // Any lookup failure, checked or not, surfaces as the class's initialization error.
            throw rethrowUnchecked(th);
        }
    }

    public CancelledContinuation(kotlin.coroutines.Continuation cancellableContinuation, Throwable th, boolean z) {
        // A null cause becomes a CancellationException whose message embeds the continuation's
        // toString; the flag goes to the superclass unchanged.
        super(th == null ? new CancellationException("Continuation " + cancellableContinuation + " was cancelled normally") : th, z);
    }

    /**
     * Generic erasure lets this throw a checked exception without declaring it; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
