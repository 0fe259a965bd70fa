/*
 * Adapts a MediaRouter2.RoutingController to the androidx dynamic group route controller,
 * forwarding release, volume and member-route calls to the platform controller. Route ids are
 * resolved to MediaRoute2Info through the shared MediaRouterImpl before a route is selected,
 * deselected or transferred to. When the controller exposes a remote Messenger, volume messages
 * can also go straight to it. Each such message is numbered from requestCounter and carries
 * replyMessenger, so replies reach this session's MediaRouteReplyHandler. Every volume change
 * records pendingVolume and restarts a one-second delayed task on the main thread.
 */
package unnamed;

import android.media.MediaRoute2Info;
import android.media.MediaRouter2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediaRouteControllerSession extends MediaRouteProvider.DynamicGroupRouteController {
    public final MediaRouterImpl mediaRouter;
    public final MediaRouter2.RoutingController controller;
    public final String routeSessionId;
    public final Messenger remoteMessenger;
    public final Messenger replyMessenger;
    public final SparseArray requestCallbacks = new SparseArray();
    /**
     * Request numbers start at 1 and increase atomically, so each message sent through
     * remoteMessenger gets a distinct arg1.
     */
    public final AtomicInteger requestCounter = new AtomicInteger(1);
    public final Handler mainHandler;
    public final HideViewAction volumeResetTask = new HideViewAction(29, this);
    /**
     * Last volume this session requested; -1 means none, so a relative step starts from the
     * controller's reported volume instead.
     */
    public int pendingVolume = -1;
    public MediaRouteDescriptor proxy;

    public MediaRouteControllerSession(MediaRouterImpl router, MediaRouter2.RoutingController routingController, String routeSessionId) {
        super();
        this.mediaRouter = router;
        this.controller = routingController;
        this.routeSessionId = routeSessionId;
        this.remoteMessenger = MediaRouterImpl.getMessengerFromRoutingController(routingController);
        // A reply handler is created only when there is a remote Messenger; otherwise both stay
        // null and the send methods do nothing.
        this.replyMessenger = this.remoteMessenger == null ? null : new Messenger(new MediaRouteReplyHandler(this));
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onRelease() {
        this.controller.release();
    }

    @Override
    public final void onSetVolume(int i) {
        if (this.controller == null) {
            return;
        }
        this.controller.setVolume(i);
        this.pendingVolume = i;
        // Removing before posting keeps at most one run of volumeResetTask queued, so a burst of
        // calls fires it once, one second after the last call.
        this.mainHandler.removeCallbacks(this.volumeResetTask);
        this.mainHandler.postDelayed(this.volumeResetTask, 1000);
    }

    @Override
    public final void onUpdateVolume(int i) {
        if (this.controller == null) {
            return;
        }
        // Steps build on the last requested value rather than the controller's reported one, and
        // the sum is clamped to 0..getVolumeMax(). Example: pending -1, current 10, max 15, step
        // +8 gives 18, which is stored and sent as 15.
        int volumeMax = this.pendingVolume < 0 ? this.controller.getVolume() : this.pendingVolume;
        this.pendingVolume = Math.max(0, Math.min(volumeMax + i, this.controller.getVolumeMax()));
        this.controller.setVolume(this.pendingVolume);
        this.mainHandler.removeCallbacks(this.volumeResetTask);
        this.mainHandler.postDelayed(this.volumeResetTask, 1000);
    }

    @Override
    public final void onAddMemberRoute(String uniqueId) {
        // Null, empty or unknown ids are ignored and never reach the controller.
        if (uniqueId != null && !uniqueId.isEmpty()) {
            MediaRoute2Info info = this.mediaRouter.getRouteById(uniqueId);
            if (info != null) {
                this.controller.selectRoute(info);
            }
        }
    }

    @Override
    public final void onRemoveMemberRoute(String uniqueId) {
        if (uniqueId != null && !uniqueId.isEmpty()) {
            MediaRoute2Info info = this.mediaRouter.getRouteById(uniqueId);
            if (info != null) {
                this.controller.deselectRoute(info);
            }
        }
    }

    @Override
    public final void onUpdateMemberRoutes(List<String> resolvedItems) {
        if (resolvedItems.isEmpty()) {
            return;
        }
        // Only the first id is used: playback is transferred to that single route, and the rest of
        // the list is not applied.
        String routeId = (String) resolvedItems.get(0);
        MediaRouterImpl mediaRouterImpl = this.mediaRouter;
        MediaRoute2Info info = mediaRouterImpl.getRouteById(routeId);
        if (info != null) {
            mediaRouterImpl.mediaRouter2.transferTo(info);
        }
    }

    /**
     * Returns the proxy descriptor's id when one is set, otherwise the routing controller's own
     * id.
     */
    public final String getSessionId() {
        if(proxy != null) {
        return proxy.getId();
        }
        return controller.getId();
    }

    public final void sendVolumeChange(int volume, String routeId) {
        // Nothing is sent once the controller is released or when there is no remote Messenger,
        // and a RemoteException from the send is swallowed, so callers get no failure signal.
        if (this.controller != null && !this.controller.isReleased()) {
            if (this.remoteMessenger != null) {
                int andIncrement = this.requestCounter.getAndIncrement();
                Message obtain = Message.obtain();
                obtain.what = 7;
                obtain.arg1 = andIncrement;
                Bundle bundle = new Bundle();
                bundle.putInt("volume", volume);
                bundle.putString("routeId", routeId);
                obtain.setData(bundle);
                obtain.replyTo = this.replyMessenger;
                try {
                    this.remoteMessenger.send(obtain);
                } catch (RemoteException e) {
                }
            }
        }
    }

    public final void sendVolumeRequest(int volume, String routeId) {
        // Builds the same message as sendVolumeChange with a different what code; both methods
        // draw from one counter, so request numbers stay unique across the two kinds.
        if (this.controller != null && !this.controller.isReleased()) {
            if (this.remoteMessenger != null) {
                int andIncrement = this.requestCounter.getAndIncrement();
                Message obtain = Message.obtain();
                obtain.what = 8;
                obtain.arg1 = andIncrement;
                Bundle bundle = new Bundle();
                bundle.putInt("volume", volume);
                bundle.putString("routeId", routeId);
                obtain.setData(bundle);
                obtain.replyTo = this.replyMessenger;
                try {
                    this.remoteMessenger.send(obtain);
                } catch (RemoteException e) {
                }
            }
        }
    }
}
