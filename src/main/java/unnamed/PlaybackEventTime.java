package unnamed;

/**
 * The PlaybackEventTime contract that SongListHandler calls: only those members.
 */
public interface PlaybackEventTime {
}
