/*
 * Answers media browser child-load requests with a null result while the host's current connection
 * is recorded as pending.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

public final class MediaBrowserChildrenLoader extends BrowserServiceBase {
    public final BrowserServiceHost this$0;

    public MediaBrowserChildrenLoader(BrowserServiceHost host, Context context) {
        super(host, context);
        this.this$0 = host;
    }

    @Override
    public final void onLoadChildren(String str, MediaBrowserService.Result result, Bundle bundle) {
        BundleHelper.validate(bundle);
        ServiceState serviceState = this.this$0.serviceState;
        ConnectionRecord connectionRecord = serviceState.connection;
        MediaHelper mediaHelper = new MediaHelper(6, result);
        // The pending connection is set just before sendResult and cleared right after, so it is
        // non-null only while the result is being sent.
        serviceState.pendingConnection = connectionRecord;
        mediaHelper.sendResult(null);
        serviceState.pendingConnection = null;
        serviceState.pendingConnection = null;
    }
}
