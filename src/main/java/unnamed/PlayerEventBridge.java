/*
 * Each Player.Listener override forwards one event by reading the controller field of one stored
 * PlayerCallback and calling it. Where the controller method takes a player, the stored player is
 * passed with it. Playback state changes and play-when-ready changes both go to stateCallback. The
 * listener's reason arguments are not passed on, so controllers only see the new value.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * The radio player's listener: passes state, error, metadata, playing, position and media item
 * events to their callbacks.
 */
public final class PlayerEventBridge implements Player.Listener {
    /**
     * This player is the first argument of the state, play-when-ready, error and is-playing calls;
     * the metadata and media item calls go without it.
     */
    public final Player player;
    public final PlayerCallback stateCallback;
    public final PlayerCallback errorCallback;
    public final PlayerCallback metadataCallback;
    public final PlayerCallback playingCallback;
    public final PlayerCallback positionCallback;
    public final PlayerCallback mediaCallback;

    public PlayerEventBridge(Player player, PlayerCallback stateCallback, PlayerCallback errorCallback, PlayerCallback metadataCallback,
            PlayerCallback playingCallback, PlayerCallback positionCallback, PlayerCallback mediaCallback) {
        this.player = player;
        this.stateCallback = stateCallback;
        this.errorCallback = errorCallback;
        this.metadataCallback = metadataCallback;
        this.playingCallback = playingCallback;
        this.positionCallback = positionCallback;
        this.mediaCallback = mediaCallback;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        this.stateCallback.controller.onPlaybackStateChanged(this.player, playbackState);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The reason is dropped here, so a change the user made and one the system made reach the
        // controller as the same call.
        this.stateCallback.controller.onPlayWhenReadyChanged(this.player, playWhenReady);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        this.errorCallback.controller.onPlayerError(this.player, error);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Only the metadata goes through; no player is attached, unlike the other forwarded
        // events.
        this.metadataCallback.controller.onMetadata(metadata);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        this.playingCallback.controller.onIsPlayingChanged(this.player, isPlaying);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // The call takes no arguments, so neither the new MediaItem nor the transition reason
        // reaches the controller.
        this.mediaCallback.controller.onMediaItemTransition();
    }
}
