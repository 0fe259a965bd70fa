/*
 * Wires a set of ad SDK providers once per instance and hands out objects built from them. The
 * constructor builds four stage providers and puts them in a map keyed by zzfjf stage values. It
 * feeds that map, the config, the component's SDK info and a tracer into one signals pipeline
 * provider, which is then the only member of the stage set behind pipelineProvider. zza builds a
 * new zzevr on each call from the component's context, executors and reporter; zzb returns
 * whatever pipelineProvider supplies.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbys;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.android.gms.internal.ads.zzdrd;
import com.google.android.gms.internal.ads.zzdrf;
import com.google.android.gms.internal.ads.zzdrh;
import com.google.android.gms.internal.ads.zzdrj;
import com.google.android.gms.internal.ads.zzdrk;
import com.google.android.gms.internal.ads.zzdsk;
import com.google.android.gms.internal.ads.zzetw;
import com.google.android.gms.internal.ads.zzevr;
import com.google.android.gms.internal.ads.zzexg;
import com.google.android.gms.internal.ads.zzeyd;
import com.google.android.gms.internal.ads.zzeyj;
import com.google.android.gms.internal.ads.zzeyk;
import com.google.android.gms.internal.ads.zzeyl;
import com.google.android.gms.internal.ads.zzfig;
import com.google.android.gms.internal.ads.zzfjf;
import com.google.android.gms.internal.ads.zzfjl;
import com.google.android.gms.internal.ads.zzfjn;
import com.google.android.gms.internal.ads.zzfjo;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfkg;
import com.google.android.gms.internal.ads.zzgcu;
import com.google.android.gms.internal.ads.zzhfb;
import com.google.android.gms.internal.ads.zzhff;
import com.google.android.gms.internal.ads.zzhfg;
import com.google.android.gms.internal.ads.zzhfk;
import com.google.android.gms.internal.ads.zzhfl;
import com.google.android.gms.internal.ads.zzhfp;
import com.google.android.gms.internal.ads.zzhfq;

import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class AdSignalsServiceFactory extends zzexg {
    public final AdsComponent component;
    public final zzeyj config;
    public final zzhfl gmsSignalsProvider;
    public final zzhfl buildUrlProvider;
    public final zzhfl httpProvider;
    public final zzhfl preProcessProvider;
    public final zzhfl signalsPipelineProvider;
    public final zzhfl pipelineProvider;
    /**
     * Built from the component's background provider; zza reads it on each call.
     */
    public final zzhfl executorProvider;

    public AdSignalsServiceFactory(AdsComponent component, zzeyj config) {
        this.component = component;
        this.config = config;
        // Built first, since the signals pipeline provider below reads the config only through it.
        zzeyl configProvider = new zzeyl(config);
        this.gmsSignalsProvider = zzhfb.zzc(zzdrf.zza());
        this.buildUrlProvider = zzhfb.zzc(zzdrd.zza());
        this.httpProvider = zzhfb.zzc(zzdrh.zza());
        this.preProcessProvider = zzhfb.zzc(zzdrj.zza());
        // Sized for the four stage entries added next.
        zzhff stageMapBuilder = zzhfg.zzc(4);
        stageMapBuilder.zzb(zzfjf.GMS_SIGNALS, this.gmsSignalsProvider);
        stageMapBuilder.zzb(zzfjf.BUILD_URL, this.buildUrlProvider);
        stageMapBuilder.zzb(zzfjf.HTTP, this.httpProvider);
        stageMapBuilder.zzb(zzfjf.PRE_PROCESS, this.preProcessProvider);
        zzhfg stageMap = stageMapBuilder.zzc();
        zzcgp sdkInfo = component.sdkInfo;
        zzfig tracer = zzfig.zza();
        // Created after the stage map exists, since it takes the map, and before the stage set
        // that holds it.
        this.signalsPipelineProvider = zzhfb.zzc(new zzdrk(configProvider, sdkInfo, tracer, stageMap));
        // The set gets one member, the signals pipeline provider.
        zzhfp stageSetBuilder = zzhfq.zza(0, 1);
        stageSetBuilder.zza(this.signalsPipelineProvider);
        zzfjo pipelineStages = new zzfjo(stageSetBuilder.zzc());
        zzfig pipelineTracer = zzfig.zza();
        zzhfl scheduledExecutorProvider = component.scheduledExecutorProvider;
        this.pipelineProvider = zzhfb.zzc(new zzfjn(pipelineTracer, scheduledExecutorProvider, pipelineStages));
        zzhfl backgroundProvider = component.backgroundProvider;
        this.executorProvider = zzhfb.zzc(new zzfkg(backgroundProvider));
    }

    @Override
    public final zzevr zza() {
        AdsComponent component = this.component;
        Context context = component.appModule.context;
        zzhfk.zzb(context);
        // A new signal source and a new set are made on each call, so no two results share them.
        zzbys signalSource = new zzbys();
        zzgcu executor = zzbzo.zza;
        zzhfk.zzb(executor);
        // The string that zzeyk.zza takes from the config goes into the signals provider together
        // with the source and executor.
        String adUnitId = zzeyk.zza(this.config);
        zzeyd signalsProvider = new zzeyd(signalSource, executor, adUnitId);
        zzhfk.zzb(executor);
        ScheduledExecutorService service = (ScheduledExecutorService) component.scheduledExecutorProvider.zzb();
        zzfkf executorTask = (zzfkf) this.executorProvider.zzb();
        zzdsk reporter = (zzdsk) component.reportingProvider.zzb();
        HashSet set = new HashSet<>();
        // The set holds one zzetw wrapping the signals provider, with 0L and the scheduled
        // service.
        set.add(new zzetw(signalsProvider, 0L, service));
        return new zzevr(context, executor, set, executorTask, reporter);
    }

    @Override
    public final zzfjl zzb() {
        // The cast expects the pipeline provider to yield a zzfjl; anything else throws
        // ClassCastException.
        return (zzfjl) this.pipelineProvider.zzb();
    }
}
