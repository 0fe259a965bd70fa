// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzgmt {
    public zzgmt(Class p0, Class p1) {
    }

    public zzgnq zza(zzgen p0) throws java.security.GeneralSecurityException {
        return null;
    }
}
