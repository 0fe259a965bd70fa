/*
 * Wraps a zzxv delegate together with a zzcd track group. zza, zzb and zzc are passed straight to
 * the delegate, zze returns the stored group, and zzd resolves an index through both. Equality and
 * hashing use both fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzcd;
import com.google.android.gms.internal.ads.zzxv;

public final class ForwardingTrackGroupView implements zzxv {
    public final zzxv delegate;
    public final zzcd trackGroup;

    public ForwardingTrackGroupView(zzxv delegate, zzcd trackGroup) {
        this.delegate = delegate;
        this.trackGroup = trackGroup;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ForwardingTrackGroupView) {
                ForwardingTrackGroupView forwardingTrackGroupView = (ForwardingTrackGroupView) obj;
                if (this.delegate.equals(forwardingTrackGroupView.delegate) && this.trackGroup.equals(forwardingTrackGroupView.trackGroup)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.trackGroup.hashCode();
        // The seed 527 is 17 times 31. For a track group hash of 1 and a delegate hash of 2 the
        // result is (1 + 527) * 31 + 2 = 16370.
        return this.delegate.hashCode() + ((hashCode + 527) * 31);
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final int zza(int i) {
        return this.delegate.zza(i);
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final int zzb(int i) {
        return this.delegate.zzb(i);
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final int zzc() {
        return this.delegate.zzc();
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final zzaf zzd(int i) {
        // The index is first mapped by the delegate's zza, and that result is then looked up in
        // the track group with zzb.
        return this.trackGroup.zzb(this.delegate.zza(i));
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final zzcd zze() {
        return this.trackGroup;
    }
}
