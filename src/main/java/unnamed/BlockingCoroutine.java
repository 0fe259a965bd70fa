package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

/**
 * The coroutine that FontLoader.runBlocking waits on: its thread parks until the coroutine
 * completes, running the event loop's tasks meanwhile.
 */
public final class BlockingCoroutine extends AbstractCoroutine {
    public final Thread blockedThread;
    /** The loop that the blocked thread runs, or null to only park. */
    public final EventLoop s;

    public BlockingCoroutine(CoroutineContext context, Thread blockedThread, EventLoop eventLoop) {
        super(context, true, true);
        this.blockedThread = blockedThread;
        this.s = eventLoop;
    }

    /** Wakes the blocked thread when completion happens on another one. */
    @Override
    protected void afterCompletion(Object state) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }
}
