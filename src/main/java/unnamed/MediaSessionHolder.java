package unnamed;

import android.os.RemoteException;

/**
 * The binder-side stub of a media session: the session it serves, the controllers connected to
 * it, the state that tells whether the session finished initializing, the callback told of player
 * changes and the platform session kept for older controllers.
 */
public final class MediaSessionHolder {

    /** Holds the session's initialization state once it is set. */
    public static final class Initializer {
        public volatile Object value;
    }

    /** Told when the session's player is replaced. */
    public interface BroadcastCallback {
        void onPlayerChanged(int sequence, WrappedPlayer player) throws RemoteException;
    }

    /** The platform session that older controllers talk to. */
    public static final class CompatSession {
        public Object impl;
    }

    public final MediaSessionServiceImpl sessionImpl;
    public final ConnectionManager connections;
    public final Initializer initializer = new Initializer();
    public BroadcastCallback broadcastCallback;
    public final CompatSession compatSession = new CompatSession();

    public MediaSessionHolder(MediaSessionServiceImpl sessionImpl, ConnectionManager connections) {
        this.sessionImpl = sessionImpl;
        this.connections = connections;
    }

    /** The connected controller that identity belongs to, or null. */
    public final ControllerRequest getController(ServiceIdentity identity) {
        return connections.getController(identity);
    }
}
