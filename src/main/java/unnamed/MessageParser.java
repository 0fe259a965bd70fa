package unnamed;

/**
 * Parses messages of one generated type.
 */
public interface MessageParser {
}
