package unnamed;

/**
 * The ExpandedCleared contract that PlayerReducer calls: only those members.
 */
public interface ExpandedCleared {
}
