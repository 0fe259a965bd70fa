/*
 * Contract for switching audio-only playback and attaching or clearing the video surface.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.view.Surface;

public interface LocalVideoPlaybackClient {
    boolean isAudioOnlyPlaybackEnabled();

    void setAudioOnlyPlaybackEnabled(boolean enabled);

    boolean setVideoSurface(Surface surface);
}
