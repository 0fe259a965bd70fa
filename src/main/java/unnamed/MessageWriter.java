package unnamed;

/**
 * The MessageWriter contract that MessageSchema3 calls: only those members.
 */
public interface MessageWriter {
}
