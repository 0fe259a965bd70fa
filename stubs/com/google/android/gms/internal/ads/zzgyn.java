// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the error of a protocol message that can't be parsed, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzgyn extends IOException {
    public zzgyn(String message) {
        super(message);
    }

    /** A field with a wire type that doesn't exist. */
    public static zzgyn b() {
        return new zzgyn("Protocol message contained an invalid wire type.");
    }

    /** Text that isn't valid UTF-8. */
    public static zzgyn c() {
        return new zzgyn("Protocol message had invalid UTF-8.");
    }

    /** A length below zero. */
    public static zzgyn d() {
        return new zzgyn("Protocol message contained a negative length.");
    }

    /** A group that doesn't end with its own end tag. */
    public static zzgyn e() {
        return new zzgyn("Protocol message group was not closed by its end tag.");
    }

    /** A message that ends before a field does. */
    public static zzgyn f() {
        return new zzgyn("Protocol message ended in the middle of a field.");
    }
}
