/*
 * A read-only, fixed-size list view over an existing array that reads every second slot, starting
 * at offset.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbw;

import java.util.Objects;

public final class ImmutableArraySlice extends zzbw {
    public final transient int length;
    public final transient Object[] elements;
    public final transient int offset;

    public ImmutableArraySlice(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final Object get(int i) {
        zzbj.zza(i, this.length, "index");
        // Index i maps to slot 2*i + offset; for example, offset 1 and i 2 read elements[5]. A
        // null slot throws.
        Object element = this.elements[i + i + this.offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
