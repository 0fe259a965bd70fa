/*
 * Declares the calls a remote peer can make back through this binder interface, each carrying int
 * codes, Bundles or a PendingIntent. Every method may throw RemoteException, so implementations
 * and callers must expect failures when a call crosses a process boundary.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onStateUpdate(Bundle bundle, boolean z, int i) throws RemoteException;

    void onCodeA(int i) throws RemoteException;

    void onCodeB(int i, int i2, int i3) throws RemoteException;

    void onDone() throws RemoteException;

    void onEventA(int i, Bundle bundle) throws RemoteException;

    void onEventB(int i, Bundle bundle, Bundle bundle2) throws RemoteException;

    void onEventE(int i, Bundle bundle, Bundle bundle2) throws RemoteException;

    void onEventK(int i, Bundle bundle) throws RemoteException;

    void onEventN(int i, Bundle bundle) throws RemoteException;

    void onEventW(int i, Bundle bundle) throws RemoteException;

    void onEventZ(int i, Bundle bundle) throws RemoteException;

    void onIntentC(int i, PendingIntent pendingIntent) throws RemoteException;
}
