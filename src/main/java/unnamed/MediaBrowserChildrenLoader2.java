/*
 * Answers a media browser's request for a node's children. It wraps the framework Result in a
 * holder and hands it to the host service's loader, along with a callback that is told to expect
 * exactly one pending load.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaBrowserChildrenLoader2 extends BrowserServiceBase {
    public final PlaybackService host;

    public MediaBrowserChildrenLoader2(PlaybackService host, Context context) {
        super(host, context);
        this.host = host;
    }

    @Override
    public final void onLoadChildren(String parentId, MediaBrowserService.Result result, Bundle options) {
        // Sets the class loader on the options Bundle so that parcelable extras in it can be
        // unpacked.
        MediaSessionCompat.ensureClassLoader(options);
        PlaybackService host = this.host;
        ChildLoader childLoader = host.loader;
        ProductQueryBuilder resultWrapper = new ProductQueryBuilder();
        resultWrapper.result = result;
        DeferredResult childrenCallback = new ChildrenResult(host, parentId, resultWrapper, options);

        // The count of one matches the single loadChildren call that follows.
        childrenCallback.pendingCount = 1;
        childLoader.loadChildren(parentId, childrenCallback);
    }

}
