/*
 * Delivers one Cast message to the callback registered for its namespace, looked up in the
 * channel's Z map when the task runs. The map is read while holding its lock, and the callback
 * runs after the lock is released. Messages whose namespace has no callback are logged and
 * dropped.
 */
package unnamed;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.internal.zzx;

public final class MessageDispatchTask implements Runnable {
    public final zzx channel;
    public final String namespace;
    public final String message;

    public MessageDispatchTask(CastChannels castChannels, zzx channel, String namespace, String message) {
        this.channel = channel;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        Cast.MessageReceivedCallback messageReceivedCallback;
        synchronized (this.channel.Z) {
            messageReceivedCallback = (Cast.MessageReceivedCallback) this.channel.Z.get(this.namespace);
        }
        if (messageReceivedCallback != null) {
            // X is passed as the first argument of the callback.
            messageReceivedCallback.onMessageReceived(this.channel.X, this.namespace, this.message);
        } else {
            zzx.t0.d("Discarded message for unknown namespace '%s'", this.namespace);
        }
    }
}
