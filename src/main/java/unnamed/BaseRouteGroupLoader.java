/*
 * Delivers a group route and its item list to a listener on an executor, or holds them until an
 * executor is set.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class BaseRouteGroupLoader extends BaseRouteController {
    /**
     * Guards the executor, listener and pending fields.
     */
    public final Object lock = new Object();
    public Executor executor;
    public ValueHolder listener;
    public MediaRouteDescriptor pendingGroupRoute;
    public ArrayList pendingList;

    /**
     * A null route is reported and dropped. Under the lock, with an executor the work is queued at
     * once; otherwise the route and a copy of the list replace any earlier pending pair.
     */
    public final void routeGroup(MediaRouteDescriptor groupRoute, ArrayList list) {
        if (groupRoute == null) {
            CoroutineErrors.reportError("groupRoute must not be null");
            return;
        }
        synchronized (this.lock) {
            if (this.executor != null) {
                Executor executor = this.executor;
                ValueHolder listener = this.listener;
                executor.execute(new MetadataUpdateTask(this, listener, groupRoute, list, 6));
            } else {
                this.pendingGroupRoute = groupRoute;
                this.pendingList = new ArrayList<>(list);
            }
        }
    }

    public String getRouteKey() {
        return null;
    }

    public String getRouteName() {
        return null;
    }

    public abstract void onGroupError(String msg);

    public abstract void onGroupLoaded(String key);

    public abstract void onItemsReady(ArrayList list);
}
