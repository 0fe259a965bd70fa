package unnamed;

/**
 * The EventPayload contract that MultiHandler and StationPlaybackUtils call: only those members.
 */
public interface EventPayload {
}
