/*
 * Declares the commands a controller can send its remote media session: playback control, seeking,
 * playlist edits, device and player volume, and custom commands. Every method declares
 * RemoteException, so any call may fail across the process boundary and callers must handle that.
 * All members but one take the sending controller and a sequence number first; the four-argument
 * send overload takes a binder and a request code instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The remote media session a controller sends its commands to. caller identifies the sending
 * controller and sequence numbers the command.
 */
public interface RemoteEventSink {
    void moveMediaItem(Object caller, int sequence, int fromIndex, int toIndex) throws RemoteException;

    void removeMediaItems(Object caller, int sequence, int fromIndex, int toIndex) throws RemoteException;

    /**
     * The flags go with an absolute volume, unlike increaseDeviceVolume and decreaseDeviceVolume,
     * which take no arguments beyond caller and sequence.
     */
    void setDeviceVolumeWithFlags(Object caller, int sequence, int volume, int flags) throws RemoteException;

    /**
     * positionMs is a position in milliseconds within the item at mediaItemIndex.
     */
    void seekToItem(Object caller, int sequence, int mediaItemIndex, long positionMs) throws RemoteException;

    /**
     * This overload carries no caller or sequence; its parameter types keep it apart from the
     * three-argument send that delivers a result.
     */
    void send(Object binder, int requestCode, boolean enabled, int flags) throws RemoteException;

    /** Hands the session the result of a command it sent to this controller. */
    void send(Object caller, int sequence, Bundle result) throws RemoteException;

    void sendCommand(Object caller, int sequence, Bundle command) throws RemoteException;

    /**
     * sendCommand is the same call without args and the progressUpdates switch.
     */
    void sendCommandWithExtras(Object caller, int sequence, Bundle command, Bundle args, boolean progressUpdates) throws RemoteException;

    void onVolumeChanged(Object caller, int sequence, int value) throws RemoteException;

    void onMuteChanged(Object caller, int sequence, int value) throws RemoteException;

    void onVolumeAdjusted(Object caller, int sequence, int value) throws RemoteException;

    void onVolumeEvent(Object caller, int sequence, int value) throws RemoteException;

    void onVolumeRequested(Object caller, int sequence, int value) throws RemoteException;

    void onStreamChanged(Object caller, int sequence, int value) throws RemoteException;

    void addMediaItem(Object caller, int sequence, int index, Bundle mediaItem) throws RemoteException;

    void replaceMediaItem(Object caller, int sequence, int index, Bundle mediaItem) throws RemoteException;

    void removeMediaItem(Object caller, int sequence, int index) throws RemoteException;

    /**
     * The items arrive as an IBinder, unlike addMediaItem and replaceMediaItem, which pass their
     * single item as a Bundle.
     */
    void sendItems(Object caller, int sequence, int index, IBinder mediaItems) throws RemoteException;

    void play(Object caller, int sequence) throws RemoteException;

    void pause(Object caller, int sequence) throws RemoteException;

    void prepare(Object caller, int sequence) throws RemoteException;

    void stop(Object caller, int sequence) throws RemoteException;

    void seekToDefaultPosition(Object caller, int sequence) throws RemoteException;

    void seekBack(Object caller, int sequence) throws RemoteException;

    void seekForward(Object caller, int sequence) throws RemoteException;

    void seekToPreviousMediaItem(Object caller, int sequence) throws RemoteException;

    void seekToNextMediaItem(Object caller, int sequence) throws RemoteException;

    void seekToPrevious(Object caller, int sequence) throws RemoteException;

    void seekToNext(Object caller, int sequence) throws RemoteException;

    void clearMediaItems(Object caller, int sequence) throws RemoteException;

    void increaseDeviceVolume(Object caller, int sequence) throws RemoteException;

    void decreaseDeviceVolume(Object caller, int sequence) throws RemoteException;

    void mute(Object caller, int sequence) throws RemoteException;

    /**
     * This volume is a float, unlike the int level of setDeviceVolumeWithFlags.
     */
    void setVolume(Object caller, int sequence, float volume) throws RemoteException;
}
