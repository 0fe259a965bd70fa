/*
 * Relays three zzbwm callbacks to a zzdua target. Every override reads the target's a and b fields
 * and calls a method on b with a as the first argument. Both error callbacks reach b.zzm with an
 * int code; zzf takes that code from the error's zza field.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbwm;
import com.google.android.gms.internal.ads.zzdua;

public final class AdEventForwarder extends zzbwm {
    public final zzdua target;

    public AdEventForwarder(zzdua target) {
        super();
        this.target = target;
    }

    @Override
    public final void zze(int errorCode) throws RemoteException {
        zzdua target = this.target;
        target.b.zzm(target.a, errorCode);
    }

    @Override
    public final void zzf(zze error) throws RemoteException {
        zzdua target = this.target;
        target.b.zzm(target.a, error.zza);
    }

    @Override
    public final void zzg() throws RemoteException {
        zzdua target = this.target;
        target.b.zzp(target.a);
    }
}
