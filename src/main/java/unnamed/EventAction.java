package unnamed;

/**
 * The EventAction contract that VersionCompat calls: only those members.
 */
public interface EventAction {
    void invoke(Object p0);
}
