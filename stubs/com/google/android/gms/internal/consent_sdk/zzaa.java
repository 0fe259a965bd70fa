// Stand-in for the User Messaging Platform consent SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.consent_sdk;

public class zzaa {
    public zzaa(zzdq p0, zzao p1, zzdq p2) {
    }
}
