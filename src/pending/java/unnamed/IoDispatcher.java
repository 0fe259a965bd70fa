/*
 * Singleton coroutine dispatcher that hands every block to the shared scheduler's executor and
 * names itself Dispatchers.IO.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // Plain dispatch and dispatchYield differ only in the last flag, which is false here and
        // true for yields.
        CoroutineHandler.scheduler.executor.dispatchWithContext(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        CoroutineHandler.scheduler.executor.dispatchWithContext(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        StationPlaybackUtils.checkParallelism(parallelism);
        // A request at or above MAX_PARALLELISM skips limiting and returns this dispatcher, or gt3
        // built from it and the name; lower counts use the superclass limiter.
        if (parallelism >= ParallelismLimits.MAX_PARALLELISM) {
            if (name != null) {
                return new gt3(this, name);
            }
            return this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
