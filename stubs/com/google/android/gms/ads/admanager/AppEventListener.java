// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the listener of an ad's app events.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
