/*
 * Reports an audio sink exception by passing it with the tag "MediaCodecAudioRenderer" and a fixed
 * message to zzea.zzd, then handing the same exception to zzb on the renderer's K0 field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzpi;
import com.google.android.gms.internal.ads.zzqv;

public final class AudioSinkErrorForwarder implements zzpi {
    public final zzqv renderer;

    public AudioSinkErrorForwarder(zzqv renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void zza(Exception exc) {
        zzea.zzd("MediaCodecAudioRenderer", "Audio sink error", exc);
        this.renderer.K0.zzb(exc);
    }
}
