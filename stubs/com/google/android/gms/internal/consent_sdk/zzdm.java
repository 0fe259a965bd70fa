// Stand-in for the User Messaging Platform consent SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.gms.internal.ads.zzad;

public class zzdm {
    public static Object zzb(zzad p0) {
        return null;
    }
}
