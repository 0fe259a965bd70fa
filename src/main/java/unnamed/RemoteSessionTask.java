package unnamed;

import android.os.RemoteException;

/**
 * A command a controller sends to its remote session, run against the session with the call's
 * sequence number.
 */
public interface RemoteSessionTask {
    void dispatch(RemoteEventSink session, int sequence) throws RemoteException;
}
