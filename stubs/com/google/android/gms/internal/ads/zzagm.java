// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: a text information frame of a file's metadata (id, description, values), with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzagm extends zzagd {
    public final String id;
    public final String description;
    public final zzfxr values;

    public zzagm(String id, String description, zzfxr values) {
        this.id = id;
        this.description = description;
        this.values = values;
    }
}
