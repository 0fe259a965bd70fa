package unnamed;

/**
 * Holds the preferences that DispatchLambda kind 7 detaches a listener from.
 */
public final class ot6 {
    public Object p;
}
