/*
 * Wraps an Android Handler. post, send and remove calls go straight to it. The obtainMessage
 * variants take a PooledMessage from the static messagePool, or create a new one, and attach a
 * Handler Message to it. The pool is shared by every instance and guarded by synchronizing on the
 * list itself.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Thin wrapper over an Android Handler that hands out pooled PooledMessage wrappers.
 */
public final class MessageSender {
    public final Handler handler;

    public final void post(Runnable command) {
        this.handler.post(command);
    }

    public final void removeMessages(int what) {
        // A what of 0 is rejected by checkStateBoolean before any messages are removed.
        CodeUtils.checkStateBoolean(what != 0);
        this.handler.removeMessages(what);
    }

    public final void sendEmptyMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }

    public final void sendEmptyMessageDelayed(int what, int delayMs) {
        this.handler.sendEmptyMessageDelayed(what, delayMs);
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage messageInstance = obtain();
        messageInstance.message = this.handler.obtainMessage(i, obj);
        return messageInstance;
    }

    /**
     * Argument order differs from Handler: obj comes first, then i becomes what, i2 arg1 and i3
     * arg2.
     */
    public final PooledMessage obtainMessageWithArgs(Object obj, int i, int i2, int i3) {
        PooledMessage messageInstance = obtain();
        messageInstance.message = this.handler.obtainMessage(i, i2, i3, obj);
        return messageInstance;
    }

    public MessageSender(Handler handler) {
        this.handler = handler;
    }

    /**
     * Static, so all senders share one pool; 50 is only the initial capacity, not a limit.
     */
    public static final ArrayList messagePool = new ArrayList<>(50);

    // Reuses a pooled instance when one is available.
    public static PooledMessage obtain() {
        PooledMessage m;
        ArrayList pool = MessageSender.messagePool;
        synchronized (pool) {
            // Taking from the end keeps removal cheap; an empty pool yields a fresh instance.
            m = pool.isEmpty() ? new PooledMessage() : (PooledMessage) pool.remove(pool.size() - 1);
        }
        return m;
    }
}
