/*
 * Immutable holder pairing an index with a time and a duration, all set once in the constructor.
 */
package unnamed;

public final class TrackPosition {
    public final long timeUs;
    public final int index;
    public final long durationUs;

    public TrackPosition(int index, long timeUs, long durationUs) {
        this.timeUs = timeUs;
        this.index = index;
        this.durationUs = durationUs;
    }
}
