/*
 * Replays one stored player-state change to a media3 listener. The constructor fixes an event type
 * and a state holder. Each invoke call casts its argument to Player.Listener and calls the
 * matching callback with values read from that holder. Types 0 to 11 each map to one callback, and
 * any other value, negative ones included, falls through to the audio-attributes callback.
 */
package unnamed;

import androidx.media3.common.Player;

/**
 * Sends one kind of player change to a Player.Listener, chosen by eventType. The value is read from
 * the state held since construction, so every listener gets the same snapshot.
 */
public final class PlayerEventDispatcher implements Invoker {
   /**
    * Picks the callback in invoke and stays fixed for the dispatcher's lifetime, so one instance
    * always reports the same kind of change.
    */
   public final int eventType;
   /**
    * Read at each invoke rather than copied at construction, so the values sent are whatever the
    * holder's fields refer to at call time.
    */
   public final MediaEngineRequest state;

   public PlayerEventDispatcher(MediaEngineRequest state, int eventType) {
      this.eventType = eventType;
      this.state = state;
   }

   /**
    * obj must be a Player.Listener, or the cast throws ClassCastException. For every type except 3,
    * state.playerState must be a PlayerStateValues.
    */
   @Override
   public final void invoke(Object obj) {
      switch(this.eventType) {
         case 0: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onAudioSessionIdChanged(((PlayerStateValues) this.state.playerState).audioSessionId);
            break;
         }
         case 1: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onDeviceInfoChanged(((PlayerStateValues) this.state.playerState).deviceInfo);
            break;
         }
         case 2: {
            Player.Listener listener = (Player.Listener) obj;
            final PlayerStateValues playerState = (PlayerStateValues) this.state.playerState;
            // Volume and mute are read from the same state object and reported together in one
            // call.
            listener.onDeviceVolumeChanged(playerState.deviceVolume, playerState.deviceMuted);
            break;
         }
         case 3: {
            Player.Listener listener = (Player.Listener) obj;
            // Reads the commands field instead of playerState, so for type 3 that field must hold
            // a Player.Commands or the cast throws.
            listener.onAvailableCommandsChanged((Player.Commands) this.state.commands);
            break;
         }
         case 4: {
            Player.Listener listener = (Player.Listener) obj;
            final PlayerStateValues playerState = (PlayerStateValues) this.state.playerState;
            // Sends the stored timeline with its stored change reason, unlike type 7, which passes
            // a fixed reason.
            listener.onTimelineChanged(playerState.timeline, playerState.timelineChangeReason);
            break;
         }
         case 5: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onPlaylistMetadataChanged(((PlayerStateValues) this.state.playerState).playlistMetadata);
            break;
         }
         case 6: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onPlaybackStateChanged(((PlayerStateValues) this.state.playerState).playbackState);
            break;
         }
         case 7: {
            Player.Listener listener = (Player.Listener) obj;
            // The reason argument is always the constant 4 here, whatever caused the stored
            // playWhenReady value.
            listener.onPlayWhenReadyChanged(((PlayerStateValues) this.state.playerState).playWhenReady, 4);
            break;
         }
         case 8: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onIsPlayingChanged(((PlayerStateValues) this.state.playerState).isPlaying);
            break;
         }
         case 9: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onPlaybackParametersChanged(((PlayerStateValues) this.state.playerState).playbackParameters);
            break;
         }
         case 10: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onRepeatModeChanged(((PlayerStateValues) this.state.playerState).repeatMode);
            break;
         }
         case 11: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onShuffleModeEnabledChanged(((PlayerStateValues) this.state.playerState).shuffleModeEnabled);
            break;
         }
         // Catches 12 and above as well as negative types, so any unexpected eventType reports
         // audio attributes.
         default: {
            Player.Listener listener = (Player.Listener) obj;
            listener.onAudioAttributesChanged(((PlayerStateValues) this.state.playerState).audioAttributes);
         }
      }
   }
}
