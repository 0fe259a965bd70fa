package unnamed;

/**
 * The TimedMetadataSet contract that PlayerStateSnapshot calls: only those members.
 */
public interface TimedMetadataSet {
}
