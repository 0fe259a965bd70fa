package unnamed;

/**
 * The BaseRoute contract that ValueHolder calls: only those members.
 */
public interface BaseRoute {
    void maybeUpdateDescriptor(RouteDescriptor p0);
}
