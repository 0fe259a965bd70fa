/*
 * A stateless category action for local mode being off. Every instance equals every other and
 * hashes to the constant 1237.
 */
package unnamed;

public final class SetLocalModeDisabled implements CategoryAction {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SetLocalModeDisabled;
    }

    public final int hashCode() {
        return 1237;
    }

    public final String toString() {
        return "SetLocalMode(enabled=false)";
    }
}
