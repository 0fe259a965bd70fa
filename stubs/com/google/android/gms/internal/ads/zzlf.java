// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: its renderer capabilities, with only the members this app calls, over media3's.
package com.google.android.gms.internal.ads;

import androidx.media3.exoplayer.RendererCapabilities;

public class zzlf {
    /** Whether the support flags say the format is handled (or, when allowed, exceeds the capabilities). */
    public static boolean zza(int p0, boolean p1) {
        return RendererCapabilities.isFormatSupported(p0, p1);
    }
}
