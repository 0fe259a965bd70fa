// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal flag, read with zze(); every flag of this stand-in is off.
package com.google.android.gms.internal.ads;

public class zzbcu {
    private final Object value;

    public zzbcu(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
