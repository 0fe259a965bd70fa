package unnamed;

import java.util.ArrayList;

/**
 * A route media can be played on, as published by a route provider: its descriptor id, its id
 * unique across providers, and the routes selected with it. Selection and volume requests go to
 * the router.
 */
public class MediaRoute implements BaseRoute {
    public final MediaRouteGroup provider;
    public final String descriptorId;
    public final String uniqueId;
    public final boolean systemRoute;
    /** For a group, the member routes now selected. */
    public final ArrayList selectedRoutes = new ArrayList();
    /** What the provider last published for this route. */
    public RouteDescriptor descriptor;

    public MediaRoute(MediaRouteGroup provider, String descriptorId, String uniqueId, boolean systemRoute) {
        this.provider = provider;
        this.descriptorId = descriptorId;
        this.uniqueId = uniqueId;
        this.systemRoute = systemRoute;
    }

    /** Asks the router to set this route's volume. */
    public void setVolume(int volume) {
        GlobalRouter.ensureMainThread();
        GlobalRouter.getInstance().requestSetVolume(this, volume);
    }

    /** Asks the router to select this route; reason tells why. */
    public void select(int reason) {
        GlobalRouter.ensureMainThread();
        GlobalRouter.getInstance().selectRoute(this, reason);
    }

    /** Asks the router to unselect this route; reason tells why. */
    public void unselect(int reason) {
        GlobalRouter.ensureMainThread();
        GlobalRouter.getInstance().unselectRoute(this, reason);
    }

    @Override
    public void maybeUpdateDescriptor(RouteDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return "MediaRoute{uniqueId=" + uniqueId + ", descriptorId=" + descriptorId + "}";
    }
}
