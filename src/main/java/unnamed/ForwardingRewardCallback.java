/*
 * Relays callbacks received as a zzbg to the zzdtp listener, passing adInfo.a with each one; zzg,
 * zzh and zzk do nothing.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbg;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdtp;
import com.google.android.gms.internal.ads.zzdtw;

public final class ForwardingRewardCallback extends zzbg {
    public final zzdtp listener;
    public final zzdtw adInfo;

    public ForwardingRewardCallback(zzdtw adInfo, zzdtp listener) {
        super();
        this.listener = listener;
        this.adInfo = adInfo;
    }

    @Override
    public final void zzc() throws RemoteException {
        // Listener method names differ from the callback names, so pairings must be read from the
        // bodies.
        this.listener.zzb(this.adInfo.a);
    }

    @Override
    public final void zzd() throws RemoteException {
        this.listener.zzc(this.adInfo.a);
    }

    @Override
    public final void zze(int errorCode) throws RemoteException {
        // Both error callbacks end in listener.zzd: this one forwards the int code, and zzf
        // forwards error.zza.
        this.listener.zzd(this.adInfo.a, errorCode);
    }

    @Override
    public final void zzf(zze error) throws RemoteException {
        this.listener.zzd(this.adInfo.a, error.zza);
    }

    @Override
    public final void zzg() {
    }

    @Override
    public final void zzh() {
    }

    @Override
    public final void zzi() throws RemoteException {
        this.listener.zze(this.adInfo.a);
    }

    @Override
    public final void zzj() throws RemoteException {
        this.listener.zzg(this.adInfo.a);
    }

    @Override
    public final void zzk() {
    }
}
