package unnamed;

/**
 * An entry whose five values DispatchLambda kind 22 passes to z95.
 */
public final class et4 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
