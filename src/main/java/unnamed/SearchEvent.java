package unnamed;

/**
 * An event of a search session, sent to its emitter.
 */
public interface SearchEvent {
}
