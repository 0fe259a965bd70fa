package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledContinuation extends ExceptionalCompletion {
    public static final long resumedOffset;
    // Looked up by name below through Unsafe
    private volatile int _resumed$volatile = 0;

    static {
        try {
            // Offset of _resumed$volatile for atomic updates through Unsafe; renaming that field
            // breaks class loading.
            resumedOffset = UnsafeHolder.UNSAFE.objectFieldOffset(CancelledContinuation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public CancelledContinuation(lg0 cancellableContinuation, Throwable th, boolean z) {
        // A null cause gets a default CancellationException naming the continuation.
        super(z, th == null ? new CancellationException("Continuation " + cancellableContinuation + " was cancelled normally") : th);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
