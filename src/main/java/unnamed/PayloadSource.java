package unnamed;

/**
 * Holds a payload; it parses messages like it.
 */
public interface PayloadSource extends MessageParser {
}
