/*
 * Wraps a stream and shifts its timeline by offsetUs. Values read out gain the offset, positions
 * passed in lose it, and the other calls go straight to upstream.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhd;
import com.google.android.gms.internal.ads.zzjz;
import com.google.android.gms.internal.ads.zzvx;

import java.io.IOException;

public final class TimeOffsetStream implements zzvx {
    public final long offsetUs;
    public final zzvx upstream;

    public TimeOffsetStream(zzvx upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

	@Override
    public final int zza(zzjz formatHolder, zzhd buffer, int readFlags) {
        int result = upstream.zza(formatHolder, buffer, readFlags);
        // Only a -4 result adds offsetUs to buffer.zze; any other result leaves the buffer
        // untouched.
        if (result == -4) {
            buffer.zze += offsetUs;
            return -4;
        }
        return result;
    }

	@Override
    public final int zzb(long positionUs) {
        // With offsetUs 1000, a request for 5000 reaches upstream as 4000.
        return upstream.zzb(positionUs - offsetUs);
    }

	@Override
    public final void zzd() throws IOException {
        upstream.zzd();
    }

	@Override
    public final boolean zze() {
        return upstream.zze();
    }
}
