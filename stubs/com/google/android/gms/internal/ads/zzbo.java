// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the error of media data that cannot be parsed.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzbo extends IOException {
    public zzbo(String message) {
        super(message);
    }

    public static zzbo zzc(String message) {
        return new zzbo(message);
    }
}
