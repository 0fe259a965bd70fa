package unnamed;

/**
 * Holds the preferences that DispatchLambda kind 9 detaches a listener from.
 */
public final class ga6 {
    public Object q;
}
