/*
 * A two-argument coroutine block that runs target's work once: create makes a copy for a new
 * completion, invoke starts that copy, and invokeSuspend suspends while the work does.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The block that repeatOnLifecycle runs for FlowCollectCoroutine2 kind 0 (kind 18): the target's
 * work, once per start.
 */
public final class RepeatOnLifecycleBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleStartedWork target;
    public final int kind;
    /**
     * 0 before the work starts, 1 once started; any other value makes invokeSuspend throw.
     */
    public int label;

    public RepeatOnLifecycleBlock(LifecycleStartedWork target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RepeatOnLifecycleBlock(target, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RepeatOnLifecycleBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure resumed into this coroutine is thrown before the label is read.
        MediaUtils3.rethrowFailure(result);
        if (label == 0) {
            // Set before run so that a resume after suspension returns Unit instead of starting
            // the work again.
            label = 1;
            if (target.run(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
