package unnamed;

/**
 * The MetadataLoader contract that TaskRunnable4 calls: only those members.
 */
public interface MetadataLoader {
}
