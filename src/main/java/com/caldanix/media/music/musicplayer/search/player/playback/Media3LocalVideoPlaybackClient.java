/*
 * Implements the video client over the shared controller store. The audio-only setting is read and
 * written under the same preference key, default on. A change to it is pushed to the controller by
 * turning video track selection off or on. setVideoSurface hands the surface to the controller,
 * clearing the video output when the surface is null.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.Unit;
import android.view.Surface;

import unnamed.MessageFormatter;
import androidx.media3.session.MediaController;
import unnamed.SettingsManager;

public final class Media3LocalVideoPlaybackClient implements LocalVideoPlaybackClient {
    @Override
    public boolean isAudioOnlyPlaybackEnabled() {
        return MessageFormatter.getBoolean("pref_audio_only_playback", true);
    }

    @Override
    public void setAudioOnlyPlaybackEnabled(boolean enabled) {
        // Saved before the controller work, so the setting is stored whatever the connection
        // state.
        SettingsManager.putBooleanPref("pref_audio_only_playback", enabled);
        Media3LocalPlaybackControllerStore.INSTANCE.runWhenConnected(controller -> {
            MediaController playbackService2 = controller;
            // Track type 2 is video.
            playbackService2.setTrackSelectionParameters(playbackService2.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(2, enabled).build());
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean setVideoSurface(final Surface surface) {
        Media3LocalPlaybackControllerStore media3LocalPlaybackControllerStore = Media3LocalPlaybackControllerStore.INSTANCE;
        // Captured before scheduling, so the result tells whether a controller was connected at
        // call time, not whether the surface was applied.
        boolean zIsConnected = media3LocalPlaybackControllerStore.isConnected();
        media3LocalPlaybackControllerStore.runWhenConnected(controller -> {
            MediaController playbackService2 = controller;
            if (surface == null) {
                playbackService2.clearVideoSurface();
            } else {
                playbackService2.setVideoSurface(surface);
            }
            return Unit.INSTANCE;
        });
        return zIsConnected;
    }
}
