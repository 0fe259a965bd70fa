package unnamed;

/**
 * The RouteDescriptor contract that ValueHolder calls: only those members.
 */
public interface RouteDescriptor {
    String getId();
}
