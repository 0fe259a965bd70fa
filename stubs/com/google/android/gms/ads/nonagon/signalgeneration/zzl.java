// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.List;

public class zzl {
    public int a;

    public List f;
}
