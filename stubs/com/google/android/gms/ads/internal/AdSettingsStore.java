// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the settings store that
// zzu.zzo().zzi() hands out, with only the members this app calls.
package com.google.android.gms.ads.internal;

public class AdSettingsStore {
    public void zzJ(boolean p0) {
    }
}
