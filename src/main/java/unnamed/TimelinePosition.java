package unnamed;

/**
 * A position in a playlist timeline: the window and the time in it.
 */
public final class TimelinePosition {
    public final int windowIndex;
    public final long positionUs;

    public TimelinePosition(int windowIndex, long positionUs) {
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
