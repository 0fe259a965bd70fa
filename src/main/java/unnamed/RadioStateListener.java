package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.privelor.jukebox.RadioPlaybackService2;

/**
 * Pauses the radio when audio output is about to switch to the speaker (headphones unplugged or a
 * Bluetooth device disconnected), as the "pause on headset disconnect" setting asks.
 */
public final class RadioStateListener extends BroadcastReceiver {
    public final RadioPlaybackService2 service;

    public RadioStateListener(RadioPlaybackService2 service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            return;
        }
        if (!androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_headset_disconnect", true)) {
            return;
        }
        if (this.service.isPlaybackRequestedOrPlaying()) {
            this.service.pauseFromUser();
        }
    }
}
