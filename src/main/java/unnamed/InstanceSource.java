package unnamed;

/**
 * The InstanceSource contract that SlotBundle calls: only those members.
 */
public interface InstanceSource {
}
