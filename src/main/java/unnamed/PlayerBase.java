package unnamed;

/**
 * The PlayerBase contract that PlaybackEventListener2 and StationPlaybackUtils call: only those members.
 */
public interface PlayerBase {
}
