package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework media browser service through which a {@link ChildLoader} serves the clients that
 * bind to it without a messenger: it asks the loader for the root and the children.
 */
public class BrowserServiceBase extends MediaBrowserService {
    public final MessengerConnection connection;

    public BrowserServiceBase(MessengerConnection connection, Context context) {
        this.connection = connection;
        attachBaseContext(context);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        MutableStateHolder root = this.connection.config.rootHintsFor(clientUid, clientPackageName);
        return root == null ? null : new BrowserRoot((String) root.rootId, (Bundle) root.extras);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<android.media.browse.MediaBrowser.MediaItem>> result) {
        ProductQueryBuilder resultHolder = new ProductQueryBuilder();
        resultHolder.result = result;
        DeferredResult children = new DeferredResult(parentId) {
            @Override
            public void detach2() {
                result.detach();
            }

            @Override
            public void onResult(Object items) {
                if (items == null) {
                    resultHolder.sendResult(null);
                    return;
                }
                // A compat item is written as the framework item is read: its flags, then its
                // description.
                List<android.media.browse.MediaBrowser.MediaItem> list = new ArrayList<>();
                for (MediaBrowserCompat.MediaItem item : (List<MediaBrowserCompat.MediaItem>) items) {
                    Parcel parcel = Parcel.obtain();
                    item.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    list.add(android.media.browse.MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
                resultHolder.sendResult(list);
            }
        };
        this.connection.config.loadChildren(parentId, children);
    }
}
