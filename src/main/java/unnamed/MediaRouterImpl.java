package unnamed;

import android.content.Context;
import android.media.MediaRoute2Info;
import android.media.MediaRouter2;
import android.os.Bundle;
import android.os.Messenger;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The MediaRouter2 side of route control: routes by id, the messenger a route provider hands a
 * routing controller, and the group descriptor of each controller's session kept up to date.
 */
public final class MediaRouterImpl {
    public final MediaRouter2 mediaRouter2;
    public final Map<MediaRouter2.RoutingController, MediaRouteControllerSession> sessions = new HashMap<>();

    public MediaRouterImpl(Context context) {
        this.mediaRouter2 = MediaRouter2.getInstance(context);
    }

    /** The route with this id among the router's routes, or null. */
    public final MediaRoute2Info getRouteById(String routeId) {
        for (MediaRoute2Info route : this.mediaRouter2.getRoutes()) {
            if (route.getId().equals(routeId)) {
                return route;
            }
        }
        return null;
    }

    /** The messenger the provider put in the controller's control hints, or null. */
    public static Messenger getMessengerFromRoutingController(MediaRouter2.RoutingController controller) {
        Bundle hints = controller == null ? null : controller.getControlHints();
        return hints == null ? null : hints.getParcelable("androidx.mediarouter.media.KEY_MESSENGER");
    }

    /** Describes the controller's group (id, name, volume) on its session. */
    public final void updateRoutingController(MediaRouter2.RoutingController controller) {
        MediaRouteControllerSession session = this.sessions.get(controller);
        if (session == null) {
            return;
        }
        List<MediaRoute2Info> selected = controller.getSelectedRoutes();
        String name = selected.isEmpty() ? controller.getId() : selected.get(0).getName().toString();
        session.proxy = new MediaRouteDescriptor.Builder(controller.getId(), name)
                .setVolume(controller.getVolume())
                .setVolumeMax(controller.getVolumeMax())
                .setVolumeHandling(controller.getVolumeHandling())
                .build();
    }
}
