// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzbos {
    public void zzh(com.google.android.gms.ads.internal.client.zze p0) throws android.os.RemoteException {
    }

    public void zzi(int p0, String p1) throws android.os.RemoteException {
    }

    public void zzg(int p0) throws android.os.RemoteException {
    }

    public void zzo() throws android.os.RemoteException {
    }
}
