package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.mediarouter.media.MediaRouter;

/**
 * Takes the provider's replies to a session's requests: what 3 is a result and 4 an error for the
 * request whose id is arg1; each callback is answered once.
 */
public final class MediaRouteReplyHandler extends Handler {
    public final MediaRouteControllerSession session;

    public MediaRouteReplyHandler(MediaRouteControllerSession session) {
        super(Looper.getMainLooper());
        this.session = session;
    }

    @Override
    public void handleMessage(Message msg) {
        MediaRouter.ControlRequestCallback callback = (MediaRouter.ControlRequestCallback) this.session.requestCallbacks.get(msg.arg1);
        if (callback == null) {
            return;
        }
        this.session.requestCallbacks.remove(msg.arg1);
        Bundle data = msg.peekData();
        if (msg.what == 3) {
            callback.onResult((Bundle) msg.obj);
        } else if (msg.what == 4) {
            callback.onError(data == null ? null : data.getString("error"), (Bundle) msg.obj);
        }
    }
}
