package unnamed;

/**
 * The DatabaseFunction contract that MultiHandler calls: only those members.
 */
public interface DatabaseFunction {
}
