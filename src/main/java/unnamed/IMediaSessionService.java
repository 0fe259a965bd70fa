package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a media session service: a controller connects with its callback and a connection request.
 */
public interface IMediaSessionService extends IInterface {
    void connect(ServiceCallback caller, Bundle connectionRequest) throws RemoteException;
}
