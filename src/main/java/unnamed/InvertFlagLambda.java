/*
 * Suspend lambda that takes a Boolean and returns its negation. invoke creates a fresh instance
 * holding the value and runs it at once; invokeSuspend first rethrows any failure carried in its
 * result, then returns the inverted flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class InvertFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        InvertFlagLambda lambda = new InvertFlagLambda(2, continuation);
        // Unboxing a null or non-Boolean value throws here.
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean flagValue = (Boolean) value;
        return ((InvertFlagLambda) create(flagValue, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MediaUtils3.rethrowFailure(result);
        return !flag;
    }

    public InvertFlagLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
