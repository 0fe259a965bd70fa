// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public class a {
    public final long i;

    public a(zzfb p0, boolean p1) {
        this.i = System.currentTimeMillis();
    }

    public void a() throws RemoteException {
    }

    public void b() {
    }
}
