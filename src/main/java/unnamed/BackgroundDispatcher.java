package unnamed;

/**
 * The BackgroundDispatcher contract that MediaUtils3 calls: only those members.
 */
public interface BackgroundDispatcher {
}
