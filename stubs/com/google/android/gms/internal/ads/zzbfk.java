// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzbfk {
    public Object zze(com.google.android.gms.dynamic.IObjectWrapper p0, com.google.android.gms.dynamic.IObjectWrapper p1, com.google.android.gms.dynamic.IObjectWrapper p2, int p3) throws android.os.RemoteException {
        return null;
    }

}
