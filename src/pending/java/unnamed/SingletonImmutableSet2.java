/*
 * An immutable set holding exactly one element, built on the Cast library's zzhz base. Membership,
 * hashing and text all defer to that element, and both iterators and the list view yield just that
 * element.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzhv;
import com.google.android.gms.internal.cast.zzhz;
import com.google.android.gms.internal.cast.zzib;
import com.google.android.gms.internal.cast.zzil;

import java.util.Iterator;

public final class SingletonImmutableSet2 extends zzhz {
    public final transient Object element;

    public SingletonImmutableSet2(Object obj) {
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        // Delegates to the element's equals, so contains(null) is false as long as the element is
        // non-null.
        return this.element.equals(obj);
    }

    @Override
    public final int f(Object[] objArr) {
        // Copies the element into slot 0 of the given array and returns 1, the number of slots
        // written. The array needs at least one slot.
        objArr[0] = this.element;
        return 1;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleItemIterator(this.element);
    }

    @Override // java.util.Collection
    public final int size() {
        return 1;
    }

    @Override // java.lang.Object
    public final String toString() {
        String obj = this.element.toString();
        // The capacity leaves room for the two brackets; an element printing as x gives "[x]".
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 2);
        sb.append("[");
        sb.append(obj);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final zzil zza_3() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final zzhv zze() {
        ImmutableListIterator listIterator = zzhv.p;
        Object[] objArr = {this.element};
        zzib.a(0, objArr[0]);
        // The list view is built from a one-element array holding the same element.
        return zzhv.g(1, objArr);
    }
}
