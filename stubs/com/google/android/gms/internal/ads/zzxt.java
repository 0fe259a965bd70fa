// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzxt {
    public static zzfzc i;

    /** The language, or null when it is empty or undetermined ("und"): the app's track scoring's rule. */
    public static String zzh(String p0) {
        return unnamed.TrackScoring.normalizeLanguage(p0);
    }

    /** How well the format's language matches the language, scored as the app's track scoring does. */
    public static int zzc(zzaf p0, String p1, boolean p2) {
        return unnamed.TrackScoring.languageScore(p0.zzd, p1, p2);
    }

    public void a() {
    }
}
