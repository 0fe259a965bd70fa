/*
 * Serves several unrelated roles, chosen by kind, through the shared holder, helper and registered
 * slots. Kind 0 is a lazily created singleton that holds a Context and a FlagChangeObserver, which
 * getInstance registers and reset unregisters. Kind 1 pairs a SessionController with a
 * WrappingCallFactory, and its shutdown must run before terminated. Kind 2 tracks request handles
 * in a weak-keyed set and a HashSet. Kind 4 and the default branch handle success and failure in
 * zzb and zza; what registered means depends on the kind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzak;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbtc;
import com.google.android.gms.internal.ads.zzfju;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfll;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.measurement.zzjg;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class TaskDispatcher2 implements FlagSource, Task3, zzgcf {
    /**
     * The shared kind-0 instance. getInstance and reset both lock TaskDispatcher2.class, so they
     * never run at the same time.
     */
    public static TaskDispatcher2 instance;
    public final int kind;
    /**
     * For kind 0, set once the observer is registered. For kind 1, set by shutdown and required by
     * terminated. For kind 2, printed as isPaused. For kind 4 and the default branch, it enables
     * extra work in zza and zzb.
     */
    public boolean registered;
    public final Object holder;
    public final Object helper;

    /**
     * Only kind 2 builds its two request sets; every other kind passed here leaves holder and
     * helper null.
     */
    public TaskDispatcher2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                holder = Collections.newSetFromMap(new WeakHashMap());
                helper = new HashSet();
                break;
            default:
                registered = false;
                holder = null;
                helper = null;
                break;
        }
    }

    /**
     * Kind 4 sends "Internal error: " plus the throwable's message to the zzbtc holder and passes
     * a RemoteException to zzm.zzh. The default branch acts only when zzfju.zzk() is true: it
     * records the throwable, calls zzg(false) and hands zzfju to zzfkf.zza. zzh runs afterwards
     * only when registered is set.
     */
    @Override
    public final void zza(Throwable th) {
        switch (kind) {
            case 4:
                try {
                    ((zzbtc) holder).zze("Internal error: " + th.getMessage());
                } catch (RemoteException e) {
                    zzm.zzh("", e);
                }
                return;
            default:
                zzfkf zzfkf = (zzfkf) holder;
                zzfju zzfju = (zzfju) helper;
                if (zzfju.zzk()) {
                    zzfju.zzh(th);
                    zzfju.zzg(false);
                    zzfkf.zza(zzfju);
                    if (registered) {
                        zzfkf.zzh();
                    }
                }
                return;
        }
    }

    @Override
    public final void zzb(Object obj) {
        switch (kind) {
            case 4:
                zzak signalGenerator = (zzak) helper;
                zzfll zzfll = signalGenerator.z;
                List list = signalGenerator.L;
                List list2 = signalGenerator.K;
                List<Uri> list3 = (List) obj;
                try {
                    int i = zzak.zze;
                    for (Uri uri : list3) {
                        if (zzak.H0(uri, list2, list)) {
                            signalGenerator.G.getAndIncrement();
                            break;
                        }
                    }
                    ((zzbtc) holder).zzf(list3);
                    if (!signalGenerator.B && !registered) {
                        return;
                    }
                    for (Uri uri2 : list3) {
                        if (zzak.H0(uri2, list2, list)) {
                            zzfll.zzc(zzak.I0(uri2, signalGenerator.J, "1").toString(), null);
                        } else {
                            zzbbn zzgJ = zzbbw.zzgJ;
                            if (((Boolean) zzba.zzc().zza(zzgJ)).booleanValue()) {
                                zzfll.zzc(uri2.toString(), null);
                            }
                        }
                    }
                    return;
                } catch (RemoteException e) {
                    zzm.zzh("", e);
                    return;
                }
            default:
                zzfkf zzfkf2 = (zzfkf) holder;
                zzfju zzfju = (zzfju) helper;
                zzfju.zzg(true);
                zzfkf2.zza(zzfju);
                if (registered) {
                    zzfkf2.zzh();
                }
        }
    }

    /**
     * The message joins "Invalid data. ", str and a suffix naming the field path; the suffix is
     * added only when helper holds a non-empty DataPath.
     */
    public IllegalArgumentException buildException(String str) {
        DataPath path = (DataPath) helper;
        String str2 = "";
        if (path != null && !path.isEmpty()) {
            str2 = " (found in field " + path.asString() + ")";
        }
        return new IllegalArgumentException(MessageFormatter.join("Invalid data. ", str, str2));
    }

    /**
     * Ordinals 0 to 2 give true and 3 to 4 give false. For any other ordinal, a source of 1 to 5
     * is named in the MutationFactory.fail message, and any other source throws a
     * NullPointerException before that.
     */
    public boolean isValidType() {
        int source = ((ColorResource) holder).dataSource;
        int ordinal = AppUtils2.decrement(source);
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            return true;
        }
        if (ordinal == 3 || ordinal == 4) {
            return false;
        }
        String str = "ArrayArgument";
        switch (source) {
            case 1:
                str = "Set";
                break;
            case 2:
                str = "MergeSet";
                break;
            case 3:
                str = "Update";
                break;
            case 4:
                str = "Argument";
                break;
            case 5:
                break;
            default:
                throw null;
        }
        MutationFactory.fail("Unexpected case for UserDataSource: %s", str);
        throw null;
    }

    /**
     * On the first call, the instance holds the context and a new observer if the permission check
     * returns 0. Otherwise it is a kind-0 instance with both slots null, and that one never
     * registers.
     */
    public static TaskDispatcher2 getInstance(Context context) {
        TaskDispatcher2 current;
        synchronized (TaskDispatcher2.class) {
            if (instance == null) {
                if (PlayerUtils.checkPermissionOp(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new TaskDispatcher2(context);
                } else {
                    instance = new TaskDispatcher2(0);
                }
            }
            TaskDispatcher2 existing = instance;
            // Registers only when there is an observer that is not yet registered. A
            // SecurityException is swallowed and leaves registered false, so a later call tries
            // again.
            if (!(existing == null || (FlagChangeObserver) existing.helper == null || existing.registered)) {
                try {
                    context.getContentResolver().registerContentObserver(zzjg.zza, true, (FlagChangeObserver) instance.helper);
                    TaskDispatcher2 registeredInstance = instance;
                    registeredInstance.getClass();
                    registeredInstance.registered = true;
                } catch (SecurityException e) {
                }
            }
            current = instance;
            // getClass throws a NullPointerException if instance is still null at this point.
            current.getClass();
        }
        return current;
    }

    /**
     * Unregisters the observer only if it was registered, then clears the instance so that the
     * next getInstance builds a new one with a new permission check.
     */
    public static synchronized void reset() {
        TaskDispatcher2 current = instance;
        if (current != null) {
            Context context = (Context) current.holder;
            if (context != null && (FlagChangeObserver) current.helper != null && current.registered) {
                context.getContentResolver().unregisterContentObserver((FlagChangeObserver) instance.helper);
            }
        }
        instance = null;
    }

    /**
     * A null handle counts as released. hashSet.remove is written first in the condition, so both
     * sets are always searched. The handle is cleared only if one of the sets held it.
     */
    public boolean release(RequestHandle handle) {
        if (handle == null) {
            return true;
        }
        Set set = (Set) holder;
        boolean z = set.remove(handle);
        HashSet hashSet = (HashSet) helper;
        boolean removed = hashSet.remove(handle) || z;
        if (removed) {
            handle.clear();
        }
        return removed;
    }

    /**
     * For kind 2, appends {numRequests=<weak set size>, isPaused=<registered>} to the default
     * text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return AppUtils2.appendAndBuild(new StringBuilder().append(super.toString()).append("{numRequests=")
                        .append(((Set) holder).size()).append(", isPaused="), registered, "}");

            default:
                return super.toString();
        }
    }

    /**
     * Logs the shutdown, sets registered so that terminated can pass its check, and then queues a
     * ShutdownRunnable on the session executor.
     */
    public void shutdown(Status status2) {
        SessionController session = (SessionController) helper;
        session.logger.log(2, "{0} SHUTDOWN with {1}", ((WrappingCallFactory) holder).getLogId(), SessionController.formatStatus(status2));
        registered = true;
        session.executor.execute(new ShutdownRunnable(this, status2, 1));
    }

    /**
     * Fails with the given message unless shutdown ran first. Removes the registry entry keyed by
     * the transport's log id and queues a DispatchRunnable with false. When the session has no
     * listeners, it also queues a TerminationRunnable.
     */
    public void terminated() {
        CodeUtils.requireState(registered, "transportShutdown() must be called before transportTerminated().");
        SessionController session = (SessionController) helper;
        WrappingCallFactory transport = (WrappingCallFactory) holder;
        session.logger.log(2, "{0} Terminated", transport.getLogId());
        TabProvider removed = (TabProvider) session.registry.entries.remove(Long.valueOf(transport.getLogId().id));
        SynchronizationContext executor = session.executor;
        executor.execute(new DispatchRunnable(1, session, transport, false));
        Iterator it = session.listeners.iterator();
        if (!it.hasNext()) {
            executor.execute(new TerminationRunnable(this, 1));
            return;
        }
        if (it.next() == null) {
            transport.getAttributes();
            throw null;
        }
        CommandFactory.fail();
    }

    /**
     * Queues the same DispatchRunnable that terminated uses, but with z in place of false.
     */
    public void notifyReady(boolean z) {
        SessionController session = (SessionController) helper;
        WrappingCallFactory initializationMode = (WrappingCallFactory) holder;
        session.executor.execute(new DispatchRunnable(1, session, initializationMode, z));
    }

    /**
     * Sets all four slots directly, with no checks, for any kind.
     */
    public TaskDispatcher2(int kind, Object holder, Object helper, boolean registered) {
        this.kind = kind;
        this.holder = holder;
        this.helper = helper;
        this.registered = registered;
    }

    /**
     * Kind 4: the zzak in helper and the zzbtc in holder are what zza and zzb cast them to.
     */
    public TaskDispatcher2(zzak helper, zzbtc holder, boolean registered) {
        kind = 4;
        this.holder = holder;
        this.registered = registered;
        this.helper = helper;
    }

    /**
     * Kind 0 with a new observer that is not yet registered; getInstance does the registering.
     */
    public TaskDispatcher2(Context holder) {
        kind = 0;
        registered = false;
        this.holder = holder;
        helper = new FlagChangeObserver(null);
    }

    /**
     * Kind 1: registered stays false until shutdown runs.
     */
    public TaskDispatcher2(SessionController helper, WrappingCallFactory holder) {
        kind = 1;
        this.helper = helper;
        registered = false;
        this.holder = holder;
    }

    @Override
    public Object getFlag(String str) {
        throw null;
    }

}
