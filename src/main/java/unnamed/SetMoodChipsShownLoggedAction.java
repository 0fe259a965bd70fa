/*
 * Stateless action: every instance equals every other and prints as logged=true. The fixed hash
 * 1231 is the same value as Boolean.TRUE.hashCode().
 */
package unnamed;

public final class SetMoodChipsShownLoggedAction implements CategoryAction {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SetMoodChipsShownLoggedAction;
    }

    @Override
    public final int hashCode() {
        return 1231;
    }

    @Override
    public final String toString() {
        return "SetMoodChipsShownLogged(logged=true)";
    }
}
