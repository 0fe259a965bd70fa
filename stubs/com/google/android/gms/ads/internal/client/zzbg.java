// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public class zzbg {
    public void zzc() throws RemoteException {
    }

    public void zzd() throws RemoteException {
    }

    public void zze(int p0) throws RemoteException {
    }

    public void zzf(zze p0) throws RemoteException {
    }

    public void zzg() {
    }

    public void zzh() {
    }

    public void zzi() throws RemoteException {
    }

    public void zzj() throws RemoteException {
    }

    public void zzk() {
    }
}
