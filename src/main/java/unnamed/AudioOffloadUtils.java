/*
 * Returns the preset zzoq.zza when AudioManager reports that offloaded playback is unsupported for
 * the given format and attributes. Otherwise it builds a value with zzoo, calling zza(true) and
 * zzc(z).
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import com.google.android.gms.internal.ads.zzoo;
import com.google.android.gms.internal.ads.zzoq;

public abstract class AudioOffloadUtils {
    public static zzoq createOffloadPreset(AudioFormat audioFormat, AudioAttributes audioAttributes,
            boolean z) {
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
            return zzoq.zza;
        }
        zzoo builder = new zzoo();
        builder.zza(true);
        builder.zzc(z);
        return builder.zzd();
    }
}
