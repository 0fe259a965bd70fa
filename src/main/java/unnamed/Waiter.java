package unnamed;

/**
 * One thread parked on a FutureState, linked to the next one. UnsafeAtomicHelper writes the fields
 * by offset ("a" the thread, "b" the next waiter); SENTINEL marks a list that was already released.
 */
public final class Waiter {
    public static final Waiter SENTINEL = new Waiter();

    public volatile Thread a;
    public volatile Waiter b;
}
