package unnamed;

/**
 * One window of a SingleWindowTimeline: its media item, duration, default position and whether it
 * is flagged. DEFAULT stands for an id the timeline has no data for.
 */
public final class WindowSnapshot {
    public static final WindowSnapshot DEFAULT = new WindowSnapshot(-9223372036854775807L, -9223372036854775807L, false, new MediaItemInfoBuilder().build());
    public final long durationUs;
    public final long defaultPositionUs;
    public final boolean isPlaceholder;
    public final MediaItemInfo mediaItem;

    public WindowSnapshot(long durationUs, long defaultPositionUs, boolean isPlaceholder, MediaItemInfo mediaItem) {
        this.durationUs = durationUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isPlaceholder = isPlaceholder;
        this.mediaItem = mediaItem;
    }
}
