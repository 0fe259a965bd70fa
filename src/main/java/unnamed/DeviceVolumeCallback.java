/*
 * Carries a volume value from its BinderHolder owner to either a remote event sink or a player
 * listener, with kind choosing the call. dispatch forwards the owner's stub, the caller's sequence
 * number and the stored value to the sink method for that kind. Kinds without a case of their own
 * go to onVolumeEvent. invoke reports the value to a Player.Listener as the device volume,
 * together with the owner's current muted flag.
 */
package unnamed;

import androidx.media3.common.Player;

import android.os.RemoteException;

public final class DeviceVolumeCallback implements RemoteSessionTask, Invoker {
    /**
     * Selects the sink method in dispatch; invoke makes the same call for every kind.
     */
    public final int kind;
    public final BinderHolder owner;
    /**
     * Passed as the last argument of every sink call and as the volume in onDeviceVolumeChanged.
     */
    public final int volume;

    public DeviceVolumeCallback(BinderHolder binderHolder, int i, int i2) {
        this.kind = i2;
        this.owner = binderHolder;
        this.volume = i;
    }

    @Override
    public void dispatch(RemoteEventSink parcelSink, int i) throws RemoteException {
        int i2 = this.kind;
        int i3 = this.volume;
        BinderHolder binderHolder = this.owner;
        switch (i2) {
            case 0:
                parcelSink.onVolumeChanged(binderHolder.stub, i, i3);
                break;
            case 1:
                parcelSink.onMuteChanged(binderHolder.stub, i, i3);
                break;
            case 2:
                parcelSink.onVolumeAdjusted(binderHolder.stub, i, i3);
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            default:
                parcelSink.onVolumeEvent(binderHolder.stub, i, i3);
                break;
            case 4:
                parcelSink.onVolumeRequested(binderHolder.stub, i, i3);
                break;
            case 7:
                parcelSink.onStreamChanged(binderHolder.stub, i, i3);
                break;
        }
    }

    @Override // unnamed.Invoker
    public void invoke(Object obj) {
        int i = this.kind;
        int i2 = this.volume;
        BinderHolder binderHolder = this.owner;
        Player.Listener playerListener = (Player.Listener) obj;
        switch (i) {
            case 3:
                // The muted flag is read from the owner at call time, not captured when this
                // object was built.
                playerListener.onDeviceVolumeChanged(i2, binderHolder.deviceState.deviceMuted);
                break;
            case 5:
                playerListener.onDeviceVolumeChanged(i2, binderHolder.deviceState.deviceMuted);
                break;
            case 6:
                playerListener.onDeviceVolumeChanged(i2, binderHolder.deviceState.deviceMuted);
                break;
            case 9:
                playerListener.onDeviceVolumeChanged(i2, binderHolder.deviceState.deviceMuted);
                break;
            case 10:
                playerListener.onDeviceVolumeChanged(i2, binderHolder.deviceState.deviceMuted);
                break;
            default:
                playerListener.onDeviceVolumeChanged(i2, binderHolder.deviceState.deviceMuted);
                break;
        }
    }
}
