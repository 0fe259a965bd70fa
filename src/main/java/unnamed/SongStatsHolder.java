/*
 * Extends zzacx around a wrapped zzadi and overrides zza to return the duration field of the given
 * StreamDurationSource, read at each call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzacx;
import com.google.android.gms.internal.ads.zzadi;

public final class SongStatsHolder extends zzacx {
    public final StreamDurationSource source;

    public SongStatsHolder(StreamDurationSource streamDurationSource, zzadi wrapped) {
        super(wrapped);
        this.source = streamDurationSource;
    }

    @Override
    public final long zza() {
        return this.source.duration;
    }
}
