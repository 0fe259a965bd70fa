package unnamed;

/**
 * The SongInfo contract that DebugCacheSnapshot and EpisodeListLoader call: only those members.
 */
public interface SongInfo {
}
