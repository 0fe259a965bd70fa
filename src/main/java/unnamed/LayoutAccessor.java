package unnamed;

/**
 * The LayoutAccessor contract that MediaHelper calls: only those members.
 */
public interface LayoutAccessor {
}
