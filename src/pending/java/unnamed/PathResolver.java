package unnamed;

/**
 * Subclasses decide whether a RouteRequest matches and which routes it resolves to.
 */
public abstract class PathResolver {
    public abstract Continuation2[] resolveRoutes(RouteRequest routeRequest);
    public abstract boolean matches(RouteRequest routeRequest);
}
