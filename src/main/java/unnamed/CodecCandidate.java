package unnamed;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzcd;

/**
 * The base that TrackCandidate and VideoDecoderCandidate extend: only the members they use.
 */
public abstract class CodecCandidate {
    public final zzaf format;

    public CodecCandidate(int p0, zzcd p1, int p2) {
        this.format = p1.zzb(p2);
    }

    public abstract boolean canReuseWith(CodecCandidate p0);

    public abstract int getSupportLevel();
}
