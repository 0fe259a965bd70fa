package unnamed;

/**
 * A subscription that TaskDispatcher's default kind closes once: its listener is told the key and its owner
 * forgets it. No code of the program builds that kind.
 */
public final class ClosableSubscription {
    public final SubscriptionOwner owner;
    public final Object key;
    public final CloseListener listener;
    public boolean closed;

    public ClosableSubscription(SubscriptionOwner owner, Object key, CloseListener listener) {
        this.owner = owner;
        this.key = key;
        this.listener = listener;
    }
}
