/*
 * Holds a billing response code, sub-code and debug message, and formats the code and message as
 * text.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingResult {
    public int responseCode;

    public String debugMessage;

    public int subResponseCode;

    /**
     * Presets the sub-response code to 0 and the debug message to an empty string before handing
     * the builder back.
     */
    public static BillingResultSource newBuilder() {
        BillingResultSource builder = new BillingResultSource();
        builder.subResponseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        return Logger2.concat("Response Code: ", zzc.zzl(this.responseCode), ", Debug Message: ", this.debugMessage);
    }
}
