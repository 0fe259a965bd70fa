package unnamed;

/**
 * What a state lock guards: its state, 0 when free and -1 when held, which the lock's field
 * updater compares and sets.
 */
public class LockOwner {
    public volatile int state;
}
