/*
 * Switches the media session to local playback on the controller's stream and clears the stored
 * callback handle.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public final class PlaybackToLocalSync {
    public final MediaRouterSession controller;
    public OwnedSpan callbackHandle;
    public final MediaSessionCompat session;

    public PlaybackToLocalSync(MediaRouterSession mediaRouterSession, MediaSessionCompat mediaSessionCompat) {
        this.controller = mediaRouterSession;
        this.session = mediaSessionCompat;
    }

    public final void resetPlaybackToLocal() {
        // playbackStream is read at call time, so controller.playbackInfo must be set, or this
        // throws.
        this.session.setPlaybackToLocal(this.controller.playbackInfo.playbackStream);
        this.callbackHandle = null;
    }
}
