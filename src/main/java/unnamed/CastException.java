/*
 * Exception type carrying only a message, which it passes to its zzjn parent.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzjn;

public final class CastException extends zzjn {
    public CastException(String str) {
        super(str);
    }
}
