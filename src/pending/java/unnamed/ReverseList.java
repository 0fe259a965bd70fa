/*
 * Presents a zzah list in reverse order: index i here maps to size - 1 - i in the forward list.
 * Every query delegates to that list rather than holding elements of its own.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;
import com.google.android.gms.internal.common.zzr;

public final class ReverseList extends zzah {
    public final transient zzah forward;

    public ReverseList(zzah zzahVar) {
        this.forward = zzahVar;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // The first match in reverse order is the forward list's last match. For example, with
        // size 5 and a forward lastIndexOf of 3, the result is 1.
        int iLastIndexOf = this.forward.lastIndexOf(obj);
        if (iLastIndexOf >= 0) {
            return (size() + (-1)) - iLastIndexOf;
        }
        return -1;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        // Mirrors indexOf: the last match in reverse order is the forward list's first match.
        int iIndexOf = this.forward.indexOf(obj);
        if (iIndexOf >= 0) {
            return (size() + (-1)) - iIndexOf;
        }
        return -1;
    }

    @Override // java.util.List
    public final Object get(int i) {
        zzah zzahVar = this.forward;
        zzr.zzb(i, zzahVar.size(), "index");
        // For example, with size 4, index 0 reads forward index 3 and index 3 reads forward index
        // 0.
        return zzahVar.get((zzahVar.size() - 1) - i);
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.forward.size();
    }

    @Override
    public final zzah subList(int i, int i2) {
        zzah zzahVar = this.forward;
        zzr.zzd(i, i2, zzahVar.size());
        // Reversed range [i, i2) covers forward range [size - i2, size - i). With size 5, [1, 3)
        // takes forward [2, 4), and zzh is then applied to that slice.
        return zzahVar.subList(zzahVar.size() - i2, zzahVar.size() - i).zzh();
    }

    @Override
    public final boolean e() {
        return this.forward.e();
    }

    @Override
    public final zzah zzh() {
        // Returns the wrapped list, so calling zzh on this view gives back the original order.
        return this.forward;
    }
}
