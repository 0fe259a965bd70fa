// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzbqe {
    public void zze(String p0) throws android.os.RemoteException {
    }

    public void zzf(com.google.android.gms.ads.internal.client.zze p0) throws android.os.RemoteException {
    }

    public void zzg(zzbpb p0) throws android.os.RemoteException {
    }

}
