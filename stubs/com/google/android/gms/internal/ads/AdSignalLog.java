// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the log that zzcni.e holds, which
// takes the failed and the gathered signals of a request, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class AdSignalLog {
    public void zza(zzcnf p0) {
    }

    public void zza(zzcng p0) {
    }
}
