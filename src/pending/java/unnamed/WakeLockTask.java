/*
 * A Runnable that runs one of several jobs chosen by kind. Kind 0, built by the second
 * constructor, holds a partial wake lock while a sync owner tries a sync, and waits for
 * connectivity when offline. Kind 1 settles a pending engine-load promise on timeout and logs the
 * latencies, kind 2 stores a value under a key, and every other kind forwards all fields to
 * zzlj.d. The permission checks used by kind 0 cache their result in static fields guarded by
 * permissionLock, so after the first check the cached value is reused.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbmz;
import com.google.android.gms.internal.ads.zzbna;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

public final class WakeLockTask implements Runnable {
    /**
     * A null value means the permission has not been checked yet; after the first check it holds
     * the cached result.
     */
    public static Boolean wakeLockPermission;
    public static Boolean networkStatePermission;
    public static final Object permissionLock = new Object();
    public final int kind;
    /**
     * The four Object fields are untyped; each branch of run casts them to the types its kind
     * expects.
     */
    public final Object context;
    public final Object owner;
    public final Object payload;
    public final Object request;
    public final long startTime;

    /**
     * Arguments map to owner, context, request and payload in that order, and kind selects the
     * branch of run that interprets them.
     */
    public WakeLockTask(Object obj, Object obj2, Object obj3, Object obj4, long j, int i) {
        this.kind = i;
        this.context = obj2;
        this.request = obj3;
        this.payload = obj4;
        this.startTime = j;
        this.owner = obj;
    }

    /**
     * Kind 0 constructor; the lock type 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU
     * running while the screen may turn off. The lock is created here but only acquired in run.
     */
    public WakeLockTask(SyncOwner syncOwner, Context context, ReceivedContentBuilder networkStateMonitor, long j) {
        this.kind = 0;
        this.owner = syncOwner;
        this.context = context;
        this.startTime = j;
        this.request = networkStateMonitor;
        this.payload = ((PowerManager) context.getSystemService("power")).newWakeLock(1, "wake:com.google.firebase.messaging");
    }

    /**
     * Checks ACCESS_NETWORK_STATE once and caches the result; a result of 0 is
     * PackageManager.PERMISSION_GRANTED. Java monitors are reentrant, so the nested synchronized
     * blocks on permissionLock do not block the thread that already holds it.
     */
    public static boolean hasNetworkStatePermission(Context context) {
        Object obj = permissionLock;
        synchronized (obj) {
            Boolean bool = networkStatePermission;
            if (bool == null) {
                if (bool != null) {
                    Boolean bool2 = bool;
                    synchronized (obj) {
                        networkStatePermission = bool2;
                    }
                    return bool2.booleanValue();
                }
                Boolean valueOf = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
                networkStatePermission = valueOf;
            }
            Boolean bool3 = networkStatePermission;
            Boolean bool22 = bool3;
            synchronized (obj) {
                networkStatePermission = bool22;
            }
            return bool22.booleanValue();
        }
    }

    /**
     * Same caching scheme as hasNetworkStatePermission, applied to WAKE_LOCK; run calls it both
     * before acquiring and before releasing, so both calls see the same cached answer.
     */
    public static boolean hasWakeLockPermission(Context context) {
        Object obj = permissionLock;
        synchronized (obj) {
            Boolean bool = wakeLockPermission;
            if (bool == null) {
                if (bool != null) {
                    Boolean bool2 = bool;
                    synchronized (obj) {
                        wakeLockPermission = bool2;
                    }
                    return bool2.booleanValue();
                }
                Boolean valueOf = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
                wakeLockPermission = valueOf;
            }
            Boolean bool3 = wakeLockPermission;
            Boolean bool22 = bool3;
            synchronized (obj) {
                wakeLockPermission = bool22;
            }
            return bool22.booleanValue();
        }
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network, and true only for
     * an active network that is connected; it needs context to be a Context, which only holds for
     * kind 0.
     */
    public final synchronized boolean isNetworkConnected() {
        NetworkInfo connectedNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) this.context).getSystemService("connectivity");
        if (connectivityManager != null) {
            connectedNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            connectedNetworkInfo = null;
        }
        if (connectedNetworkInfo != null && connectedNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SyncOwner syncOwner = (SyncOwner) this.owner;
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.payload;
                Context appContext = (Context) this.context;
                if (hasWakeLockPermission(appContext)) {
                    // The 180000 ms timeout releases the lock after three minutes even if the
                    // release below is skipped.
                    wakeLock.acquire(180000L);
                }
                try {
                    try {
                        syncOwner.setRunning(true);
                        if (((ReceivedContentBuilder) this.request).isAvailable()) {
                            // The connectivity check runs only when the permission is granted;
                            // without it the sync is attempted straight away.
                            if (hasNetworkStatePermission(appContext) && !isNetworkConnected()) {
                                // No connection yet: listen for connectivity changes instead of syncing now.
                                ConnectivityReceiver receiver = new ConnectivityReceiver();
                                // The receiver gets this task so that it can act on it after a
                                // connectivity change; running stays true on this path, while the
                                // finally block still releases the wake lock at once.
                                receiver.task = this;
                                appContext.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                            } else if (syncOwner.trySync()) {
                                syncOwner.setRunning(false);
                            } else {
                                // A failed sync is retried through the owner, which receives the
                                // task's original start time.
                                syncOwner.scheduleRetry(this.startTime);
                            }
                        } else {
                            syncOwner.setRunning(false);
                        }
                    } catch (IOException e) {
                        e.getMessage();
                        syncOwner.setRunning(false);
                    }
                } finally {
                    if (hasWakeLockPermission(appContext)) {
                        try {
                            // Releasing after the timed hold has expired throws a
                            // RuntimeException, which is ignored.
                            wakeLock.release();
                        } catch (RuntimeException ignored) {
                        }
                    }
                }
                return;
            }
            case 1: {
                zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Trying to acquire lock");
                Object lock = ((zzbna) this.owner).a;
                synchronized (lock) {
                    zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock acquired");
                    // The settled check is made while holding the owner's lock; a status of -1 or
                    // 1 ends the task without rejecting or logging the timeout.
                    if (((zzbmz) this.context).zze() == -1 || ((zzbmz) this.context).zze() == 1) {
                        zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock released, the promise is already settled");
                        return;
                    }
                    zzbbn zzgS = zzbbw.zzgS;
                    boolean rejectOnTimeout = (Boolean) zzba.zzc().zza(zzgS);
                    zzcaa promise = (zzbmz) this.context;
                    // A configuration flag decides whether the promise is rejected with a
                    // TimeoutException or settled through zzg.
                    if (rejectOnTimeout) {
                        promise.zzh(new TimeoutException("Unable to fully load JS engine."),
                                "SdkJavascriptFactory.loadJavascriptEngine.Runnable");
                    } else {
                        promise.zzg();
                    }
                    Executor executor = zzbzo.zze;
                    zzblv engine = (zzbmd) this.request;
                    // zzc runs later on the executor rather than inside the synchronized block.
                    executor.execute(() -> engine.zzc());
                    zzbbn zzc = zzbbw.zzc;
                    zze.zza("Could not finish the full JS engine loading in " + zzba.zzc().zza(zzc)
                            + " ms. JS engine session reference status(fullLoadTimeout) is "
                            + ((zzbmz) this.context).zze() + ". Update status(fullLoadTimeout) is "
                            + ((zzbna) this.owner).i + (((ArrayList) this.payload).isEmpty()
                            ? ". Still waiting for the engine to be loaded"
                            : ". While waiting for the /jsLoaded gmsg, observed the loadNewJavascriptEngine latency is "
                            .concat(String.valueOf(((ArrayList) this.payload).get(0))))
                            + " ms. Total latency(fullLoadTimeout) is "
                            + (zzu.zzB().currentTimeMillis() - this.startTime) + " ms at timeout. Rejecting.");
                }
                zze.zza("loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock released");
                return;
            }
            case 2: {
                String key = (String) this.request;
                zzjd zzjdVar = (zzjd) this.owner;
                String name = (String) this.context;
                // A null name stores null under the key; otherwise payload, name and startTime are
                // combined into a zzlu, which is stored under the key.
                if (name == null) {
                    zzjdVar.i.zzat(key, null);
                } else {
                    zzlu zzluVar = new zzlu((String) this.payload, name, this.startTime);
                    zzjdVar.i.zzat(key, zzluVar);
                }
                return;
            }
            default: {
                zzlj zzljVar = (zzlj) this.owner;
                // Forwards startTime, payload, context and request in that order, which differs
                // from the order in which the constructor takes them.
                zzljVar.d(this.startTime, this.payload, (String) this.context, (String) this.request);
                return;
            }
        }
    }
}
