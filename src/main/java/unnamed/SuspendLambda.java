package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the suspend lambdas: the standard library's SuspendLambda, which Kotlin code may not
 * extend directly.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
