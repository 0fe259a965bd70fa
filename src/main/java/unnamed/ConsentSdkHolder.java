/*
 * Holds a single zzas instance, created at class load and shared through one static field.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzas;

public abstract class ConsentSdkHolder {

    public static final zzas SHARED = new zzas();
}
