// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: a comment frame of a file's metadata (language, description, text), with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzafx extends zzagd {
    public final String language;
    public final String description;
    public final String text;

    public zzafx(String language, String description, String text) {
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
