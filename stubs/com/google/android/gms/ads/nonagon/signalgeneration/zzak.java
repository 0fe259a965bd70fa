// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.net.Uri;
import com.google.android.gms.internal.ads.zzfll;
import java.util.List;

public class zzak {
    public static int zze;

    public boolean A;

    public boolean B;

    public Object G;

    public Object J;

    public List K;

    public List L;

    public List M;

    public List N;

    public zzfll z;

    public static boolean H0(Uri p0, List p1, List p2) {
        return false;
    }

    public static Object I0(Uri p0, Object p1, String p2) {
        return null;
    }
}
