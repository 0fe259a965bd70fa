/*
 * Pairs a platform MediaRouter route with its string id and a MediaRouteDescriptor that stays null
 * until linkedInfo is assigned.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouteDescriptor;

import android.media.MediaRouter;

public final class RouteHolder {
   public final MediaRouter.RouteInfo routeInfo;
   public final String routeId;
   public MediaRouteDescriptor linkedInfo;

   public RouteHolder(final MediaRouter.RouteInfo routeInfo, final String routeId) {
      this.routeInfo = routeInfo;
      this.routeId = routeId;
   }
}
