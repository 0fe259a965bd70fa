package unnamed;

import android.app.Service;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A media browser service: it keeps its connected clients by their callbacks binder, answers each
 * with a root, and loads the children of a parent id for a client's subscription.
 */
public abstract class ChildLoader extends Service {
    /** Each connected client's record, by the binder of its callbacks. */
    public final HashMap connections = new HashMap();
    /** The session token sent to each client that connects; none is sent while it is null. */
    public MediaSessionCompat.Token token;

    /** The root (rootId, extras) offered to the client, or null to refuse it. */
    public abstract MutableStateHolder rootHintsFor(int pid, String pkg);

    /** Loads the children of parentId into result, now or after detaching it. */
    public abstract void loadChildren(String parentId, DeferredResult result);

    /**
     * Loads parentId's children for a client's subscription and sends them to that client, paged by
     * its options unless the load applied them itself.
     */
    public void performLoadChildren(String parentId, ClientRecord record, Bundle options) {
        DeferredResult result = new DeferredResult(parentId) {
            @Override
            public void onResult(Object items) {
                ServiceBinder binder = record.serviceBinder;
                // A client that disconnected or reconnected meanwhile gets nothing.
                if (connections.get(binder.callbacks.getBinder()) != record) {
                    return;
                }
                List list = (List) items;
                if (list != null && (pendingCount & 1) != 0) {
                    list = applyOptions(list, options);
                }
                Bundle data = new Bundle();
                data.putString("data_media_item_id", parentId);
                data.putBundle("data_options", options);
                if (list != null) {
                    data.putParcelableArrayList("data_media_item_list", new ArrayList(list));
                }
                try {
                    binder.send(3, data);
                } catch (RemoteException e) {
                    Logger2.error("Calling onLoadChildren() failed for id=" + parentId + " package=" + record.pkg);
                }
            }
        };
        if (options != null) {
            result.pendingCount = 1;
        }
        loadChildren(parentId, result);
        if (!result.isFinished()) {
            throw new IllegalStateException("onLoadChildren must call detach() or sendResult() before returning for package="
                    + record.pkg + " id=" + parentId);
        }
    }

    /**
     * The page of list that options ask for (PAGE and PAGE_SIZE), or the whole list when they ask
     * for none. For example, page 1 of size 10 is items 10 to 19; a page past the end is empty.
     */
    public static List applyOptions(List list, Bundle options) {
        if (list == null) {
            return null;
        }
        int page = options.getInt("android.media.browse.extra.PAGE", -1);
        int pageSize = options.getInt("android.media.browse.extra.PAGE_SIZE", -1);
        if (page == -1 && pageSize == -1) {
            return list;
        }
        int from = pageSize * page;
        if (page < 0 || pageSize < 1 || from >= list.size()) {
            return Collections.EMPTY_LIST;
        }
        return list.subList(from, Math.min(from + pageSize, list.size()));
    }
}
