package unnamed;

/**
 * The RouteController contract that ValueHolder calls: only those members.
 */
public interface RouteController {
}
