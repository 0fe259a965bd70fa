/*
 * A three-argument suspend function taking a flow collector, a throwable and a continuation, whose
 * body completes with Unit at once without suspending.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ErrorSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    @Override // unnamed.TripleFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation3 = (Continuation) obj3;
        // Each call builds a new instance of arity 3 bound to the given continuation and runs its
        // body immediately, passing Unit as the resume value, which the throwOnFailure check lets
        // through.
        ErrorSuspendLambda errorSuspendLambda = new ErrorSuspendLambda(3, continuation3);
        Unit unit = Unit.INSTANCE;
        errorSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    public ErrorSuspendLambda(int i, Continuation continuation3) {
        super(i, continuation3);
    }
}
