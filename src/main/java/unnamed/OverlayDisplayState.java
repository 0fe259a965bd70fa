/*
 * Immutable pair of a status code and a session token. It implements zzftm through zza and zzb,
 * and it equals any zzftm that reports the same code and token.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzftm;

public final class OverlayDisplayState extends zzftm {
    public final int statusCode;
    public final String sessionToken;

    public OverlayDisplayState(int i, String str) {
        this.statusCode = i;
        this.sessionToken = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzftm) {
            zzftm other = (zzftm) obj;
            String str = this.sessionToken;
            // A null token matches only another null token.
            if (this.statusCode == other.zza() && (str == null ? other.zzb() == null : str.equals(other.zzb()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        // Mixes the code and token with the multiplier 1000003, so objects that are equal hash
        // equally. A null token contributes 0.
        return (((this.statusCode ^ 1000003) * 1000003) ^ (str == null ? 0 : str.hashCode())) >>> 0;
    }

    @Override
    public final String toString() {
        int i = this.statusCode;
        String str = this.sessionToken;
        return "OverlayDisplayState{statusCode=" + i + ", sessionToken=" + str + "}";
    }

    @Override
    public final int zza() {
        return this.statusCode;
    }

    @Override
    public final String zzb() {
        return this.sessionToken;
    }
}
