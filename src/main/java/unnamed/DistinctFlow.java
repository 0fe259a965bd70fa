package unnamed;

/**
 * The wrapper AudioUtil.wrapIfNeeded puts around a flow whose equal repeated values are to be left
 * out; a state flow needs none, and a DistinctFlow is not wrapped twice. It keeps the upstream.
 */
public final class DistinctFlow implements FlowMarker {
    public final FlowMarker upstream;

    public DistinctFlow(FlowMarker upstream) {
        this.upstream = upstream;
    }
}
