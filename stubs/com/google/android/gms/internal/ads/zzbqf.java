// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzbqf {
    public void zzf(com.google.android.gms.ads.internal.client.zze p0) throws android.os.RemoteException {
    }

    public void zze(String p0) throws android.os.RemoteException {
    }

    public void zzg(zzbpt p0) throws android.os.RemoteException {
    }
}
