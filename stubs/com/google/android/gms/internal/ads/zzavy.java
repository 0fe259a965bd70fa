// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzavy {
    public Object a;

    public int b;

    public Object c;

    public Object d;
}
