// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public class zzjg {
    public static Uri zza;

    public static java.util.regex.Pattern zzc;

    public static java.util.regex.Pattern zzd;
}
