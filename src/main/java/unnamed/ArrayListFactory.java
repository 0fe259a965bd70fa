/*
 * Serializable singleton supplier for an ads library interface; each zza() call returns a new,
 * empty ArrayList with initial capacity 2.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfvk;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListFactory implements Serializable, zzfvk {
    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    @Override // com.google.android.gms.internal.ads.zzfvk
    public Object zza() {
        return new ArrayList(2);
    }
}
