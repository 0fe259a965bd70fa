package unnamed;

/**
 * The groups of tracks that a period exposes, in order.
 */
public final class TrackGroupArray {
    public final Object[] groups;

    public TrackGroupArray(Object... groups) {
        this.groups = groups;
    }
}
