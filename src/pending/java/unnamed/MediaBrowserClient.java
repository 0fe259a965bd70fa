/*
 * Wraps a platform MediaBrowser for a given service component. The constructor builds the root
 * hints, adding client version 1 and the caller's process id, points the serviceConnection's
 * internalCallback at this client, and creates the MediaBrowser with that connection's
 * frameworkCallback. serviceMessenger, serviceHandle and remoteCallbackHolder start null and are
 * not set by the constructor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;

import java.util.Objects;

public class MediaBrowserClient {
    public final Context context;
    public final MediaBrowser mediaBrowser;
    public final Bundle rootHints;
    public final BrowserCallbacks browserCallbacks = new BrowserCallbacks(this);
    public Messenger serviceMessenger;
    public final ArrayMap subscriptions = new ArrayMap(0);
    public BrowserServiceHandle serviceHandle;

    public MediaBrowserClient(Context context, ComponentName serviceComponent, TypedHolder serviceConnection, Bundle rootHints) {
        this.context = context;
        if (rootHints != null) {
            // The Bundle copy keeps the two added ints out of the caller's bundle.
            this.rootHints = new Bundle(rootHints);
        } else {
            this.rootHints = new Bundle();
        }
        this.rootHints.putInt("extra_client_version", 1);
        this.rootHints.putInt("extra_calling_pid", android.os.Process.myPid());
        // The back-link is set before the MediaBrowser is created.
        serviceConnection.internalCallback = this;
        // A null frameworkCallback throws NullPointerException here, so no MediaBrowser is created
        // without one.
        this.mediaBrowser = new MediaBrowser(context, serviceComponent, Objects.requireNonNull((FrameworkConnectionCallback) serviceConnection.frameworkCallback), this.rootHints);
    }

    public RemoteCallbackHolder remoteCallbackHolder;

}
