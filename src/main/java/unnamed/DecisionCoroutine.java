/*
 * Resumes a waiting caller at most once, coordinating through an int decision field updated by
 * Unsafe compare-and-swap.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;
import sun.misc.Unsafe;

public final class DecisionCoroutine
extends ScopeCoroutine {
    /**
     * Offset of the decision field; a lookup failure is rethrown unchanged.
     */
    public static final long decisionOffset;
    private volatile int _decision$volatile;

    static {
        try {
            decisionOffset = UnsafeHolder.UNSAFE.objectFieldOffset(DecisionCoroutine.class.getDeclaredField("_decision$volatile"));
        }
        catch (Throwable throwable) {
            throw DecisionCoroutine.rethrow(throwable);
        }
    }

    public DecisionCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, continuation);
    }

    @Override
    public final void afterCompletion(Object object) {
        this.afterResume(object);
    }

    @Override
    public final void afterResume(Object object) {
        Unsafe unsafe;
        long offset;
        // A decision of 0 is swapped to 2; a failed swap means another thread changed it first, so
        // the loop re-reads.
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = decisionOffset;
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0) {
                // Already suspended: resume the intercepted continuation with the result
                if (decision == 1) {
                    RadioStationUtils.resumeWithDispatched(PlayerUtils.getIntercepted(uCont), MediaUiUtils.unwrapResult(object));
                    return;
                }
                // Any other nonzero value, such as 2 from an earlier call, reports a repeat
                // resume.
                CoroutineErrors.fail("Already resumed");
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    /**
     * Throws the Throwable as is; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
