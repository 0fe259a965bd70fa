package unnamed;

import android.os.Message;

/**
 * A message obtained from a MessageHandler's handler, sent once.
 */
public final class HandlerMessage {
    public Message message;

    /** Sends the message to its handler and forgets it. */
    public void sendToTarget() {
        Message target = this.message;
        target.getClass();
        target.sendToTarget();
        this.message = null;
    }
}
