/*
 * Wires the consent components once, in the constructor, from the application. A context holder
 * and a consent store are built first, because the request provider, fetcher, form provider and
 * consent service all take them along with a shared scheduler. Most providers pass through
 * zzdm.zzb before being stored. zzc and zzb then read the form provider and consent service and
 * cast their values.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzaa;
import com.google.android.gms.internal.consent_sdk.zzao;
import com.google.android.gms.internal.consent_sdk.zzaq;
import com.google.android.gms.internal.consent_sdk.zzas;
import com.google.android.gms.internal.consent_sdk.zzau;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzdm;
import com.google.android.gms.internal.consent_sdk.zzdn;
import com.google.android.gms.internal.consent_sdk.zzdo;
import com.google.android.gms.internal.consent_sdk.zzdq;
import com.google.android.gms.internal.consent_sdk.zzf;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.internal.consent_sdk.zzo;
import com.google.android.gms.internal.consent_sdk.zzv;

public final class ConsentSdkComponent extends zza {
    /**
     * A reference to this instance, kept as a field.
     */
    public final ConsentSdkComponent self = this;
    public final zzao fetcher;
    public final zzdn contextHolder;
    public final zzdq stateProvider;
    public final zzdq consentStore;
    public final zzdq requestProvider;
    public final zzdq consentService;
    public final zzdq formProvider;

    public ConsentSdkComponent(Application application) {
        // Built first; every later provider depends on it.
        this.contextHolder = zzdo.zzb(application);
        // The store must exist before zzo, zzao, zzaa, zzv and zzk are built.
        this.consentStore = zzdm.zzb(new zzaq(this.contextHolder));
        this.stateProvider = zzdm.zzb(ConsentHolder.consentInfo);
        ComponentProvider componentProvider = new ComponentProvider(13, this);
        zzau scheduler = ConsentSchedulers.scheduler;
        this.formProvider = zzdm.zzb(new zzbo(componentProvider, scheduler));
        zzo zzoVar = new zzo(this.contextHolder, this.consentStore);
        // Built before zzaa and zzv, which both take it.
        this.requestProvider = zzdm.zzb(new zzf(scheduler));
        this.fetcher = new zzao(this.contextHolder, this.consentStore, scheduler);
        zzaa zzaaVar = new zzaa(this.requestProvider, this.fetcher, this.consentStore);
        zzas zzasVar = ConsentSdkHolder.consentSdk;
        // Takes nine dependencies, so every provider above must already be set.
        zzv zzvVar = new zzv(this.contextHolder, this.stateProvider, zzasVar, scheduler, this.consentStore, this.formProvider, zzoVar, zzaaVar, this.requestProvider);
        // The consent service wraps the store, the flow built just above and the form provider.
        this.consentService = zzdm.zzb(new zzk(this.consentStore, zzvVar, this.formProvider));
    }

    @Override
    public final zzbn zzc() {
        // The cast fails with ClassCastException if the provider yields another type.
        return (zzbn)this.formProvider.zza();
    }

    @Override
    public final zzj zzb() {
        return (zzj)this.consentService.zza();
    }
}
