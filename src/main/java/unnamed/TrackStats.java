package unnamed;

/**
 * How many of a selection's tracks there are and how many of them are excluded at one moment.
 */
public final class TrackStats {

    public final int trackCount;
    public final int excludedCount;
    public final int kind;

    public TrackStats(int trackCount, int excludedCount, int kind) {
        this.trackCount = trackCount;
        this.excludedCount = excludedCount;
        this.kind = kind;
    }
}
