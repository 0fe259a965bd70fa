package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.mediarouter.media.MediaRouteProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * The values of GlobalRouter that ValueHolder reads; the one router of the app, with its routes and
 * the handler that tells its callbacks of route changes on the main thread.
 */
public class GlobalRouter {
    public Object requestedController;

    public MediaRoute requestedRoute;

    public Object selectedController;

    public MediaRoute selectedRoute;

    /** Each route's controller by uniqueId, as its provider created it. */
    public final HashMap controllers = new HashMap();

    private static GlobalRouter instance;
    public final ArrayList routes = new ArrayList();
    public final CallbackHandler callbackHandler = new CallbackHandler();

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router service must only be accessed on the application's main thread.");
        }
    }

    public static GlobalRouter getInstance() {
        if (instance == null) {
            instance = new GlobalRouter();
        }
        return instance;
    }

    public ArrayList getRoutes() {
        return routes;
    }

    /** Sets the volume through the route's controller; a route without one is left alone. */
    public void requestSetVolume(MediaRoute route, int volume) {
        Object controller = route == selectedRoute && selectedController != null ? selectedController : controllers.get(route.uniqueId);
        if (controller instanceof MediaRouteProvider.RouteController) {
            ((MediaRouteProvider.RouteController) controller).onSetVolume(volume);
        } else if (controller instanceof BaseRouteController) {
            ((BaseRouteController) controller).setVolume(volume);
        }
    }

    /** The selected dynamic group's controller when route is one of its members, else null. */
    private MediaRouteProvider.DynamicGroupRouteController groupControllerOf(MediaRoute route) {
        if (selectedRoute instanceof SyncedGroup && ((SyncedGroup) selectedRoute).children.contains(route)
                && selectedController instanceof MediaRouteProvider.DynamicGroupRouteController) {
            return (MediaRouteProvider.DynamicGroupRouteController) selectedController;
        }
        return null;
    }

    /**
     * A member of the selected group joins it; any other known route becomes the selected one, the
     * last selected route unselected with reason.
     */
    public void selectRoute(MediaRoute route, int reason) {
        MediaRouteProvider.DynamicGroupRouteController group = groupControllerOf(route);
        if (group != null) {
            if (!route.selectedRoutes.contains(route)) {
                group.onAddMemberRoute(route.descriptorId);
            }
            return;
        }
        if (route == selectedRoute || !routes.contains(route)) {
            return;
        }
        if (selectedRoute != null) {
            unselectRoute(selectedRoute, reason);
        }
        selectedRoute = route;
        selectedController = controllers.get(route.uniqueId);
        if (selectedController instanceof MediaRouteProvider.RouteController) {
            ((MediaRouteProvider.RouteController) selectedController).onSelect();
        }
        callbackHandler.post(262, route);
    }

    /** A member leaves the selected group; the selected route itself is unselected with reason. */
    public void unselectRoute(MediaRoute route, int reason) {
        MediaRouteProvider.DynamicGroupRouteController group = groupControllerOf(route);
        if (group != null) {
            group.onRemoveMemberRoute(route.descriptorId);
            return;
        }
        if (route != selectedRoute) {
            return;
        }
        if (selectedController instanceof MediaRouteProvider.RouteController) {
            ((MediaRouteProvider.RouteController) selectedController).onUnselect(reason);
        }
        selectedRoute = null;
        selectedController = null;
        callbackHandler.post(263, route);
    }

    /**
     * Route, reached through controller, becomes the selected route: the last one is unselected
     * with reason, and a group takes its member routes from dynamicRoutes.
     */
    public void notifyTransfer(GlobalRouter router, BaseRoute route, Object controller, int reason, boolean syncProvider,
                               MediaRoute requested, Collection dynamicRoutes) {
        MediaRoute next = (MediaRoute) route;
        if (router.selectedRoute != null) {
            router.unselectRoute(router.selectedRoute, reason);
        }
        router.selectedRoute = next;
        router.selectedController = controller;
        router.controllers.put(next.uniqueId, controller);
        if (next instanceof SyncedGroup && dynamicRoutes != null) {
            ((SyncedGroup) next).refresh(dynamicRoutes);
        }
        router.callbackHandler.post(262, next);
    }

    /** Keeps the descriptor the provider published for route and tells the callbacks it changed. */
    public void updateRouteDescriptor(MediaRoute route, RouteDescriptor descriptor) {
        route.maybeUpdateDescriptor(descriptor);
        callbackHandler.post(259, route);
    }

    /** Hands each posted event (what, route) to the router's callbacks on the main thread. */
    public static final class CallbackHandler extends Handler {
        public final ArrayList callbacks = new ArrayList();

        CallbackHandler() {
            super(Looper.getMainLooper());
        }

        public void post(int what, Object route) {
            obtainMessage(what, route).sendToTarget();
        }

        @Override
        public void handleMessage(Message message) {
            for (Object callback : new ArrayList(callbacks)) {
                ((Handler.Callback) callback).handleMessage(message);
            }
        }
    }
}
