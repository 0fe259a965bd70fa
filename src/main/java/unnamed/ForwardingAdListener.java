/*
 * Forwards ad load callbacks to the zzegp listener held in the adapter wrapper's zzc field: a
 * message string goes to zzi with 0, an error to zzh, and a result to zzo.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbpb;
import com.google.android.gms.internal.ads.zzbqe;
import com.google.android.gms.internal.ads.zzeew;
import com.google.android.gms.internal.ads.zzegp;
import com.google.android.gms.internal.ads.zzeht;

public final class ForwardingAdListener extends zzbqe {
    public final zzeht resultTarget;
    public final zzeew adapterWrapper;

    public ForwardingAdListener(zzeht resultTarget, zzeew adapterWrapper) {
        this.resultTarget = resultTarget;
        this.adapterWrapper = adapterWrapper;
    }

    @Override
    public final void zze(String str) throws RemoteException {
        ((zzegp) this.adapterWrapper.zzc).zzi(0, str);
    }

    @Override
    public final void zzf(zze error) throws RemoteException {
        ((zzegp) this.adapterWrapper.zzc).zzh(error);
    }

    @Override
    public final void zzg(zzbpb result) throws RemoteException {
        // The result is stored on the target before zzo runs, so it is in place when the success
        // notice is handled.
        this.resultTarget.c = result;
        ((zzegp) this.adapterWrapper.zzc).zzo();
    }
}
