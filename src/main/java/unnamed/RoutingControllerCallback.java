/*
 * Passes each routing controller update from MediaRouter2 straight to the router's
 * updateRoutingController, doing nothing else.
 */
package unnamed;

import android.media.MediaRouter2;

public final class RoutingControllerCallback extends MediaRouter2.ControllerCallback {
    public final MediaRouterImpl router;

    public RoutingControllerCallback(MediaRouterImpl mediaRouterImpl) {
        this.router = mediaRouterImpl;
    }

    public final void onControllerUpdated(MediaRouter2.RoutingController controller) {
        this.router.updateRoutingController(controller);
    }
}
