/*
 * Delivers one kind of player change to a Player.Listener, chosen by the event id given at
 * construction. Each invoke casts its argument to Player.Listener and calls the matching callback
 * with the value read from the player at that moment, not when the invoker was built, so a queued
 * invoker reports the player's state at delivery. Ids 0 to 20 each map to one callback; any other
 * id reports the playback state.
 */
package unnamed;

import androidx.media3.common.Player;

public final class PlayerEventInvoker implements Invoker {
    /**
     * Fixed per instance, so one invoker can be reused across listeners for the same event.
     */
    public final int eventId;
    /**
     * Read on every invoke and not copied, so the invoker keeps the player reachable for its
     * lifetime.
     */
    public final ExoPlayerImpl player;

    public PlayerEventInvoker(ExoPlayerImpl player, int eventId) {
        this.eventId = eventId;
        this.player = player;
    }

    @Override
    public final void invoke(Object obj) {
        int eventId = this.eventId;
        ExoPlayerImpl exoPlayerImpl = this.player;
        // An argument that is not a listener throws ClassCastException here.
        Player.Listener playerListener = (Player.Listener) obj;
        switch (eventId) {
            case 0:
                playerListener.onPlaybackSuppressionReasonChanged(exoPlayerImpl.suppressionReason);
                return;
            case 1:
                playerListener.onIsPlayingChanged(exoPlayerImpl.isPlaying);
                return;
            case 2:
                playerListener.onPlaybackParametersChanged(exoPlayerImpl.playbackParameters);
                return;
            case 3:
                playerListener.onRepeatModeChanged(exoPlayerImpl.repeatMode);
                return;
            case 4:
                playerListener.onShuffleModeEnabledChanged(exoPlayerImpl.shuffleModeEnabled);
                return;
            case 5:
                playerListener.onPlaylistMetadataChanged(exoPlayerImpl.playlistMetadata);
                return;
            case 6:
                playerListener.onVolumeChanged(exoPlayerImpl.volume);
                return;
            case 7:
                playerListener.onAudioAttributesChanged(exoPlayerImpl.audioAttributes);
                return;
            case 8:
                playerListener.onAudioSessionIdChanged(exoPlayerImpl.audioSessionId);
                return;
            // Ids 9 and 10 both call onCues: 9 passes the cue list and 10 the whole cue group.
            case 9:
                playerListener.onCues(exoPlayerImpl.currentCues.cues);
                return;
            case 10:
                playerListener.onCues(exoPlayerImpl.currentCues);
                return;
            case 11:
                playerListener.onDeviceInfoChanged(exoPlayerImpl.deviceInfo);
                return;
            case 12:
                playerListener.onDeviceVolumeChanged(exoPlayerImpl.deviceVolume, exoPlayerImpl.deviceMuted);
                return;
            case 13:
                playerListener.onVideoSizeChanged(exoPlayerImpl.videoSize);
                return;
            case 14:
                playerListener.onSeekBackIncrementChanged(exoPlayerImpl.seekBackIncrement);
                return;
            case 15:
                playerListener.onSeekForwardIncrementChanged(exoPlayerImpl.seekForwardIncrement);
                return;
            case 16:
                playerListener.onMaxSeekToPreviousPositionChanged(exoPlayerImpl.maxSeekToPreviousPosition);
                return;
            case 17:
                playerListener.onTrackSelectionParametersChanged(exoPlayerImpl.trackSelectionParameters);
                return;
            case 18:
                playerListener.onTracksChanged(exoPlayerImpl.tracks);
                return;
            case 19:
                playerListener.onMediaMetadataChanged(exoPlayerImpl.mediaMetadata);
                return;
            case 20:
                playerListener.onIsLoadingChanged(exoPlayerImpl.isLoading);
                return;
            // Example: id 21 or -1 lands here and calls onPlaybackStateChanged.
            default:
                playerListener.onPlaybackStateChanged(exoPlayerImpl.playbackState);
                return;
        }
    }
}
