package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.Unit;
import android.view.Surface;

import unnamed.MessageFormatter;
import unnamed.PlaybackService2;
import unnamed.SettingsManager;

public final class Media3LocalVideoPlaybackClient implements LocalVideoPlaybackClient {
    @Override
    public boolean isAudioOnlyPlaybackEnabled() {
        // Audio-only defaults to true when the preference is unset.
        return MessageFormatter.getBoolean("pref_audio_only_playback", true);
    }

    @Override
    public void setAudioOnlyPlaybackEnabled(boolean enabled) {
        // The preference is saved first, so it holds even if no controller is connected yet.
        SettingsManager.getInstance().putBooleanPref("pref_audio_only_playback", enabled);
        Media3LocalPlaybackControllerStore.INSTANCE.runWhenConnected(controller -> {
            PlaybackService2 playbackService2 = (PlaybackService2) controller;
            // Track type 2 is video.
            playbackService2.setParameters(playbackService2.getParameters().toBuilder().setTrackTypeDisabled(2, enabled).build());
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean setVideoSurface(final Surface surface) {
        Media3LocalPlaybackControllerStore media3LocalPlaybackControllerStore = Media3LocalPlaybackControllerStore.INSTANCE;
        boolean zIsConnected = media3LocalPlaybackControllerStore.isConnected();
        media3LocalPlaybackControllerStore.runWhenConnected(controller -> {
            PlaybackService2 playbackService2 = (PlaybackService2) controller;
            // A null surface detaches video output instead of setting one.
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
