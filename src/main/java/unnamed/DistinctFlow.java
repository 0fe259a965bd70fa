package unnamed;

/**
 * The wrapper AudioUtil.wrapIfNeeded puts around a flow whose equal repeated values are to be left
 * out; a state flow needs none, and a DistinctFlow is not wrapped twice. It keeps the upstream.
 */
public final class DistinctFlow implements at1 {
    public final at1 upstream;

    public DistinctFlow(at1 upstream) {
        this.upstream = upstream;
    }
}
