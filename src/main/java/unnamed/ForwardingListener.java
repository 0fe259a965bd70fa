/*
 * Relays list events to a RadioPlaybackFailureHandler. An index goes to its onRetryCountChanged
 * function and a selected URI goes to its recordStreamUri function, both invoked immediately on
 * each call.
 */
package unnamed;

import android.net.Uri;

/**
 * Forwards index and URI notifications to the host's callbacks.
 */
public final class ForwardingListener implements IndexListener, UriListener {
    public final RadioPlaybackFailureHandler host;

    public ForwardingListener(RadioPlaybackFailureHandler host) {
        this.host = host;
    }

    @Override
    public void onIndex(int index) {
        host.onRetryCountChanged.invoke(index);
    }

    @Override
    public void onUriSelected(Uri uri) {
        host.recordStreamUri.invoke(uri);
    }
}
