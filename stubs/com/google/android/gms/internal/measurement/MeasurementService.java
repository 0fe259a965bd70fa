// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: the remote
// measurement service that zzfb.f holds, with only the members this app calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public class MeasurementService {
    public void clearConditionalUserProperty(String p0, String p1, Bundle p2) throws RemoteException {
    }

    public void getConditionalUserProperties(String p0, String p1, zzco p2) throws RemoteException {
    }

    public void setSessionTimeoutDuration(long p0) throws RemoteException {
    }

    public void setCurrentScreenByScionActivityInfo(zzdf p0, String p1, String p2, long p3) throws RemoteException {
    }
}
