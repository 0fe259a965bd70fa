/*
 * Runnable that drops one client's ClientRecord from the ChildLoader delegate's connections map,
 * keyed by the IBinder of the holder's callbacks, and unlinks that record as a death recipient.
 * Both modes remove by the same key. Mode 0 unlinks from the binder held by the removed record's
 * own serviceBinder, while other modes unlink from the key binder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathRecipientRemover implements Runnable {
    public final int mode;
    public final ServiceBinder binderHolder;
    public final MediaHelper owner;

    public BinderDeathRecipientRemover(MediaHelper mediaSessionExt, ServiceBinder binderHolder, int i) {
        this.mode = i;
        this.owner = mediaSessionExt;
        this.binderHolder = binderHolder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // owner.delegate must be a ChildLoader, or the cast throws ClassCastException before
        // anything is removed.
        ChildLoader mediaBrowserServiceLegacy = (ChildLoader) owner.delegate;
        ServiceBinder bindHolder = this.binderHolder;
        switch (mode) {
            case 0:
                IBinder token = bindHolder.callbacks.getBinder();
                ClientRecord connection = (ClientRecord) mediaBrowserServiceLegacy.connections.remove(token);
                // remove returns null when no record is stored under this binder, so there is
                // nothing to unlink.
                if (connection != null) {
                    ((ServiceBinder) connection.serviceBinder).callbacks.getBinder().unlinkToDeath(connection, 0);
                }
                return;
            default:
                IBinder binder = bindHolder.callbacks.getBinder();
                ClientRecord connection2 = (ClientRecord) mediaBrowserServiceLegacy.connections.remove(binder);
                // The flags value 0 is passed as given to unlinkToDeath.
                if (connection2 != null) {
                    binder.unlinkToDeath(connection2, 0);
                }
                return;
        }
    }
}
