package unnamed;

/**
 * The ParsedObject contract that CollectionReference calls: only those members.
 */
public interface ParsedObject {
}
