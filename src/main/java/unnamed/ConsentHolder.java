/*
 * Holds one consent-information instance, created at class load and shared by every reader.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzad;

public abstract class ConsentHolder {
    public static final zzad consentInfo = new zzad();
}
