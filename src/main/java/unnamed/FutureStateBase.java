package unnamed;

/**
 * The state of a lock-free future: its waiting threads, its listeners and its value, each swapped
 * through the atomic helper.
 */
public abstract class FutureStateBase {
    /** Swaps the fields of futures and waiter nodes. */
    public static final AtomicHelper ATOMIC_HELPER = new FutureAtomicHelper();

    public volatile WaiterNode2 waiters;
    public volatile ListenerNode listeners;
    public volatile Object value;

    /** Atomic operations on a future's fields and on waiter nodes. */
    public abstract static class AtomicHelper {
        public abstract void attachThread(WaiterNode2 waiter, Thread thread);

        public abstract void mergeFrom(WaiterNode2 waiter, WaiterNode2 next);

        public abstract boolean compareAndSetTail(FutureStateBase future, WaiterNode2 expect, WaiterNode2 update);

        public abstract boolean compareAndSetRoot(FutureStateBase future, ListenerNode expect, ListenerNode update);

        public abstract boolean compareAndSetValue(FutureStateBase future, Object expect, Object update);

        /** Takes the listeners, leaving the done marker. */
        public abstract ListenerNode readRoot(FutureStateBase future);

        /** Takes the waiters, leaving the done marker. */
        public abstract WaiterNode2 readTail(FutureStateBase future);
    }
}
