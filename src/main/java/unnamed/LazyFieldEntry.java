/*
 * Map.Entry wrapper whose key comes straight from the wrapped entry, while value reads and writes
 * go through the entry's zzgh value.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzhb;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        zzgh zzghVar = (zzgh) this.entry.getValue();
        if (zzghVar != null) {
            // Only a null wrapped value yields null; any other value reaches throw null, which
            // raises a NullPointerException.
            throw null;
        }
        return null;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Values that are not zzhb are rejected through CoroutineErrors.fail, and null is returned
        // if that call comes back.
        if (!(obj instanceof zzhb)) {
            CoroutineErrors.fail("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            return null;
        }
        return ((zzgh) this.entry.getValue()).zzc((zzhb) obj);
    }
}
