package unnamed;

/**
 * The holder whose a and c DispatchLambda kind 22 passes to z95 with an et4 entry.
 */
public final class ht4 {
    public Object a;
    public Object c;
}
