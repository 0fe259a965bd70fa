package unnamed;

/**
 * The ContentFlagCleared contract that PlayerReducer calls: only those members.
 */
public interface ContentFlagCleared {
}
