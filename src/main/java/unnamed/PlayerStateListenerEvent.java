/*
 * Turns a captured SimpleBasePlayer.State and an integer kind into an Invoker: invoke is handed a
 * listener, casts it to Player.Listener and fires the callback that kind selects, reading the
 * matching field of the stored state. One instance can be invoked once per registered listener,
 * and each call reads from the same stored state.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import androidx.media3.common.util.Util;

import androidx.media3.common.PlaybackException;

/**
 * Delivers one field of a PlayerState to a Player.Listener, with kind choosing the callback. Values
 * come from the state given at construction, not from the player at dispatch time.
 */
public final class PlayerStateListenerEvent implements Invoker {
    /**
     * Values 0 to 25 pick a listed callback; any other value, such as 26 or -1, falls to the
     * default branch and reports the repeat mode.
     */
    public final int kind;
    /**
     * Read on each invoke; only the fields that kind selects are touched.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateListenerEvent(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object event) {
        int kind = this.kind;
        SimpleBasePlayer.State state = this.state;
        // The event must be a Player.Listener, or this cast throws.
        Player.Listener playerListener = (Player.Listener) event;
        switch (kind) {
            case 0:
                playerListener.onShuffleModeEnabledChanged(state.shuffleModeEnabled);
                return;
            case 1:
                playerListener.onSeekBackIncrementChanged(state.seekBackIncrementMs);
                return;
            case 2:
                playerListener.onSeekForwardIncrementChanged(state.seekForwardIncrementMs);
                return;
            case 3:
                playerListener.onMaxSeekToPreviousPositionChanged(state.maxSeekToPreviousPositionMs);
                return;
            case 4:
                playerListener.onAudioAttributesChanged(state.audioAttributes);
                return;
            case 5:
                playerListener.onVideoSizeChanged(state.videoSize);
                return;
            case 6:
                playerListener.onDeviceInfoChanged(state.deviceInfo);
                return;
            case 7:
                playerListener.onPlaylistMetadataChanged(state.playlistMetadata);
                return;
            case 8:
                androidx.media3.common.util.Size surfaceSize = state.surfaceSize;
                // The listener takes width and height as separate ints, so the Size is unpacked.
                playerListener.onSurfaceSizeChanged(surfaceSize.getWidth(), surfaceSize.getHeight());
                return;
            case 9:
                playerListener.onVolumeChanged(state.volume);
                return;
            case 10:
                playerListener.onDeviceVolumeChanged(state.deviceVolume, state.isDeviceMuted);
                return;
            case 11:
                // Both onCues overloads fire, the plain cue list first and then the whole
                // CueGroup, so listeners overriding either one are told.
                playerListener.onCues(state.currentCues.cues);
                playerListener.onCues(state.currentCues);
                return;
            case 12:
                playerListener.onMetadata(state.timedMetadata);
                return;
            case 13:
                playerListener.onAvailableCommandsChanged(state.availableCommands);
                return;
            case 14:
                playerListener.onPlayerErrorChanged(state.playerError);
                return;
            case 15:
                PlaybackException playbackException = state.playerError;
                String label = Util.DEVICE;
                // Unlike case 14, this reports the error itself rather than a change in it, using
                // the same state.playerError value.
                playerListener.onPlayerError(playbackException);
                return;
            case 16:
                playerListener.onTrackSelectionParametersChanged(state.trackSelectionParameters);
                return;
            case 17:
                playerListener.onTracksChanged(state.currentTracks);
                return;
            case 18:
                playerListener.onMediaMetadataChanged(state.currentMetadata);
                return;
            case 19:
                // The older onLoadingChanged and the newer onIsLoadingChanged both get the same
                // isLoading value.
                playerListener.onLoadingChanged(state.isLoading);
                playerListener.onIsLoadingChanged(state.isLoading);
                return;
            case 20:
                // Combined callback taking playWhenReady and playbackState in one call; cases 21
                // and 22 report them separately.
                playerListener.onPlayerStateChanged(state.playWhenReady, state.playbackState);
                return;
            case 21:
                playerListener.onPlaybackStateChanged(state.playbackState);
                return;
            case 22:
                playerListener.onPlayWhenReadyChanged(state.playWhenReady, state.playWhenReadyChangeReason);
                return;
            case 23:
                playerListener.onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
                return;
            case 24:
                // isPlaying is derived rather than stored: true only in STATE_READY with
                // playWhenReady set and no suppression; e.g. READY with playWhenReady but
                // suppressed for transient audio focus loss gives false.
                playerListener.onIsPlayingChanged(state.playbackState == Player.STATE_READY && state.playWhenReady && state.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE);
                return;
            case 25:
                playerListener.onPlaybackParametersChanged(state.playbackParameters);
                return;
            default:
                playerListener.onRepeatModeChanged(state.repeatMode);
                return;
        }
    }
}
