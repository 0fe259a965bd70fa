package unnamed;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;

/**
 * Holds the player's audio focus: its focus changes come through an AudioFocusListener of kind 0
 * and are passed on to playerControl. Focus states: 0 none, 1 lost, 2 held, 3 lost for now, 4 ducked.
 */
public final class AudioFocusHandler {
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    public PlayerController playerControl;
    public AudioAttributes audioAttributes;
    public int focusState;

    public AudioFocusHandler(Context context, PlayerController playerControl) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.playerControl = playerControl;
        this.focusListener = new AudioFocusListener(0, this);
    }

    public final void setFocusState(int state) {
        this.focusState = state;
    }

    public final void abandonFocus() {
        if (this.focusState != 0) {
            this.audioManager.abandonAudioFocus(this.focusListener);
            setFocusState(0);
        }
    }
}
