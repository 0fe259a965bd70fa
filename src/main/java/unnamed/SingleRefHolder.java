package unnamed;

/**
 * Holds one DefaultBandwidthMeter reference that cannot be reassigned after construction.
 */
public final class SingleRefHolder {
    public final DefaultBandwidthMeter target;

    public SingleRefHolder(DefaultBandwidthMeter target) {
        this.target = target;
    }
}
