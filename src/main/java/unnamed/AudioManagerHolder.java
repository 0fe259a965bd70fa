package unnamed;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.common.audio.AudioManagerCompat;

/**
 * The one AudioManager of the process, which SpatializerHelper asks for.
 */
public final class AudioManagerHolder {
    private AudioManagerHolder() {
    }

    public static AudioManager getAudioManager(Context context) {
        return AudioManagerCompat.getAudioManager(context);
    }
}
