package unnamed;

/**
 * Pages dropped at the end that the load type names.
 */
public final class s14 extends a24 {
    public final Object a;

    public s14(Object loadType) {
        this.a = loadType;
    }
}
