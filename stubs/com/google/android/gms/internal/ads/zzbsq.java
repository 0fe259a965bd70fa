// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzbsq {
    public Object zze(com.google.android.gms.dynamic.IObjectWrapper p0) throws android.os.RemoteException {
        return null;
    }

}
