package unnamed;

import android.os.Handler;

/**
 * The player's handler for one thread: commands are obtained from its handler and sent as
 * HandlerMessages.
 */
public final class MessageHandler {
    public final Handler handler;

    public MessageHandler(Handler handler) {
        this.handler = handler;
    }

    /** An empty message; the caller sets its android.os.Message and sends it. */
    public static HandlerMessage newMessage() {
        return new HandlerMessage();
    }
}
