/*
 * Pairs a value given at construction with a callback set later through its public field.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

public final class ResultHolder {
    public ResultCallback callback;
    public Object value;

    public ResultHolder(Object obj) {
        value = obj;
    }
}
