package unnamed;

/**
 * An action on the playback queue.
 */
public interface QueueAction {
}
