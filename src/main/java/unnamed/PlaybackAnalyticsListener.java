package unnamed;

/**
 * The PlaybackAnalyticsListener contract that SongListHandler calls: only those members.
 */
public interface PlaybackAnalyticsListener {
}
