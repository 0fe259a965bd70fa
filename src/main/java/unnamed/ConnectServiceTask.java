/*
 * Runnable that registers a connecting media client with the ChildLoader held by a MediaHelper.
 * The client's messenger binder is the key in the loader's connections map. The task builds a
 * ClientRecord with root hints from the loader and stores it. It then links the record to the
 * binder's death. If the loader has a session token, it sends the client a reply with code 1
 * carrying the root id, that token and the hints.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

public final class ConnectServiceTask implements Runnable {
    public final MediaHelper clientHolder;
    public final ServiceBinder callbacks;
    public final String clientPackage;
    public final int callingUid;
    public final int callingPid;

    public ConnectServiceTask(MediaHelper clientHolder, ServiceBinder callbacks, String clientPackage, int callingUid, int callingPid, Bundle rootHints) {
        this.clientHolder = clientHolder;
        this.callbacks = callbacks;
        this.clientPackage = clientPackage;
        this.callingUid = callingUid;
        this.callingPid = callingPid;
    }

    @Override
    public final void run() {
        ServiceBinder callbacks = this.callbacks;
        IBinder token = callbacks.messenger.getBinder();
        MediaHelper helper = this.clientHolder;
        ChildLoader loader = (ChildLoader) helper.delegate;
        // Any earlier record for the same binder is dropped first, so a reconnect replaces the old
        // entry rather than leaving it behind.
        loader.connections.remove(token);
        ChildLoader svc = (ChildLoader) helper.delegate;
        int uid = this.callingUid;
        int pid = this.callingPid;
        String pkg = this.clientPackage;
        ClientRecord client = new ClientRecord(svc, pkg, uid, pid, callbacks);
        client.rootHints = svc.rootHintsFor(pid, pkg);

        try {
            svc.connections.put(token, client);
            // linkToDeath takes the record itself as the death recipient, so the record is told if
            // the client process dies.
            token.linkToDeath(client, 0);
            MediaSessionCompat.Token mbToken = svc.token;
            // With no session token yet, the client stays registered but gets no reply.
            if (mbToken != null) {
                MutableStateHolder hints = client.rootHints;
                String rootId = (String) hints.rootId;
                Bundle extras = (Bundle) hints.extras;
                // A missing extras bundle becomes an empty one, so the service version can still
                // be added.
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putInt("extra_service_version", 2);
                Bundle response = new Bundle();
                response.putString("data_media_item_id", rootId);
                response.putParcelable("data_media_session_token", mbToken);
                response.putBundle("data_root_hints", extras);
                callbacks.send(1, response);
            }
        } catch (RemoteException remoteException) {
            // If linking or sending fails, the record stored above is removed, so the map keeps no
            // entry for a client that could not be reached.
            svc.connections.remove(token);
        }

    }
}
