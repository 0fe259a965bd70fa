package unnamed;

/**
 * The SourceHandle contract that TaggedWrapper calls: only those members.
 */
public interface SourceHandle {
}
