// Stand-in for the User Messaging Platform consent SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.consent_sdk;

public class zzv {
    public zzv(zzdn p0, zzdq p1, zzas p2, zzau p3, zzdq p4, zzdq p5, zzo p6, zzaa p7, zzdq p8) {
    }
}
