package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The messenger through which a media browser service answers one client (also reached as
 * callbacks).
 */
public final class ServiceBinder {
    /** The version of the service side of the protocol. */
    public static final int SERVICE_VERSION = 2;

    public final Messenger messenger;
    public final Messenger callbacks;

    public ServiceBinder(Messenger messenger) {
        this.messenger = messenger;
        this.callbacks = messenger;
    }

    /** Sends message what with data to the client. */
    public void send(int what, Bundle data) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = SERVICE_VERSION;
        message.setData(data);
        messenger.send(message);
    }
}
