package unnamed;

/**
 * The three atomically updated fields of a pending future, by the names UnsafeAtomicHelper looks
 * up: "q" the parked waiters, "p" the listeners to run, "i" the value once set.
 */
public class FutureState {
    public volatile Waiter q;
    public volatile ExecutionListNode p;
    public volatile Object i;
}
