package unnamed;

/**
 * The SongStats contract that TrackSampleStream calls: only those members.
 */
public interface SongStats {
}
