/*
 * A one-argument suspend lambda that calls a ZeroArgAction and returns its result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RenderPageSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final ZeroArgAction renderer;

    public RenderPageSuspend(ZeroArgAction backAction, Continuation continuation) {
        super(1, continuation);
        this.renderer = backAction;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each continuation gets its own lambda instance, which shares the same action.
        return new RenderPageSuspend(this.renderer, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Every call builds a fresh instance and runs it with Unit, so no state carries over
        // between calls.
        return ((RenderPageSuspend) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        return this.renderer.invoke();
    }
}
