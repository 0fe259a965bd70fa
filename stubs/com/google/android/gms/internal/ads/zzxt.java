// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzxt {
    public static zzfzc i;

    /** The language, or null when it is empty or undetermined ("und"). */
    public static String zzh(String p0) {
        return p0 == null || p0.isEmpty() || p0.equals("und") ? null : p0;
    }

    /**
     * How well the format's language matches the language: 4 the same, 3 one a prefix of the other, 2 the same
     * main language, 1 (when allowed) an undetermined format language, else 0.
     */
    public static int zzc(zzaf p0, String p1, boolean p2) {
        if (p1 != null && !p1.isEmpty() && p1.equals(p0.zzd)) {
            return 4;
        }
        String language = zzh(p1);
        String formatLanguage = zzh(p0.zzd);
        if (formatLanguage == null || language == null) {
            return p2 && formatLanguage == null ? 1 : 0;
        }
        if (formatLanguage.startsWith(language) || language.startsWith(formatLanguage)) {
            return 3;
        }
        return formatLanguage.split("-", 2)[0].equals(language.split("-", 2)[0]) ? 2 : 0;
    }

    public void a() {
    }
}
