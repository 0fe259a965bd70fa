/*
 * A key that matches on the reference identity of a zznm object plus an int, ignoring that
 * object's own equals.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznm;

public final class IdentityKey {
    public final Object object;
    public final int separator;

    public IdentityKey(int i, zznm zznmVar) {
        this.object = zznmVar;
        this.separator = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        return this.object == identityKey.object && this.separator == identityKey.separator;
    }

    public final int hashCode() {
        // The identity hash matches the == test in equals. For example, an identity hash of 2 with
        // separator 1 gives 2 * 65535 + 1 = 131071.
        return System.identityHashCode(this.object) * 65535 + this.separator;
    }
}
