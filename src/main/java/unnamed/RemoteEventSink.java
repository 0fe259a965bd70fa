package unnamed;

import android.os.RemoteException;

/**
 * The remote media session a controller sends its commands to. caller identifies the sending
 * controller and sequence numbers the command.
 */
public interface RemoteEventSink {
    void moveMediaItem(Object caller, int sequence, int fromIndex, int toIndex) throws RemoteException;

    void removeMediaItems(Object caller, int sequence, int fromIndex, int toIndex) throws RemoteException;

    void setDeviceVolumeWithFlags(Object caller, int sequence, int volume, int flags) throws RemoteException;

    void seekToItem(Object caller, int sequence, int mediaItemIndex, long positionMs) throws RemoteException;

    void send(Object binder, int requestCode, boolean enabled, int flags) throws RemoteException;
}
