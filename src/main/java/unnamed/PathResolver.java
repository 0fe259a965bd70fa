/*
 * Abstract contract: test whether a RouteRequest matches, and resolve it to continuations.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class PathResolver {
    public abstract Continuation[] resolveRoutes(RouteRequest routeRequest);
    public abstract boolean matches(RouteRequest routeRequest);
}
