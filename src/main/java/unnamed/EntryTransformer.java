package unnamed;

/**
 * The EntryTransformer contract that TaggedWrapper calls: only those members.
 */
public interface EntryTransformer {
}
