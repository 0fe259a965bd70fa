package unnamed;

/**
 * The three atomically updated fields of a pending future, by the names AtomicReferenceHelper looks
 * up: "q" the parked waiters, "p" the listeners to run, "i" the value once set.
 */
public class WaiterOwner {
    /**
     * Set through the system property guava.concurrent.generate_cancellation_cause: each
     * cancellation then carries its own cause, and the shared results are not made.
     */
    public static final boolean disableSharedResults = Boolean.parseBoolean(
            System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    public volatile WaiterNode q;
    public volatile ListenerState p;
    public volatile Object i;
}
