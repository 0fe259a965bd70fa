/*
 * Holds one zacu call reference, set once at construction and never reassigned.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zacu;

public final class ApiCallHolder {
    public final zacu call;

    public ApiCallHolder(zacu zacuVar) {
        this.call = zacuVar;
    }
}
