package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers a screen or repository runs its work on: the main thread, IO and
 * computation. Tests may hand in other ones.
 */
public final class SharedEventBus {
    public final CoroutineDispatcher main;
    public final CoroutineDispatcher io;
    public final CoroutineDispatcher computation;

    public SharedEventBus() {
        this(Dispatchers.getMain(), Dispatchers.getIO(), Dispatchers.getDefault());
    }

    public SharedEventBus(CoroutineDispatcher main, CoroutineDispatcher io, CoroutineDispatcher computation) {
        this.main = main;
        this.io = io;
        this.computation = computation;
    }
}
