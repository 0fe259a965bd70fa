package unnamed;

/**
 * A holder of one value (p) chosen by kind: the resolver that DispatchLambda kind 15 detaches a
 * dm3 observer from, or the value MultiRoleDelegate kind 13 hands its factory.
 */
public final class mf2 {
    public final int kind;
    public Object p;

    public mf2(int kind, Object p) {
        this.kind = kind;
        this.p = p;
    }
}
