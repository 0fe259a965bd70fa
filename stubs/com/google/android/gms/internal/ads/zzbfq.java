// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public class zzbfq {
    public Object zze(IObjectWrapper p0, IObjectWrapper p1, IObjectWrapper p2) throws android.os.RemoteException {
        return null;
    }
}
