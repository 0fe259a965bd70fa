/*
 * A Runnable whose kind picks one of three jobs. Kind 0 copies a zzac device status into a zzx
 * client's fields (metadata, volume, mute, active input, standby state and j0) and calls the
 * client's Cast.Listener on changes or while g0 is set. Kind 1 does the same for an application
 * status string, gated by f0. Any other kind, which the ResultFuture constructor sets as 2, runs a
 * Callable and completes the future with its result or failure.
 */
package unnamed;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.concurrent.Callable;

public final class CastStatusUpdateTask implements Runnable {
    public final int kind;
    /**
     * target and argument are typed Object because their real types depend on kind; run casts them
     * per case, so a mismatched pair fails with ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public CastStatusUpdateTask(ResultFuture target, Callable argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    zzx client = (zzx) target;
                    zzac status = (zzac) argument;
                    Cast.Listener listener = client.Y;
                    ApplicationMetadata metadata = status.zze();
                    // Metadata is replaced and announced only when CastUtils.zza reports it
                    // differs from the cached copy.
                    if (!CastUtils.zza(metadata, client.W)) {
                        client.W = metadata;
                        listener.onApplicationMetadataChanged(metadata);
                    }
                    double volume = status.zza();
                    boolean volumeChanged;
                    // A NaN volume is never stored; otherwise only a difference above 1e-7 counts,
                    // so 0.50000005 against a cached 0.5 is no change while 0.6 is.
                    if (!Double.isNaN(volume) && Math.abs(volume - client.i0) > 1.0E-7) {
                        client.i0 = volume;
                        volumeChanged = true;
                    } else {
                        volumeChanged = false;
                    }
                    boolean muted = status.zzb();
                    // A mute flip also counts as a volume change, so onVolumeChanged fires for
                    // either.
                    if (muted != client.e0) {
                        client.e0 = muted;
                        volumeChanged = true;
                    }
                    Double.isNaN(status.zzg());
                    Logger logger = zzx.t0;
                    logger.d("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", (Object)volumeChanged, (Object)client.g0);
                    // With g0 set, each callback fires even when nothing changed; g0 is cleared at
                    // the end of this case, so later runs fire only on real changes unless g0 is
                    // set again.
                    if (listener != null && (volumeChanged || client.g0)) {
                        listener.onVolumeChanged();
                    }
                    int activeInput = status.zzc();
                    boolean activeInputChanged;
                    if (activeInput != client.k0) {
                        client.k0 = activeInput;
                        activeInputChanged = true;
                    } else {
                        activeInputChanged = false;
                    }
                    logger.d("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", (Object)activeInputChanged, (Object)client.g0);
                    if (listener != null && (activeInputChanged || client.g0)) {
                        listener.onActiveInputStateChanged(client.k0);
                    }
                    int standbyState = status.zzd();
                    boolean standbyChanged;
                    if (standbyState != client.l0) {
                        client.l0 = standbyState;
                        standbyChanged = true;
                    } else {
                        standbyChanged = false;
                    }
                    logger.d("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", (Object)standbyChanged, (Object)client.g0);
                    if (listener != null && (standbyChanged || client.g0)) {
                        listener.onStandbyStateChanged(client.l0);
                    }
                    // j0 is refreshed silently, with no listener call.
                    if (!CastUtils.zza(client.j0, status.zzf())) {
                        client.j0 = status.zzf();
                    }
                    client.g0 = false;
                    return;
                }
            case 1:
                {
                    zzx client = (zzx) target;
                    String appStatus = ((zza) argument).zza();
                    boolean appStatusChanged;
                    // As in kind 0, the string is swapped and announced only when it differs or
                    // while f0 is set, and f0 is cleared afterwards.
                    if (!CastUtils.zza(appStatus, client.d0)) {
                        client.d0 = appStatus;
                        appStatusChanged = true;
                    } else {
                        appStatusChanged = false;
                    }
                    zzx.t0.d("hasChanged=%b, mFirstApplicationStatusUpdate=%b", (Object)appStatusChanged, (Object)client.f0);
                    Cast.Listener listener = client.Y;
                    if (listener != null && (appStatusChanged || client.f0)) {
                        listener.onApplicationStatusChanged();
                    }
                    client.f0 = false;
                    return;
                }
            default:
                {
                    ResultFuture callback = (ResultFuture) target;
                    try {
                        // A checked or runtime Exception reaches the future as is; any other
                        // Throwable, such as an Error, is wrapped in a RuntimeException first.
                        callback.set(((Callable) argument).call());
                        return;
                    } catch (Exception ex) {
                        callback.setException(ex);
                        return;
                    } catch (Throwable t) {
                        callback.setException(new RuntimeException(t));
                        return;
                    }
                }
        }
    }

    /**
     * Builds a kind 0 or kind 1 task for a client and a status parcelable.
     */
    public CastStatusUpdateTask(CastCallbacks callbacks, zzx client, AbstractSafeParcelable status, int kind) {
        this.kind = kind;
        this.target = client;
        this.argument = status;
    }
}
