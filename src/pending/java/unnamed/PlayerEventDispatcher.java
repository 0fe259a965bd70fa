package unnamed;

/**
 * Sends one kind of player change to a PlayerListener, chosen by eventType. The value is read from
 * the state held since construction, so every listener gets the same snapshot.
 */
public final class PlayerEventDispatcher implements Invoker {
   public final int eventType;
   public final CacheRequest state;

   public PlayerEventDispatcher(CacheRequest state, int eventType) {
      this.eventType = eventType;
      this.state = state;
   }

   /**
    * obj must be a PlayerListener, or the cast throws ClassCastException. For every type except 3,
    * state.playerState must be a PlaybackStateCompat2.
    */
   @Override
   public final void invoke(Object obj) {
      switch(this.eventType) {
         case 0: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onAudioSessionIdChanged(((PlaybackStateCompat2) this.state.playerState).audioSessionId);
            break;
         }
         case 1: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onDeviceInfoChanged(((PlaybackStateCompat2) this.state.playerState).deviceInfo);
            break;
         }
         case 2: {
            PlayerListener listener = (PlayerListener) obj;
            final PlaybackStateCompat2 playerState = (PlaybackStateCompat2) this.state.playerState;
            // Volume and mute state are delivered together in one call.
            listener.onDeviceVolumeChanged(playerState.deviceVolume, playerState.deviceMuted);
            break;
         }
         case 3: {
            PlayerListener listener = (PlayerListener) obj;
            // Type 3 reads the commands field instead of the player state.
            listener.onAvailableCommandsChanged((AvailableCommands) this.state.commands);
            break;
         }
         case 4: {
            PlayerListener listener = (PlayerListener) obj;
            final PlaybackStateCompat2 playerState = (PlaybackStateCompat2) this.state.playerState;
            listener.onTimelineChanged(playerState.timeline, playerState.timelineChangeReason);
            break;
         }
         case 5: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onPlaylistMetadataChanged(((PlaybackStateCompat2) this.state.playerState).playlistMetadata);
            break;
         }
         case 6: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onPlaybackStateChanged(((PlaybackStateCompat2) this.state.playerState).playbackState);
            break;
         }
         case 7: {
            PlayerListener listener = (PlayerListener) obj;
            // The reason argument is always 4, whatever caused the change.
            listener.onPlayWhenReadyChanged(((PlaybackStateCompat2) this.state.playerState).playWhenReady, 4);
            break;
         }
         case 8: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onIsPlayingChanged(((PlaybackStateCompat2) this.state.playerState).isPlaying);
            break;
         }
         case 9: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onPlaybackParametersChanged(((PlaybackStateCompat2) this.state.playerState).playbackParameters);
            break;
         }
         case 10: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onRepeatModeChanged(((PlaybackStateCompat2) this.state.playerState).repeatMode);
            break;
         }
         case 11: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onShuffleModeEnabledChanged(((PlaybackStateCompat2) this.state.playerState).shuffleModeEnabled);
            break;
         }
         // Any eventType below 0 or above 11 reports audio attributes.
         default: {
            PlayerListener listener = (PlayerListener) obj;
            listener.onAudioAttributesChanged(((PlaybackStateCompat2) this.state.playerState).audioAttributes);
         }
      }
   }
}
