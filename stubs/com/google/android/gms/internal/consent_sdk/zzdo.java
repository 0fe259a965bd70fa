// Stand-in for the User Messaging Platform consent SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public class zzdo {
    public static zzdn zzb(Application p0) {
        return null;
    }
}
