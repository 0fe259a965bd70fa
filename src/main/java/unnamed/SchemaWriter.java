package unnamed;

/**
 * The SchemaWriter contract that MessageSchema2 calls: only those members.
 */
public interface SchemaWriter {
}
