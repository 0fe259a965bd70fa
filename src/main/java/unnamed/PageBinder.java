package unnamed;

/**
 * The PageBinder contract that MultiHandler calls: only those members.
 */
public interface PageBinder {
}
