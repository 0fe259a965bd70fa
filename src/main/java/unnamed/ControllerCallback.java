package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * How the session copy reaches one connected controller (media3-session's controller callback):
 * custom commands and the results of its requests. Each call crosses to the controller's process,
 * whose binder tells the controllers apart.
 */
public interface ControllerCallback extends IInterface {
    /** Sends the controller a custom command under the given sequence number. */
    void sendCustomCommand(int sequence, CustomCommand command) throws RemoteException;

    /** Tells the controller the result of its request with that sequence number. */
    void onSessionResult(int sequence, SessionError result) throws RemoteException;
}
