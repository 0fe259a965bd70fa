package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * A coroutine launched on its own, with no result to hand back: a failure goes to the context's
 * exception handler. Starting it runs execute(), which a lazily started subclass uses to begin its
 * block.
 */
public class TimerHandle extends AbstractCoroutine {
    public TimerHandle(CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, exception);
        return true;
    }

    @Override
    protected final void onStart() {
        execute();
    }

    public void execute() {
    }
}
