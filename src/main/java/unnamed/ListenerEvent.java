package unnamed;

/**
 * The ListenerEvent contract that Preconditions2 and SongListHandler call: only those members.
 */
public interface ListenerEvent {
}
