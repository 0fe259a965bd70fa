// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzezt {
    public Object b;

    public Object c;

    public Object d;

    public zzfki g;

    public Object i;

    public Object a(Object p0) {
        return null;
    }
}
