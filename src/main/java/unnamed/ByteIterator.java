/*
 * Iterates once over the bytes of a zzlh, from index 0 up to a size fixed at construction from
 * zzc(); next() boxes each byte read by zza().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzld;
import com.google.android.gms.internal.measurement.zzlh;

public final class ByteIterator implements zzld {
    public int index;
    public final zzlh source;
    public final int size;

    public ByteIterator(zzlh bytes) {
        this.source = bytes;
        this.index = 0;
        this.size = bytes.zzc();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        return Byte.valueOf(zza());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final byte zza() {
        int i = this.index;
        int i2 = this.size;
        // Reads at the current index and then advances; past the end it defers to
        // ThrowUtils.throwNoSuchElement instead of reading.
        if (i < i2) {
            this.index = i + 1;
            return this.source.zza(i);
        }
        ThrowUtils.throwNoSuchElement();
        return 0;
    }
}
