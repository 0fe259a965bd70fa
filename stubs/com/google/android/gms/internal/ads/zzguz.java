// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the factories of the platform's crypto engines.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public class zzguz {
    /** The Mac factory. */
    public static final zzguz zzb = new zzguz();

    /** A Mac engine for the named algorithm. */
    public Object zza(Object algorithm) throws GeneralSecurityException {
        return Mac.getInstance((String) algorithm);
    }
}
