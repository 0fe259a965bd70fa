/*
 * Three unrelated roles share this class, picked by the constructor, and the untyped fields
 * factory and queue hold different objects in each role. Built from a Context, it is a
 * process-wide codec factory: getInstance creates it once, and createCodec opens a MediaCodec by
 * name, wraps it in a CodecController and configures it. Built with a lock object, it keeps a
 * queue of TaskListener instances that dispatchTask drains one at a time. As an error and URL
 * callback, factory and queue hold the reporting targets. hasError then lets only the first error
 * reach sendResult.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.os.Trace;
import android.view.Surface;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzak;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbtc;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzcxz;
import com.google.android.gms.internal.ads.zzeew;
import com.google.android.gms.internal.ads.zzeex;
import com.google.android.gms.internal.ads.zzfll;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.ReentrantLock;

public final class CodecManager implements CodecFactory, zzgcf, zzcxz {
    public static volatile CodecManager instance;
    /**
     * The meaning depends on the role. In createCodec it selects the direct enqueuer; in
     * dispatchTask it marks a drain in progress; in the error callbacks it records that an error
     * was already sent.
     */
    public boolean hasError;
    public Object factory;
    public Object queue;

    public CodecManager(Context context) {
        queue = new HashSet<>();
        ContextBoundSupplier supplier = new ContextBoundSupplier(context, false);
        CachingSupplier cachingSupplier = new CachingSupplier(supplier);
        ManagerCallback callback = new ManagerCallback(this);
        factory = Build.VERSION.SDK_INT >= 24 ? new ModernMonitor(cachingSupplier, callback) : new LegacyMonitor(context, cachingSupplier, callback);
    }

    public static CodecManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CodecManager.class) {
                if (instance == null) {
                    // The application context is stored so the shared instance does not hold an
                    // Activity. The volatile field and the second null check under the lock let
                    // only one instance be built.
                    instance = new CodecManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public CodecController createCodec(MediaEngineRequest configuration) throws IOException {
        String codecName = ((CodecInfo) configuration.codecInfo).name;
        CodecController controller = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            BufferEnqueuer enqueuer;
            int l;
            // The direct enqueuer is used only when hasError is set on API 36 or above, and it
            // sets the configure flags to 4. Otherwise a threaded enqueuer runs on the thread
            // taken from queue, and the flags start at 0.
            if (hasError && Build.VERSION.SDK_INT >= 36) {
                enqueuer = new DirectBufferEnqueuer(codec);
                l = 4;
            } else {
                enqueuer = new ThreadedBufferEnqueuer(codec, (HandlerThread) ((HandlerThreadSupplier) queue).get());
                l = 0;
            }
            controller = new CodecController(codec, (HandlerThread) ((HandlerThreadSupplier) factory).get(), enqueuer, (CodecParams) configuration.params);
            Trace.endSection();
            Surface surface = (Surface) configuration.surface;
            // Flag 8 is added only when there is no output surface, the codec reports
            // detached-surface support, and the API level is 35 or above. For example, the direct
            // enqueuer plus these conditions gives 4 | 8 = 12.
            if (surface == null && ((CodecInfo) configuration.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                l |= 8;
            }
            controller.configure((MediaFormat) configuration.format, surface, (MediaCrypto) configuration.crypto, l);
            return controller;
        } catch (Exception e) {
            // On failure, the controller is released if it was built, since it holds the codec.
            // Otherwise the bare codec is released. The exception is then rethrown.
            if (controller == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                controller.release();
            }
            throw e;
        }
    }

    public CodecManager(int kind) {
        // Kind 8 keeps only a plain Object in factory. Other kinds get a ReentrantLock and an
        // empty ArrayList.
        switch (kind) {
            case 8:
                factory = new Object();
                return;
            default:
                factory = new ReentrantLock();
                queue = new ArrayList<>();
                return;
        }
    }

    public CodecManager(Object factory) {
        // queue stays null until addListener creates an ArrayDeque under the factory lock.
        this.factory = factory;
    }

    public void addListener(TaskListener listener) {
        // factory is the monitor for every access to queue and hasError in addListener,
        // dispatchTask and setFuture.
        synchronized (factory) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            ((ArrayDeque) queue).add(listener);
        }
    }

    public void dispatchTask(Task task) {
        synchronized (factory) {
            // Returns at once when nothing was ever queued or another call is already draining.
            // Setting hasError marks the drain, so only one caller runs listeners at a time.
            if (queue == null || hasError) {
                return;
            }
            hasError = true;
        }
        // Each listener is polled under the lock but called outside it, so listeners added during
        // the drain also run. The flag is cleared only once the queue is found empty.
        while (true) {
            TaskListener listener;
            synchronized (factory) {
                listener = (TaskListener) ((ArrayDeque) queue).poll();
                if (listener == null) {
                    hasError = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    public void setFuture(ScheduledFuture scheduledFuture) {
        synchronized (factory) {
            // queue is replaced with the future only while no drain is in progress.
            if (!hasError) {
                queue = scheduledFuture;
            }
        }
    }

    public CodecManager() {
    }

    public synchronized void sendResult(zze error) {
        zzbbn flag = zzbbw.zzeQ;
        // The priority is 3 when the flag read through zzba.zzc() is true, and 1 otherwise. The
        // packet goes to the object held in queue.
        int priority = true == ((Boolean) zzba.zzc().zza(flag)).booleanValue() ? 3 : 1;
        zzeex packet = new zzeex(priority, error);
        ((zzbzt) queue).zzd(packet);
    }

    @Override
    public synchronized void zzd() {
        ((zzbzt) queue).zzc(null);
    }

    @Override
    public synchronized void zza(int errorCode) {
        if (hasError) {
            return;
        }
        this.hasError = true;
        // After the first error, later calls to zza(int), zzb(zze) and zzc return at once, because
        // hasError stays set. The message names the source string held by factory; for example,
        // code 3 gives "Error from: <source>, code: 3".
        String source = ((zzeew) this.factory).zza;
        String msg = "Error from: " + source + ", code: " + errorCode;
        zze error = new zze(errorCode, msg, "undefined", null, null);
        sendResult(error);
    }

    @Override
    public synchronized void zzb(zze error) {
        if (hasError) {
            return;
        }
        this.hasError = true;
        sendResult(error);
    }

    @Override
    public void zzb(Object obj) {
        // The list is passed to the wrapper first. The URIs are pinged only when generator.A is
        // set or hasError is true.
        zzak generator = (zzak) this.queue;
        zzfll pinger = generator.z;
        zzbtc wrapper = (zzbtc) this.factory;
        ArrayList list = (ArrayList) obj;
        try {
            wrapper.zzf(list);
            boolean sendAll = generator.A;
            if (!sendAll && !this.hasError) {
                return;
            }
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Uri uri = (Uri) list.get(index);
                // A URI accepted by zzak.H0 is rewritten by zzak.I0 with the value "1" before
                // being pinged. Any other URI is pinged unchanged, and only when the zzgJ flag is
                // on.
                if (zzak.H0(uri, generator.M, generator.N)) {
                    String uri2 = zzak.I0(uri, generator.J, "1").toString();
                    pinger.zzc(uri2, null);
                } else {
                    zzbbn flag = zzbbw.zzgJ;
                    boolean isSendUrlEnabled = (Boolean) zzba.zzc().zza(flag);
                    if (isSendUrlEnabled) {
                        String uri3 = uri.toString();
                        pinger.zzc(uri3, null);
                    }
                }
            }
        } catch (RemoteException error) {
            // A RemoteException from these calls is logged and ends the method without being
            // rethrown.
            zzm.zzh("", error);
            return;
        }
    }

    @Override
    public synchronized void zzc(int errorCode, String msg) {
        if (hasError) {
            return;
        }
        this.hasError = true;
        // A null message is replaced by the same default text that zza(int) builds.
        if (msg == null) {
            String source = ((zzeew) this.factory).zza;
            msg = "Error from: " + source + ", code: " + errorCode;
        }
        zze error = new zze(errorCode, msg, "undefined", null, null);
        sendResult(error);
    }

    @Override
    public void zza(Throwable throwable) {
        zzbtc wrapper = (zzbtc) this.factory;
        try {
            // Failures are sent to the wrapper as "Internal error: " followed by the throwable's
            // message. A RemoteException at this point is only logged.
            wrapper.zze("Internal error: " + throwable.getMessage());
        } catch (RemoteException error) {
            zzm.zzh("", error);
        }
    }
}
