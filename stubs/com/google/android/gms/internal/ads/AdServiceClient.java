// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the client that zzbku.a holds, whose
// zzp() hands out the connected remote service, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;

public class AdServiceClient {
    public Object zzp() throws DeadObjectException {
        return null;
    }
}
