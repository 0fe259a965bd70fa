package unnamed;

/**
 * The MessageReader contract that MessageSchema3 calls: only those members.
 */
public interface MessageReader {
}
