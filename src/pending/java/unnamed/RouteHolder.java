package unnamed;

import android.media.MediaRouter;

public final class RouteHolder {
   public final MediaRouter.RouteInfo routeInfo;
   public final String routeId;
   public GroupRoute linkedInfo;

   public RouteHolder(final MediaRouter.RouteInfo routeInfo, final String routeId) {
      this.routeInfo = routeInfo;
      this.routeId = routeId;
   }
}
