package unnamed;

/**
 * The SchemaSource contract that ValueHolder calls: only those members.
 */
public interface SchemaSource {
}
