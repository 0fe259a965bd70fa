/*
 * Callable that runs one of four lookups chosen by kind, casting owner and target to the types
 * each branch needs. Kind 0 returns a per-Context configuration, reusing a weakly cached one while
 * it is still within a time window. Kinds 1 and 2 read from the owner's i field using the target.
 * Kind 3, and any unlisted kind, returns W(request).o() only when analytics storage consent is
 * granted, and null otherwise.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbdh;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzbvf;
import com.google.android.gms.internal.ads.zzbvi;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class MultiTaskCallable2 implements Callable {
    /**
     * Selects the branch in call; the casts there assume that owner and target match the kind.
     */
    public final int kind;

    public final Object owner;
    public final Object target;

    /**
     * Always builds the consent-checked lookup of kind 3 and rejects a null owner.
     */
    public MultiTaskCallable2(zzpg owner, zzr target) {
        this.kind = 3;
        this.target = target;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final Object call() {
        Object result;
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The map holds its Context keys weakly, so entries for discarded Contexts can be
                // collected.
                WeakHashMap weakHashMap = ((zzbvi) owner).a;
                Context ctx = (Context) target;
                AdRequestRecord cached = (AdRequestRecord) weakHashMap.get(ctx);
                boolean fresh = false;
                zzbvf config = null;
                if (cached != null) {
                    long width = ((Long) zzbdh.zza.zze()).longValue();
                    long timestamp = cached.createdAt;
                    long threshold = timestamp + width;
                    long now = zzu.zzB().currentTimeMillis();
                    // The cached record counts as fresh while createdAt plus the configured width
                    // is at least the current time; for example, createdAt 1000, width 500 and now
                    // 1400 give 1500 >= 1400, so the stored adConfig seeds the new configuration.
                    if (threshold >= now) {
                        fresh = true;
                        config = new zzbve(ctx, cached.adConfig).zza();
                    }
                }
                if (!fresh) {
                    config = new zzbve(ctx).zza();
                }
                AdRequestRecord record = new AdRequestRecord(config);
                // Whether the cached record was fresh or not, the map entry is replaced by a new
                // record holding the configuration just built.
                weakHashMap.put(ctx, record);
                result = config;
                return result;
            }
            // Kinds 1 and 2 both call w() on the owner's i before reading from it; kind 1 passes
            // target as a String, and kind 2 reads zza from a zzr target.
            case 1:
                ((zzjd) owner).i.w();
                result = ((zzjd) owner).i.zzj().N((String) target);
                return result;
            case 2:
                ((zzjd) owner).i.w();
                result = new zzao(((zzjd) owner).i.c0(((zzr) target).zza));
                return result;
            case 3:
            default: {
                zzr request = (zzr) target;
                String id = Preconditions.checkNotNull(request.zza);
                zzpg l = (zzpg) owner;
                zzjl ctx = l.a(id);
                zzjk consent = zzjk.ANALYTICS_STORAGE;
                // Consent must be granted both by the stored settings for this id and by those
                // parsed from the request's zzs; if either denies it, a message is logged and null
                // is returned.
                if (ctx.zzo(consent) && zzjl.zzf(request.zzs, 100).zzo(consent)) {
                    result = l.W(request).o();
                }
                else {
                    l.zzaV().zzk().zza("Analytics storage consent denied. Returning null app instance id");
                    result = null;
                }
                return result;
            }
        }
    }

    /**
     * General constructor; unlike the one above, it neither fixes kind nor checks owner for null.
     */
    public MultiTaskCallable2(Object owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }


}
