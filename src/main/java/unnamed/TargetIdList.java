package unnamed;

/**
 * The TargetIdList contract that DocumentChange and WatchTargetChange call: only those members.
 */
public interface TargetIdList {
}
