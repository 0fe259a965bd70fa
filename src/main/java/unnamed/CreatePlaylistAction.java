package unnamed;

/**
 * The CreatePlaylistAction contract that LocalMusicCollector and PlaybackUtils call: only those members.
 */
public interface CreatePlaylistAction {
}
