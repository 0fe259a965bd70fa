package unnamed;

/**
 * Holds the preferences that DispatchLambda kind 6 detaches a listener from.
 */
public final class qa3 {
    public Object p;
}
