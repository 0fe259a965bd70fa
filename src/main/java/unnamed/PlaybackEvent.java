package unnamed;

/**
 * A theme refresh that ThemeManager broadcasts: its increasing id and the reason it was asked for.
 */
public final class PlaybackEvent {
    /** Strictly increasing across refreshes, so listeners can tell them apart. */
    public final long id;
    /** Why the refresh was asked for, e.g. "skin_embedded_live_preview". */
    public final String reason;

    public PlaybackEvent(long id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "PlaybackEvent(id=" + id + ", reason=" + reason + ")";
    }
}
