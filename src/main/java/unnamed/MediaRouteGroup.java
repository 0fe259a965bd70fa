package unnamed;

import java.util.ArrayList;

/**
 * What the router knows of one route provider: the routes it publishes.
 */
public final class MediaRouteGroup {
    public final ArrayList routes = new ArrayList();

    /** The provider's route with descriptorId, or null. */
    public final MediaRoute findRoute(String descriptorId) {
        for (Object item : routes) {
            MediaRoute route = (MediaRoute) item;
            if (route.descriptorId.equals(descriptorId)) {
                return route;
            }
        }
        return null;
    }
}
