package unnamed;

/**
 * A point of the curve that shares total bandwidth among adaptive selections: at totalBandwidth,
 * this selection gets allocatedBandwidth.
 */
public final class BitrateEstimate {
    public final long totalBandwidth;
    public final long allocatedBandwidth;

    public BitrateEstimate(long totalBandwidth, long allocatedBandwidth) {
        this.totalBandwidth = totalBandwidth;
        this.allocatedBandwidth = allocatedBandwidth;
    }
}
