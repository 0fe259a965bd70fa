package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Delegates resumption but reports its own context in place of the delegate's.
 */
public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final CoroutineContext context;
    public final Continuation delegate;

    public ContinuationWrapper(Continuation continuation2, CoroutineContext coroutineContext) {
        this.delegate = continuation2;
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation2 = this.delegate;
        // A caller frame exists only when the delegate is itself a CoroutineStackFrame. Otherwise null
        // ends the chain.
        if (continuation2 instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation2;
        }
        return null;
    }

    /** A wrapper adds no frame of its own to a coroutine's stack trace. */
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
