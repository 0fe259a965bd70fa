package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The media controller as the session copy sees it: the implementation it forwards to, the
 * listener told of session events, and the handler of the application thread it must be used on.
 */
public final class MediaController {
    public final PlaybackPlayer player;
    public final MediaControllerListener callback;
    public final Handler handler;

    public MediaController(PlaybackPlayer player, MediaControllerListener callback, Looper applicationLooper) {
        this.player = player;
        this.callback = callback;
        this.handler = new Handler(applicationLooper);
    }

    /**
     * Runs runnable on the application thread: at once when already on it, else posted there.
     */
    public void post(Runnable runnable) {
        if (Looper.myLooper() == this.handler.getLooper()) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    public void checkApplicationThread() {
        if (Looper.myLooper() != this.handler.getLooper()) {
            throw new IllegalStateException("MediaController method is called from a wrong thread.");
        }
    }

    /** Releases the implementation; afterwards the controller is no longer connected. */
    public void release() {
        this.player.release();
    }
}
