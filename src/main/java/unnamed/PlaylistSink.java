package unnamed;

/**
 * The PlaylistSink contract that MusicUtils calls: only those members.
 */
public interface PlaylistSink {
}
