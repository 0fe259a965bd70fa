package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx's cancellable continuation, with the field offsets and the short forms that the copies
 * of its callers use.
 */
public class CancellableContinuation extends CancellableContinuationImpl {
    /** Offset of the state field: the result once resumed, ResumeMarker.INSTANCE while active. */
    public static final long RESULT_OFFSET;
    /** Offset of the packed decision and segment index. */
    public static final long FLAGS_OFFSET;

    static {
        try {
            RESULT_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CancellableContinuationImpl.class.getDeclaredField("_state$volatile"));
            FLAGS_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CancellableContinuationImpl.class.getDeclaredField("_decisionAndIndex$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** resumeMode 1 is cancellable, 2 cancellable and reusable. */
    public CancellableContinuation(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    /** Cancels with no cause. */
    public final boolean cancel() {
        return cancel(null);
    }

    /** The result once resumed, or COROUTINE_SUSPENDED while waiting (getResult, which Kotlin code may not call). */
    public final Object result() {
        return getResult();
    }

    /** Gives up the claim on a reusable continuation. */
    public final void releaseClaim() {
        releaseClaimedReusableContinuation$kotlinx_coroutines_core();
    }
}
