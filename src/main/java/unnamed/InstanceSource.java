package unnamed;

/**
 * The InstanceSource contract that SlotBundle calls: only those members. get() provides the instance.
 */
public interface InstanceSource {
    Object get();
}
