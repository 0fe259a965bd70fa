/*
 * Handles the result of a Cast remote media request. While the controller still has a session, it
 * passes itself to the controller and then notifies the controller's listener.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

public final class MediaClientResultCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastPlaybackController controller;

    public MediaClientResultCallback(CastPlaybackController controller) {
        this.controller = controller;
    }

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
        CastPlaybackController controller = this.controller;
        // A result that arrives after the session has become null is dropped, with no handling and
        // no listener update.
        if (controller.session != null) {
            controller.handleResult(this);
            controller.listener.onUpdate();
        }
    }
}
