/*
 * Adapts the zzbwi callback interface to a zzdua. Every override reads the delegate's b field and
 * calls one of its methods, always passing the delegate's a field first, with no other logic or
 * state. Both error callbacks end in zzn: zzh passes its int code as is, while zzi passes the zza
 * field of the error object.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbwd;
import com.google.android.gms.internal.ads.zzbwi;
import com.google.android.gms.internal.ads.zzdua;

public final class AdEventForwarder2 extends zzbwi {
    public final zzdua delegate;

    public AdEventForwarder2(zzdua delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zze() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzj(delegate.a);
    }

    @Override
    public final void zzf() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzo(delegate.a);
    }

    @Override
    public final void zzg() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzk(delegate.a);
    }

    @Override
    public final void zzh(int errorCode) throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzn(delegate.a, errorCode);
    }

    @Override
    public final void zzi(zze error) throws RemoteException {
        zzdua delegate = this.delegate;
        // A null error throws NullPointerException here, before anything is forwarded.
        delegate.b.zzn(delegate.a, error.zza);
    }

    @Override
    public final void zzj() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzr(delegate.a);
    }

    @Override
    public final void zzk(zzbwd item) throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzl(delegate.a, item);
    }
}
