// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzbwi {
    public void zze() throws android.os.RemoteException {
    }

    public void zzf() throws android.os.RemoteException {
    }

    public void zzg() throws android.os.RemoteException {
    }

    public void zzj() throws android.os.RemoteException {
    }

    public void zzh(int p0) throws android.os.RemoteException {
    }

    public void zzi(com.google.android.gms.ads.internal.client.zze p0) throws android.os.RemoteException {
    }

    public void zzk(zzbwd p0) throws android.os.RemoteException {
    }
}
