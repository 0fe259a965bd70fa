/*
 * Tests objects for null by mode: mode 0 checks a Map.Entry's key, and any other mode checks the
 * object cast to String.
 */
package unnamed;

import java.util.Map;

public final class NonNullPredicate implements ObjectPredicate {
    public final int mode;

    public NonNullPredicate(int mode) {
        this.mode = mode;
    }

    @Override // unnamed.ObjectPredicate
    public final boolean apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return ((String) obj) != null;
        }
    }
}
