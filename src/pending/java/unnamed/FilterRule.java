package unnamed;

/**
 * The FilterRule contract that PlayerReducer calls: only those members.
 */
public interface FilterRule {
}
