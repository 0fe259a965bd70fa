package unnamed;

import com.google.android.gms.internal.consent_sdk.zzav;
import com.google.android.gms.internal.consent_sdk.zzaw;
import com.google.android.gms.internal.consent_sdk.zzbp;
import com.google.android.gms.internal.consent_sdk.zzdp;

/**
 * Call zza to set the config before calling zzb. zzb passes the config and its class to zzdp.zzb,
 * then builds a ConsentRequestComponent from the dependencies and that config.
 */
public final class ComponentBuilder implements zzav {
    public zzbp config;
    public final ConsentSdkComponent dependencies;

    public ComponentBuilder(ConsentSdkComponent consentSdkComponent) {
        this.dependencies = consentSdkComponent;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzav
    public final zzav zza(zzbp value) {
        this.config = value;
        return this;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzav
    public final zzaw zzb() {
        zzdp.zzb(this.config, zzbp.class);
        return new ConsentRequestComponent(this.dependencies, this.config);
    }
}
