package unnamed;

import android.os.IInterface;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * The session events a media controller callback binder (IMediaControllerCallback) receives, as
 * MediaControllerCallbackStub answers them. Not the mediarouter dialog's MediaControllerCallback.
 */
public interface ControllerCallbackInterface extends IInterface {
    void onPlaybackStateChanged(PlaybackStateCompat state);

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeChanged(int shuffleMode);
}
