/*
 * Tracks audio focus for a player and turns it into a volume multiplier. setFocusState stores the
 * state and, when the multiplier changes, sends the scaled volume to the player's renderers;
 * notifyPlayerFocus passes a focus result on to the player, and abandonFocus releases focus and
 * resets the state to 0. playerHost may be null, in which case nothing reaches a player.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.google.android.gms.internal.ads.zzet;

public final class AudioFocusController {
   public float volumeMultiplier = 1.0F;
   public final AudioManager audioManager;
   public PlayerHolder playerHost;
   public final FocusChangeListener focusListener;
   public int focusState;

   public AudioFocusController(Context context, Handler handler, PlayerHolder playerHost) {
      // "audio" is the AUDIO_SERVICE name; a null manager throws NullPointerException here.
      AudioManager manager = (AudioManager)context.getApplicationContext().getSystemService("audio");
      manager.getClass();
      this.audioManager = manager;
      this.playerHost = playerHost;
      this.focusListener = new FocusChangeListener(this, handler);
      this.focusState = 0;
   }

   public final void abandonFocus() {
      if (this.focusState != 0) {
         if (zzet.zza < 26) {
            this.audioManager.abandonAudioFocus(this.focusListener);
         }

         this.setFocusState(0);
      }
   }

   public final void notifyPlayerFocus(int focusResult) {
      PlayerHolder host = this.playerHost;
      if (host != null) {
         AdPlayerImpl player = (AdPlayerImpl)host.target;
         boolean audioBecoming = player.zzu();
         int playWhenReady = 2;
         // playWhenReady becomes 2 only when zzu() is true and focusResult is not 1; otherwise it
         // is 1.
         if (!audioBecoming || focusResult == 1) {
            playWhenReady = 1;
         }

         player.updatePlayWhenReady(focusResult, playWhenReady, audioBecoming);
      }
   }

   public final void setFocusState(int state) {
      if (this.focusState != state) {
         this.focusState = state;
         // Ducked focus lowers the volume
         float multiplier = 1.0F;
         if (state == 3) {
            multiplier = 0.2F;
         }

         // State 3 scales the volume, e.g. a volume of 0.5 is sent as 0.1; a message goes out only
         // when the multiplier changes, so switching between two full-volume states sends nothing.
         if (this.volumeMultiplier != multiplier) {
            this.volumeMultiplier = multiplier;
            PlayerHolder host = this.playerHost;
            if (host != null) {
               AdPlayerImpl player = (AdPlayerImpl)host.target;
               AudioFocusController vol = player.audioFocusController;
               player.sendRendererMessage(1, 2, player.volume * vol.volumeMultiplier);
            }
         }

      }
   }
}
