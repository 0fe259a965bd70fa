package unnamed;

/**
 * The RequestProcessor contract that MultiRoleAdapter calls: only those members.
 */
public interface RequestProcessor {
}
