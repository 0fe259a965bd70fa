package unnamed;

/**
 * The PlayableSource contract that StationPlaybackUtils calls: only those members.
 */
public interface PlayableSource {
}
