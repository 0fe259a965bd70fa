/*
 * A single MediaRouter.Callback serves several listeners: kind picks the type that target is cast
 * to and which route events reach it, and other kinds either return or fall through to the base
 * class. Kinds 0 and 2 refresh a route list and dismiss on selection, kind 1 drives a
 * CastPlaybackController's busy flag and volume bars, kind 3 keeps a CastControllerFragment's
 * selection, metadata and sliders current, kind 4 stops a CastRemoteDisplayLocalService when its
 * device is unselected, and kind 5 hands route extras to a zzee. If the target does not match its
 * kind, the first event that casts it throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.internal.cast.zzee;

import java.util.Collections;
import java.util.Iterator;

public final class CastRouteCallback extends MediaRouter.Callback {
    /**
     * Fixed at construction; each callback method switches on it, so a new kind must be added to
     * every method that needs to react.
     */
    public final int kind;
    public final Object target;

    public CastRouteCallback(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        // Kinds 1 and 4 do nothing when a route is added; kind 4 reaches the default branch.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CastDismissDialog) obj).refreshRoutes();
                return;
            case 1:
            default:
                return;
            case 2:
                ((CastDialogFragment) obj).refreshRoutes();
                return;
            case 3:
                ((CastControllerFragment) obj).refreshUi();
                return;
            case 5:
                zzee.m.d("RemoteConnectionMediaRouterCallback.onRouteAdded.");
                ((zzee) obj).d(routeInfo.extras);
                return;
        }
    }

    @Override
    public void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CastDismissDialog) obj).refreshRoutes();
                return;
            case 1:
                ((CastPlaybackController) obj).setBusy(true);
                return;
            case 2:
                ((CastDialogFragment) obj).refreshRoutes();
                return;
            case 3:
                CastControllerFragment castControllerFragment = (CastControllerFragment) obj;
                // Looks for a provider route that is not yet a member of the selected route but
                // that its dynamic group controller reports as selected and that is not excluded;
                // the first such route triggers a selection refresh and metadata update instead of
                // the plain UI refresh. For example, with members A and B, provider routes A, B
                // and C, and C selected and not excluded, refreshSelection and updateMetadata run
                // and refreshUi is skipped.
                if (routeInfo == castControllerFragment.selectedRoute && MediaRouter.RouteInfo.getSelectedSession() != null) {
                    RouteProviderInfo provider = routeInfo.provider;
                    // MediaRouter throws unless it is called on the main thread, so this branch
                    // relies on callbacks arriving there.
                    MediaRouter.checkCallingThread();
                    Iterator it = Collections.unmodifiableList(provider.routes).iterator();
                    while (it.hasNext()) {
                        MediaRouter.RouteInfo routeInfo2 = (MediaRouter.RouteInfo) it.next();
                        if (Collections.unmodifiableList(castControllerFragment.selectedRoute.memberRoutes).contains(routeInfo2)) {
                            continue;
                        }
                        GroupRouteController dynamicGroupRouteController = castControllerFragment.selectedRoute.getDynamicGroupController();
                        if (dynamicGroupRouteController != null && dynamicGroupRouteController.isSelected(routeInfo2) && !castControllerFragment.excludedRoutes.contains(routeInfo2)) {
                            castControllerFragment.refreshSelection();
                            castControllerFragment.updateMetadata();
                            return;
                        }
                    }
                }
                castControllerFragment.refreshUi();
                return;
            case 4:
            default:
                return;
            case 5:
                zzee.m.d("RemoteConnectionMediaRouterCallback.onRouteChanged.");
                ((zzee) obj).d(routeInfo.extras);
                return;
        }
    }

    @Override
    public void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        Bundle bundle;
        switch (this.kind) {
            case 0:
                ((CastDismissDialog) this.target).refreshRoutes();
                return;
            case 1:
            case 4:
            default:
                return;
            case 2:
                ((CastDialogFragment) this.target).refreshRoutes();
                return;
            case 3:
                ((CastControllerFragment) this.target).refreshUi();
                return;
            case 5:
                zzee.m.d("RemoteConnectionMediaRouterCallback.onRouteRemoved.");
                // Nothing happens when the removed route carries no extras or no CastDevice can be
                // read from them.
                bundle = routeInfo.extras;
                if (bundle != null) {
                    CastDevice fromBundle = CastDevice.getFromBundle(bundle);
                    if (fromBundle != null) {
                        bundle.getString("com.google.android.gms.cast.EXTRA_RUNNING_RECEIVER_APP_ID");
                        zzee zzeeVar = (zzee) this.target;
                        String deviceId = fromBundle.getDeviceId();
                        // A device id with no entry in the target's f is passed to e; a device id
                        // that has an entry goes to handleKnownDevice instead.
                        if (zzeeVar.f.get(deviceId) == null) {
                            zzeeVar.e(fromBundle);
                            return;
                        } else {
                            CommandFactory.handleKnownDevice();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onRouteSelected(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kinds 0 and 2 close their dialog as soon as any route is selected; kinds 1, 4 and 5
            // reach the default branch and defer to the base class.
            case 0:
                ((CastDismissDialog) obj).dismiss();
                return;
            case 1:
            default:
                super.onRouteSelected(mediaRouter, routeInfo);
                return;
            case 2:
                ((CastDialogFragment) obj).dismiss();
                return;
            case 3:
                CastControllerFragment castControllerFragment = (CastControllerFragment) obj;
                // The route is stored before the refresh so that refreshSelection and
                // updateMetadata, and the selectedRoute comparison in onRouteChanged, see the new
                // selection.
                castControllerFragment.selectedRoute = routeInfo;
                castControllerFragment.refreshSelection();
                castControllerFragment.updateMetadata();
                return;
        }
    }

    @Override
    public void onRouteUnselected(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        CastDevice member;
        int i = this.kind;
        Object obj2 = this.target;
        // Kinds 0 and 5 are not listed and fall to the default branch, which defers to the base
        // class.
        switch (i) {
            case 1:
                ((CastPlaybackController) obj2).setBusy(false);
                return;
            case 2:
            default:
                super.onRouteUnselected(mediaRouter, routeInfo);
                return;
            case 3:
                ((CastControllerFragment) obj2).refreshUi();
                return;
            case 4:
                CastRemoteDisplayLocalService castRemoteDisplayLocalService = (CastRemoteDisplayLocalService) obj2;
                castRemoteDisplayLocalService.e("onRouteUnselected");
                if (castRemoteDisplayLocalService.v == null) {
                    castRemoteDisplayLocalService.e("onRouteUnselected, no device was selected");
                    return;
                }
                member = CastDevice.getFromBundle(routeInfo.extras);
                // The service is stopped only when the unselected route's device id equals the
                // stored device's id; a route without device extras, or with a different device,
                // is just recorded via e.
                if (member != null && member.getDeviceId().equals(castRemoteDisplayLocalService.v.getDeviceId())) {
                    CastRemoteDisplayLocalService.stopService();
                    return;
                }
                castRemoteDisplayLocalService.e("onRouteUnselected, device does not match");
                return;
        }
    }

    @Override
    public void onRouteVolumeChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                CastPlaybackController castPlaybackController = (CastPlaybackController) obj;
                ProgressBar volSeekbar = (SeekBar) castPlaybackController.volumeBars.get(routeInfo);
                int i2 = routeInfo.volume;
                // The bar of the route held in currentRoute is not updated, so an external volume
                // change never overwrites that bar; a route with no bar is ignored.
                if (volSeekbar != null && castPlaybackController.currentRoute != routeInfo) {
                    volSeekbar.setProgress(i2);
                }
                return;
            case 2:
            default:
                super.onRouteVolumeChanged(mediaRouter, routeInfo);
                return;
            case 3:
                CastControllerFragment castControllerFragment = (CastControllerFragment) obj;
                // No update is made while the changed route is pendingRoute. Otherwise the holder
                // is found by route id and takes its volume from its own item; a volume of 0 shows
                // as muted, and the slider moves to the same value.
                if (castControllerFragment.pendingRoute != routeInfo) {
                    CastVolumeViewHolder castVolumeViewHolder = (CastVolumeViewHolder) castControllerFragment.holders.get(routeInfo.id);
                    if (castVolumeViewHolder != null) {
                        int i5 = castVolumeViewHolder.item.volume;
                        castVolumeViewHolder.setMuted(i5 == 0);
                        castVolumeViewHolder.volumeSlider.setProgress(i5);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
