// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: its comparison chain, with only the members this app calls, over Guava's ComparisonChain.
package com.google.android.gms.internal.ads;

import com.google.common.collect.ComparisonChain;
import java.util.Comparator;

public class zzfxg {
    private final ComparisonChain chain;

    zzfxg(ComparisonChain chain) {
        this.chain = chain;
    }

    /** A new chain. */
    public static zzfxg zzj() {
        return new zzfxg(ComparisonChain.start());
    }

    /** The result of the first comparison that differed, or 0. */
    public int zza() {
        return chain.result();
    }

    public zzfxg zzb(int p0, int p1) {
        return new zzfxg(chain.compare(p0, p1));
    }

    public zzfxg zzc(Object p0, Object p1, Comparator p2) {
        return new zzfxg(chain.compare(p0, p1, p2));
    }

    /** false before true. */
    public zzfxg zzd(boolean p0, boolean p1) {
        return new zzfxg(chain.compareFalseFirst(p0, p1));
    }

    /** true before false. */
    public zzfxg zze(boolean p0, boolean p1) {
        return new zzfxg(chain.compareTrueFirst(p0, p1));
    }
}
