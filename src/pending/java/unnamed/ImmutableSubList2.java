/*
 * Presents length elements of source, starting at offset, without copying. Reads are shifted by
 * offset, and subList maps straight back onto source instead of wrapping this window again.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzhd;
import com.google.android.gms.internal.cast.zzhv;

public final class ImmutableSubList2 extends zzhv {
    public final transient int length;
    public final zzhv source;
    public final transient int offset;

    public ImmutableSubList2(zzhv source, int i, int i2) {
        super();
        this.source = source;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] a() {
        return this.source.a();
    }

    @Override
    public final int b() {
        // b and c return source.b() shifted by offset, and by offset plus length, respectively.
        return this.source.b() + this.offset;
    }

    @Override
    public final int c() {
        return this.source.b() + this.offset + this.length;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final Object get(int i) {
        zzhd.zzb(i, this.length, "index");
        // Example: with offset 2 and length 3, get(1) reads source.get(3).
        return this.source.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final zzhv subList(int i, int i2) {
        zzhd.zzd(i, i2, this.length);
        zzhv parent = this.source;
        int i3 = this.offset;
        // With offset 2, subList(0, 2) becomes source.subList(2, 4).
        return parent.subList(i + i3, i2 + i3);
    }
}
