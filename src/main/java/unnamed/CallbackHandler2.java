/*
 * Packs several unrelated callback roles into one class: every interface method reads the untyped
 * target and payload fields and casts them to the types its role needs, and the methods shared by
 * several roles use mode to pick a branch. The constructor used fixes mode and fills the fields,
 * so a handler must only receive calls for the role it was built for, or a cast fails with
 * ClassCastException. Ad mediation results go through onSuccess and onFailure to a listener held
 * in target, and service results and errors go through zzb and zza. Other methods stand alone,
 * such as cancelling a scheduled future or holding a wake lock that is created on demand and kept
 * in payload.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.cast.internal.zzak;
import com.google.android.gms.cast.internal.zzn;
import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbmu;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzbpn;
import com.google.android.gms.internal.ads.zzbpt;
import com.google.android.gms.internal.ads.zzbqf;
import com.google.android.gms.internal.ads.zzbuu;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzeww;
import com.google.android.gms.internal.ads.zzexh;
import com.google.android.gms.internal.ads.zzexi;
import com.google.android.gms.internal.ads.zzfju;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.ads.zzhfk;
import com.google.android.gms.internal.cast.zzff;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

/**
 * Shared callback object; {@link #mode} selects which behaviour the common callback methods use.
 */
public final class CallbackHandler2 implements ScopeCallable,
        zzbzv,
        MediationAdLoadCallback,
        zzexh,
        SharedCallback,
        zzgcf,
        RemoteCall,
        ValueSupplier {

    /**
     * Fixed at construction; the branches below test for the values 6, 10 and 11, and any other
     * value takes each method's fallback branch.
     */
    public final int mode;
    /**
     * Role-dependent object, such as an ad listener, a Context or a runnable, depending on which
     * constructor was used.
     */
    public Object target;
    /**
     * Second role-dependent object; in wake-lock use it starts null and holds the lock once
     * created, and zza(zzeww) overwrites it.
     */
    public Object payload;

    public CallbackHandler2(int mode, Object plugin) {
        this.mode = mode;
        this.target = plugin;
    }

    public CallbackHandler2(Object plugin, Object activity, int mode) {
        this.target = plugin;
        this.payload = activity;
        this.mode = mode;
    }

    /**
     * Sets mode 2 and leaves both fields null, so they must be filled before any method that casts
     * them is called.
     */
    public CallbackHandler2() {
        this.mode = 2;
    }

    private void ignoreFailure(Throwable e) {}

    private void ignoreSuccess(Object o) {}

    @Override
    public final zzg call(zzao args) {
        // Calls zzc() on the object in target and hands that result, not target itself, the String
        // name from payload along with args before returning it.
        zzg scope = ((zzg) this.target).zzc();
        scope.zzg((String) this.payload, args);
        return scope;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        // obj is the connected client and obj2 the task source; the wrapped callback over owner
        // and the source is passed to the service together with the String[] from payload and
        // metadata built from the client's context.
        zzn owner = (zzn) this.target;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        zzo client = (zzo) obj;
        BundleResultCallback bundleResultCallback = new BundleResultCallback(owner, taskCompletionSource, 0);
        zzak service = (zzak) client.getService();
        ApiMetadata metadata = zzff.zza(client.getContext());
        service.zzf(bundleResultCallback, (String[]) this.payload, metadata);
    }

    @Override
    public void onFailure(AdError error) {
        // Outside mode 6 the error goes straight to the native listener in converted form. In mode
        // 6 the adapter's class name is logged and the listener is told three times, in the order
        // zzh, zzi, zzg. A RemoteException is logged, not rethrown.
        int i = this.mode;
        if (i != 6) {
            try {
                ((zzbqf) this.target).zzf(error.zza());
            } catch (RemoteException e) {
                zzm.zzh("", e);
            }
        } else {
            zzbos adapterListener = (zzbos) this.target;
            try {
                zzm.zze(((zzbpn) this.payload).i.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.getCode() + ". ErrorMessage = " + error.getMessage() + ". ErrorDomain = " + error.getDomain());
                adapterListener.zzh(error.zza());
                adapterListener.zzi(error.getCode(), error.getMessage());
                adapterListener.zzg(error.getCode());
            } catch (RemoteException e2) {
                zzm.zzh("", e2);
            }
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        // Outside mode 6 obj is a native ad mapper; in mode 6 it is a rewarded ad, and the
        // returned zzbww is built over the same listener.
        int i = this.mode;
        if (i != 6) {
            zzbqf nativeListener = (zzbqf) this.target;
            Object wrapper = null;
            UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) obj;
            // A null mapper is reported to the listener as a failure message rather than thrown,
            // and null is returned.
            if (unifiedNativeAdMapper == null) {
                zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                try {
                    nativeListener.zze("Adapter returned null.");
                } catch (RemoteException e) {
                    zzm.zzh("", e);
                }
            } else {
                try {
                    nativeListener.zzg(new zzbpt(unifiedNativeAdMapper));
                } catch (RemoteException e2) {
                    zzm.zzh("", e2);
                }
                // No code of the program builds this handler; the mediation callback it returned
                // (MultiCallback kind 18 over the adapter listener) is missing.
                throw new UnsupportedOperationException("CallbackHandler2.onSuccess: not in the first commit");
            }
            return wrapper;
        }
        zzbos adapterListener = (zzbos) this.target;
        MediationRewardedAd mediationRewardedAd = (MediationRewardedAd) obj;
        try {
            ((zzbpn) this.payload).w = mediationRewardedAd;
            adapterListener.zzo();
        } catch (RemoteException e3) {
            zzm.zzh("", e3);
        }
        return new zzbww(adapterListener);
    }

    @Override
    public void zza(Throwable th2) {
        // Mode 10 drops errors. Mode 11 sends a converted form of the throwable to the service
        // callback. Every other mode records the throwable on the result in payload, passes false
        // to its zzg, and hands it to target.
        int i = this.mode;
        if (i == 10) {
            return;
        }
        if (i != 11) {
            zzfju result = (zzfju) this.payload;
            result.zzh(th2);
            result.zzg(false);
            ((zzfkf) this.target).zza(result);
            return;
        }
        try {
            ((zzbuu) this.target).zze(zzbb.zzb(th2));
        } catch (RemoteException e) {
            zze.zzb("Service can't call client", e);
        }
    }

    @Override
    public void zzb(Object obj) {
        // Success counterpart of zza(Throwable): mode 10 treats obj as a web view and registers
        // the String in target with the handler in payload; mode 11 delivers obj as a file
        // descriptor; other modes ignore it.
        int i = this.mode;
        if (i != 10) {
            if (i != 11) {
                return;
            }
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
            try {
                // A runtime flag chooses the callback form; only the flagged form also passes the
                // object in payload.
                zzbbn flag = zzbbw.zzbS;
                boolean flagEnabled = ((Boolean) zzba.zzc().zza(flag)).booleanValue();
                zzbuu serviceCallback = (zzbuu) this.target;
                if (flagEnabled) {
                    serviceCallback.zzg(parcelFileDescriptor, (zzbvb) this.payload);
                } else {
                    serviceCallback.zzf(parcelFileDescriptor);
                }
            } catch (RemoteException e) {
                zze.zzb("Service can't call client", e);
            }
        } else {
            zzcej adWebView = (zzcej) obj;
            String str = (String) this.target;
            adWebView.zzag(str, (zzbix) this.payload);
        }
    }

    @Override
    public final void onFailure(String str) {
        // Outside mode 6 the message is wrapped with code 0 and domain "undefined" and sent
        // through onFailure(AdError), so both overloads reach the same listener call. Mode 6
        // reports code 0 directly and skips zzh, since there is no AdError to convert.
        int i = this.mode;
        if (i != 6) {
            onFailure(new AdError(0, str, "undefined"));
            return;
        }
        zzbos adapterListener = (zzbos) this.target;
        try {
            zzm.zze(((zzbpn) this.payload).i.getClass().getCanonicalName() + "failed to loaded mediation ad: " + str);
            adapterListener.zzi(0, str);
            adapterListener.zzg(0);
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }
    }

    /**
     * Mode 6 role: payload is the adapter whose class name is logged and which receives the
     * rewarded ad, and target is the listener told of results.
     */
    public CallbackHandler2(zzbpn adapter, zzbos listener) {
        this.mode = 6;
        this.target = listener;
        this.payload = adapter;
    }

    @Override
    public final zzexi zzb() {
        zzhfk.zzc((zzeww) this.payload, zzeww.class);
        // No code of the program builds this handler; the ad component it built (AdSubcomponent
        // over AdComponent) is missing.
        throw new UnsupportedOperationException("CallbackHandler2.zzb: not in the first commit");
    }

    @Override
    public final zzexh zza(zzeww zzeww) {
        // Stores the value that zzb() later reads and returns this so calls can chain.
        this.payload = zzeww;
        return this;
    }

    @Override
    public Object getValue() {
        // No code of the program builds this handler; ContextComponent, InitializerModule and
        // ComponentDependency are missing.
        throw new UnsupportedOperationException("CallbackHandler2.getValue: not in the first commit");
    }

    @Override
    public void zza() {
        // Reports that no engine could be obtained: logs, fails the object in target with an
        // error, then calls zzb on the object in payload.
        zze.zza("callJs > getEngine: Promise rejected");
        ((zzbzt) this.target).zzd(new zzbnd("Unable to obtain a JavascriptEngine."));
        ((zzbmu) this.payload).zzb();
    }

    /**
     * The future is checked for null before it is stored, so cancelFuture can rely on it.
     */
    public CallbackHandler2(RunOnceRunnable runOnceRunnable, ScheduledFuture scheduledFuture) {
        this.mode = 0;
        this.target = runOnceRunnable;
        CodeUtils.checkNotNullMessage(scheduledFuture, "future");
        this.payload = scheduledFuture;
    }

    /**
     * The runnable's flag is set before the cancel call, so it is marked even if the future has
     * already started; cancel(false) does not interrupt a run in progress.
     */
    public final void cancelFuture() {
        ((RunOnceRunnable) this.target).cancelled = true;
        ((ScheduledFuture) this.payload).cancel(false);
    }

    /**
     * synchronized keeps the check-then-create on payload from making two locks. The lock is
     * created on the first call with enabled true and is then held only while enabled and
     * stayAwake are both true; a missing permission or a null PowerManager returns without
     * creating it, and a later call tries again.
     */
    public synchronized void updateWakeLock(boolean enabled, boolean stayAwake) {
        if (enabled && this.payload == null) {
            // A nonzero result means the permission is not granted.
            if (((Context) this.target).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                AppLogger.warn("WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            PowerManager powerManager = (PowerManager) ((Context) this.target).getSystemService("power");
            if (powerManager == null) {
                AppLogger.warn("PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            PowerManager.WakeLock newLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
            this.payload = newLock;
            // Not reference counted, so a single release undoes any number of earlier acquires.
            newLock.setReferenceCounted(false);
        }
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.payload;
        if (wakeLock != null) {
            // For example, (true, true) acquires, while (true, false) or (false, true) releases;
            // with no lock yet created, nothing happens.
            boolean shouldHold = enabled && stayAwake;
            if (shouldHold) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }
}
