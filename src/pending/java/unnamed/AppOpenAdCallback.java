/*
 * Completion callback for an app-open ad load run by the zzezt loader: zza handles failure and zzb
 * handles success. Both run while holding the loader's monitor, set loader.i to null and notify
 * the zzemz listener. Each then reports the outcome in one of two ways. When zzbdl.zzc is enabled
 * and a trace exists, the outcome goes to the zzfkf trace; otherwise the zzfju builder is finished
 * and its zzm() result is passed to loader.g's zzb.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzcou;
import com.google.android.gms.internal.ads.zzcru;
import com.google.android.gms.internal.ads.zzcvx;
import com.google.android.gms.internal.ads.zzemz;
import com.google.android.gms.internal.ads.zzezp;
import com.google.android.gms.internal.ads.zzezt;
import com.google.android.gms.internal.ads.zzfgd;
import com.google.android.gms.internal.ads.zzfgi;
import com.google.android.gms.internal.ads.zzfju;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzgcf;

public final class AppOpenAdCallback implements zzgcf {
    public final zzemz listener;
    public final zzfkf trace;
    public final zzfju traceBuilder;
    public final AdLoadParams params;
    public final zzezt loader;

    public AppOpenAdCallback(zzezt loader, zzemz listener, zzfkf trace, zzfju traceBuilder, AdLoadParams params) {
        this.listener = listener;
        this.trace = trace;
        this.traceBuilder = traceBuilder;
        this.params = params;
        this.loader = loader;
    }

    @Override
    public final void zza(Throwable e) {
        // The error object is built before the lock is taken. It comes from the component's zzb()
        // when loader.d.zzd() yields a component, and from zzfgi.zzb otherwise.
        zzcou component = (zzcou) this.loader.d.zzd();
        zze error;
        if (component == null) {
            error = zzfgi.zzb(e, null);
        } else {
            error = component.zzb().zza(e);
        }
        synchronized (this.loader) {
            zzezt loader = this.loader;
            loader.i = null;
            // With a component, the error goes to component.zzc(), and a zzezp task runs on
            // loader.b only when the zzbbw.zzhq flag is on. Without a component, the error goes to
            // loader.c instead.
            if (component != null) {
                component.zzc().zzdB(error);
                zzbbn flag = zzbbw.zzhq;
                if ((Boolean) zzba.zzc().zza(flag)) {
                    this.loader.b.execute(new zzezp(this, error));
                }
            } else {
                loader.c.zzdB(error);
                ((zzcvx) this.loader.a(params).zzh()).zzb().zzc().zzh();
            }
            // Passes error.zza, the throwable and the tag "AppOpenAdLoader.onFailure" to
            // zzfgd.zzb.
            zzfgd.zzb(error.zza, e, "AppOpenAdLoader.onFailure");
            listener.zza();
            zzfkf trace;
            // On the trace path, the error goes to trace.zzc; on the other path, it goes into the
            // builder through zza. Either way zzg receives false, whereas zzb passes true.
            if ((Boolean) zzbdl.zzc.zze() && (trace = this.trace) != null) {
                trace.zzc(error);
                zzfju builder = this.traceBuilder;
                builder.zzh(e);
                builder.zzg(false);
                trace.zza(builder);
                trace.zzh();
            } else {
                zzfki sink = this.loader.g;
                zzfju builder = this.traceBuilder;
                builder.zza(error);
                builder.zzh(e);
                builder.zzg(false);
                sink.zzb(builder.zzm());
            }
        }
    }

    @Override
    public final void zzb(Object object0) {
        // The result must be a zzcru; any other type fails here with ClassCastException.
        zzcru ad = (zzcru) object0;
        synchronized (loader) {
            loader.i = null;
            zzbbn flag = zzbbw.zzhq;
            // The same zzhq flag that gates the extra task in zza decides whether ad.zzo() is
            // given loader.c.
            if ((Boolean) zzba.zzc().zza(flag)) {
                ad.zzo().zzb(loader.c);
            }
            listener.zzb(ad);
            zzfkf trace;
            // The ad's zzq().zzb and zzm().zzg() values go either to the trace (as zzg and zze) or
            // into the builder (as zzb and zzd), matching the two reporting paths in zza.
            if ((Boolean) zzbdl.zzc.zze() && (trace = this.trace) != null) {
                trace.zzg(ad.zzq().zzb);
                trace.zze(ad.zzm().zzg());
                zzfju builder = this.traceBuilder;
                builder.zzg(true);
                trace.zza(builder);
                trace.zzh();
            } else {
                zzfki sink = loader.g;
                zzfju builder = this.traceBuilder;
                builder.zzb(ad.zzq().zzb);
                builder.zzd(ad.zzm().zzg());
                builder.zzg(true);
                sink.zzb(builder.zzm());
            }
        }
    }
}
