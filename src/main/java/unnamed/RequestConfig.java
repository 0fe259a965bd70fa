package unnamed;

/**
 * The RequestConfig contract that SlotBundle calls: only those members.
 */
public interface RequestConfig {
}
