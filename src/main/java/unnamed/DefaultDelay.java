package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * The timer that PlaybackUtils.resolveDispatcher falls back on when a coroutine's dispatcher is no
 * PlaybackChannel: one daemon thread resumes the continuations and runs the blocks when their time
 * has come.
 */
public final class DefaultDelay implements PlaybackChannel {
    public static final DefaultDelay INSTANCE = new DefaultDelay();

    private final ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "DefaultDelay");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultDelay() {
        timer.setRemoveOnCancelPolicy(true);
    }

    /** Resumes continuation with Unit after time milliseconds, unless it is cancelled first. */
    @Override
    public void writeBuffer(long time, CancellableContinuation continuation) {
        ScheduledFuture<?> pending = timer.schedule(() -> continuation.resumeWith(Unit.INSTANCE), time, TimeUnit.MILLISECONDS);
        continuation.invokeOnCancellation(cause -> {
            pending.cancel(false);
            return Unit.INSTANCE;
        });
    }

    /** Runs block after time milliseconds; the handle cancels it. */
    @Override
    public DisposableHandle openSession(long time, Runnable block, CoroutineContext context) {
        ScheduledFuture<?> pending = timer.schedule(block, time, TimeUnit.MILLISECONDS);
        return () -> pending.cancel(false);
    }
}
