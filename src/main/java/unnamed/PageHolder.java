package unnamed;

/**
 * The PageHolder contract that MultiHandler calls: only those members.
 */
public interface PageHolder {
}
