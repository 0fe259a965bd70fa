package unnamed;

import android.os.Handler;

/** TaskDispatcher kind 26's session: cancelling tells its callback and clears its handler. No code of the program builds that kind. */
public final class CallbackSession {
    public final StatusCallback callback;
    public Handler handler;

    public CallbackSession(StatusCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }
}
