/*
 * A media route that represents a group of other routes. refresh rebuilds the member list, the
 * per-member state map and the inherited selected set from a collection of RouteState records. It
 * then posts a change message through the global router's callback handler. isSelected answers
 * from the state map, and isFavorite checks the router's route list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SyncedGroup extends MediaRoute {
  public final ArrayList children = new ArrayList();
  /**
   * Maps each member route's uniqueId to its latest RouteState. The whole map is replaced on each
   * refresh.
   */
  public final ArrayMap states = new ArrayMap(0);

  public SyncedGroup(MediaRouteGroup mediaRouteGroup, String routeId, String uniqueId) {
    super(mediaRouteGroup, routeId, uniqueId, false);
  }

  public final boolean isFavorite() {
    // The main-thread check comes before the router's shared route list is read.
    GlobalRouter.ensureMainThread();
    GlobalRouter globalRouter = GlobalRouter.getInstance();
    return globalRouter.getRoutes().contains((Object)this);
  }

  /**
   * Routes with no RouteState recorded under their uniqueId count as unselected.
   */
  public final boolean isSelected(MediaRoute mediaRoute) {
    RouteState routeState = (RouteState) states.get(((MediaRoute)mediaRoute).uniqueId);
    if (routeState != null && ((RouteState)routeState).selected) {
      return true;
    }
    return false;
  }

  public final void refresh(Collection collection) {
    // All three collections are cleared first, so a refresh replaces the previous membership
    // rather than adding to it.
    this.selectedRoutes.clear();
    this.children.clear();
    this.states.clear();
    Iterator iterator = ((Iterable)collection).iterator();
    while (iterator.hasNext()) {
      RouteState routeState = (RouteState)iterator.next();
      String deviceId = routeState.descriptor.getId();
      MediaRoute route = this.provider.findRoute(deviceId);
      // Descriptors whose id the provider cannot resolve are skipped completely. They appear in
      // none of children, states or the selection.
      if (route == null) continue;
      this.children.add((Object)route);
      this.states.put(((MediaRoute)route).uniqueId, (Object)routeState);
      int state = routeState.state;
      // Only state values 2 and 3 put a member into selectedRoutes. Any other value leaves it as
      // an unselected child.
      if (state != 2 && state != 3) continue;
      this.selectedRoutes.add((Object)route);
    }
    // Once the rebuild is finished, message 259 is posted with this group on the router's callback
    // handler, so listeners see the complete new state.
    GlobalRouter globalRouter = GlobalRouter.getInstance();
    ((GlobalRouter)globalRouter).callbackHandler.post(259, this);
  }
}
