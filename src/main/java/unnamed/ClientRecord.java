package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;

/**
 * A client connected to the media browser service: who it is, how to reach it, the root it was
 * given and its subscriptions by parent id. When its process dies, its connection is dropped.
 */
public final class ClientRecord implements IBinder.DeathRecipient {
    public final ChildLoader service;
    public final String pkg;
    public final int uid;
    public final int pid;
    public final ServiceBinder serviceBinder;
    public MutableStateHolder rootHints;
    /** Each parent id's subscriptions of this client. */
    public final HashMap subscriptions = new HashMap();

    public ClientRecord(ChildLoader service, String pkg, int uid, int pid, ServiceBinder serviceBinder) {
        this.service = service;
        this.pkg = pkg;
        this.uid = uid;
        this.pid = pid;
        this.serviceBinder = serviceBinder;
    }

    @Override
    public final void binderDied() {
        // The service's maps are touched on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> service.connections.remove(serviceBinder.callbacks.getBinder()));
    }
}
