// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the public API, with only the members this app calls.
package com.google.android.gms.ads.nonagon.util.logging.csi;

public class CsiUrlBuilder_Factory {
}
