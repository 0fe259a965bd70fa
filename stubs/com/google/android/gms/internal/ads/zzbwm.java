// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zze;

public class zzbwm {
    public void zze(int p0) throws RemoteException {
    }

    public void zzf(zze p0) throws RemoteException {
    }

    public void zzg() throws RemoteException {
    }
}
