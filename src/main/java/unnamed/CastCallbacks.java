package unnamed;

/**
 * The CastCallbacks contract that CastStatusUpdateTask calls: only those members.
 */
public interface CastCallbacks {
}
