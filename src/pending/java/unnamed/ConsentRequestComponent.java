package unnamed;

import com.google.android.gms.internal.consent_sdk.zzaw;
import com.google.android.gms.internal.consent_sdk.zzbp;

/**
 * The consent request component that ComponentBuilder builds: the SDK's dependencies and the
 * request config it was given.
 */
public final class ConsentRequestComponent extends zzaw {
    public final ConsentSdkComponent dependencies;
    public final zzbp config;

    public ConsentRequestComponent(ConsentSdkComponent dependencies, zzbp config) {
        this.dependencies = dependencies;
        this.config = config;
    }
}
