package unnamed;

/**
 * A pair of values: a shared-element view with its transition name for a navigation push, or a
 * media browser subscription's token with its options. Each caller reads the names it knows.
 */
public final class Subscription {
    public final Object first;
    public final Object second;
    public final Object view;
    public final Object transitionName;

    public Subscription(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.view = first;
        this.transitionName = second;
    }
}
