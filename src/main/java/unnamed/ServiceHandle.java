package unnamed;

/**
 * The ServiceHandle contract that SlotBundle calls: only those members.
 */
public interface ServiceHandle {
}
