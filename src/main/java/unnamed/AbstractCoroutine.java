/*
 * Base for a coroutine that is its own Job and Continuation. The constructor links it under the
 * parent Job found in the given context. start() launches a two-argument suspend block in one of
 * four modes, with this object as the block's completion. resumeWith() turns the block's outcome
 * into the job's final state. Once the job completes, onCompletionInternal sends that state to the
 * onSuccess or onCancelled hook; both hooks are empty here so subclasses can override them.
 */
package unnamed;

import kotlinx.coroutines.internal.ThreadContextKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class AbstractCoroutine extends JobSupport implements Continuation, CoroutineScope {
    /**
     * The caller's context with this coroutine added under the Job key, so code inside the
     * coroutine sees this job rather than the parent.
     */
    public final CoroutineContext context;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable completionHandlerException) {
        // An exception thrown by a completion handler goes to the context's exception handling
        // instead of back to the caller.
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.context, completionHandlerException);
    }

    public void onCancelled(boolean z, Throwable th) {
    }

    @Override
    public final void onCompletionInternal(Object obj) {
        if (!(obj instanceof CompletedExceptionally)) {
            onSuccess(obj);
            return;
        }
        // Exceptional completion passes on whether the exception was already marked handled together
        // with its cause.
        onCancelled(((CompletedExceptionally) obj).getHandled(), ((CompletedExceptionally) obj).cause);
    }

    public void onSuccess(Object obj) {
    }

    public AbstractCoroutine(CoroutineContext coroutineContext, boolean z) {
        super(z);
        // The parent must be attached before the context is built; a context with no Job leaves
        // the coroutine without a parent.
        initParentJob((Job) coroutineContext.get(Job.Key));
        this.context = coroutineContext.plus(this);
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        // For a subclass named Foo this yields "Foo was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable exception = ResultUtils.exceptionOrNull(obj);
        // A plain value completes the job normally, while an extracted exception is wrapped with
        // handled set to false.
        Object state = makeCompletingOnce$kotlinx_coroutines_core(exception != null ? new CompletedExceptionally(exception, false) : obj);
        // While children are still completing, the final state is not reached yet, so afterCompletion
        // is skipped for now.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        afterCompletion(state);
    }

    /**
     * By kotlinx's ordinal: 0 (DEFAULT) dispatches the block, 2 (ATOMIC) resumes it directly without
     * dispatch, 1 (LAZY) does nothing here, and 3 runs it at once on this thread inside this context.
     */
    public final void start(CoroutineStart coroutineStartMode, AbstractCoroutine abstractCoroutine, Function2 block) {
        Object invoke;
        int ordinal = coroutineStartMode.ordinal();
        Unit unit = Unit.INSTANCE;
        if (ordinal == 0) {
            try {
                // If creating or dispatching the block fails, this job still completes with that
                // exception before it is rethrown to the caller.
                RadioStationUtils.resumeWithDispatched(PlayerUtils.getIntercepted(((SuspendLambda) block).create(abstractCoroutine, this)), unit);
            } catch (Throwable th) {
                resumeWith(new Result.Failure(th));
                throw th;
            }
        } else if (ordinal == 2) {
            PlayerUtils.getIntercepted(((SuspendLambda) block).create(abstractCoroutine, this)).resumeWith(unit);
        } else if (ordinal != 1) {
            if (ordinal != 3) {
                Assertions.throwNoWhenBranchMatched();
                return;
            }
            try {
                CoroutineContext coroutineContext = this.context;
                // The context's thread-local elements are installed for the direct call and
                // restored in finally, even when the block throws.
                Object enterContext = ThreadContextKt.updateThreadContext(coroutineContext, null);
                try {
                    // Checks that the block takes two arguments before it is called directly.
                    RadioStreamUtils.checkFunctionArity(2, block);
                    invoke = block.invoke(abstractCoroutine, this);
                } finally {
                    ThreadContextKt.restoreThreadContext(coroutineContext, enterContext);
                }
            } catch (Throwable th2) {
                // Unlike mode 0, an exception here only completes the job and is not rethrown.
                resumeWith(new Result.Failure(th2));
                return;
            }
            // A suspended block finishes later by resuming this continuation itself; any other
            // return value is the result and completes the job now.
            if (invoke != CoroutineSingletons.COROUTINE_SUSPENDED) {
                resumeWith(invoke);
            }
        }
    }
}
