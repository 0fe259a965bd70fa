/*
 * Receives IMediaControllerCallback binder transactions and forwards each one to its owner as a
 * numbered event through postEvent. The owner is held weakly, so events that arrive after it has
 * been collected are dropped. Playback-state, repeat-mode and shuffle-mode calls go through the
 * interface methods, while codes 11 and 13 post directly from onTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub extends Binder implements ControllerCallbackInterface {
    /**
     * Read again on every event, because the owner may have been collected since the last one.
     */
    public final WeakReference ownerRef;

    public MediaControllerCallbackStub(final MediaControllerCallbackOwner owner) {
        // Registers this object under the descriptor, so a queryLocalInterface lookup in the same
        // process returns it directly.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        ownerRef = new WeakReference(owner);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each handled code first checks the caller's interface token with enforceInterface, which
        // throws SecurityException on a mismatch.
        switch (code) {
            case 3:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                // A leading int says whether a PlaybackStateCompat follows, and zero forwards
                // null. Transaction code 3 is posted as event 2.
                onPlaybackStateChanged(data.readInt() != 0 ? PlaybackStateCompat.CREATOR.createFromParcel(data) : null);
                return true;
            case 9:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onRepeatModeChanged(data.readInt());
                return true;
            case 11: {
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                // Code 11 carries a boolean encoded as a nonzero int.
                boolean extra = data.readInt() != 0;
                MediaControllerCallbackOwner owner = (MediaControllerCallbackOwner) ownerRef.get();
                if (owner != null) {
                    owner.postEvent(11, extra);
                }
                return true;
            }
            case 12:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onShuffleModeChanged(data.readInt());
                return true;
            case 13: {
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                MediaControllerCallbackOwner owner = (MediaControllerCallbackOwner) ownerRef.get();
                if (owner != null) {
                    // Code 13 has no payload, so it posts null.
                    owner.postEvent(13, null);
                }
                return true;
            }
            // Binder.INTERFACE_TRANSACTION: answer with the interface descriptor
            case 1598968902:
                // Throws NullPointerException when no reply parcel is supplied.
                reply.getClass();
                reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                return true;
            default:
                // Codes not listed here go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override // unnamed.ControllerCallbackInterface
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateParcel) {
        MediaControllerCallbackOwner owner = (MediaControllerCallbackOwner) ownerRef.get();
        if (owner != null) {
            owner.postEvent(2, playbackStateParcel);
        }
    }

    @Override // unnamed.ControllerCallbackInterface
    public final void onRepeatModeChanged(int extra) {
        MediaControllerCallbackOwner owner = (MediaControllerCallbackOwner) ownerRef.get();
        if (owner != null) {
            owner.postEvent(9, extra);
        }
    }

    @Override // unnamed.ControllerCallbackInterface
    public final void onShuffleModeChanged(int extra) {
        MediaControllerCallbackOwner owner = (MediaControllerCallbackOwner) ownerRef.get();
        if (owner != null) {
            owner.postEvent(12, extra);
        }
    }
}
