// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public class a {
    public void a() throws RemoteException {
    }

    public void b() {
    }
}
