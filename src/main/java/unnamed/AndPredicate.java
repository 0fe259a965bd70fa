/*
 * Combines a list of zzfuv tests into one test that passes only when every element's zza passes.
 * Elements are checked in list order, and checking stops at the first failure. Equality, hash and
 * text all come from the held list, so two instances whose lists are equal in the same order
 * compare equal.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfuv;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Serializable, zzfuv {
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean first = true;
        for (Object obj : this.predicates) {
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean zza(Object obj) {
        // An empty list returns true. An element that is not a zzfuv throws ClassCastException
        // when the loop reaches it.
        int i = 0;
        while (true) {
            List list = this.predicates;
            if (i >= list.size()) {
                return true;
            }
            if (!((zzfuv) list.get(i)).zza(obj)) {
                return false;
            }
            i++;
        }
    }
}
