/*
 * Continuation for a suspended PreferenceKeyChecker.isEnabled call: on resumption it stores the
 * result and calls isEnabled again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public PreferenceKeyChecker delegate;
    public Object result;
    public int label;
    public final PreferenceKeyChecker function;

    public SuspendLambdaContinuation(PreferenceKeyChecker preferenceKeyChecker, ContinuationImpl continuation) {
        super(continuation);
        this.function = preferenceKeyChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as being resumed rather than freshly
        // created, following Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.function.isEnabled(null, this);
    }
}
