package unnamed;

import android.os.Message;

/**
 * A pooled holder of one Handler message, handed out by MessageSender.
 */
public final class PooledMessage {
    /** The wrapped message; null while the holder sits in the pool. */
    public Message message;

    /** Sends the message to its handler and returns this holder to the pool. */
    public void sendToTarget() {
        message.sendToTarget();
        recycle();
    }

    /** Clears the message and puts this holder back into the shared pool. */
    public void recycle() {
        message = null;
        synchronized (MessageSender.messagePool) {
            if (MessageSender.messagePool.size() < 50) {
                MessageSender.messagePool.add(this);
            }
        }
    }
}
