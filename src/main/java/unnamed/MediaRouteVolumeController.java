/*
 * Passes volume requests straight to an android.media.MediaRouter route: setVolume asks for an
 * absolute level, updateVolume for an incremental change.
 */
package unnamed;

import android.media.MediaRouter;

public final class MediaRouteVolumeController extends BaseRouteController {
    public final MediaRouter.RouteInfo routeInfo;

    public MediaRouteVolumeController(MediaRouter.RouteInfo routeInfo) {
        this.routeInfo = routeInfo;
    }

    @Override
    public final void setVolume(int i) {
        this.routeInfo.requestSetVolume(i);
    }

    @Override
    public final void updateVolume(int i) {
        this.routeInfo.requestUpdateVolume(i);
    }
}
