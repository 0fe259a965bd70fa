/*
 * Value object wrapping one RadioArtworkAction; equals compares the action by reference, and
 * hashCode and toString delegate to it.
 */
package unnamed;

public final class RadioArtworkDecision {
    public final RadioArtworkAction action;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RadioArtworkDecision) && this.action == ((RadioArtworkDecision) obj).action;
    }

    @Override
    public final int hashCode() {
        // A null action makes hashCode throw NullPointerException.
        return this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "RadioMediaSessionArtworkDecision(action=" + this.action + ")";
    }

    public RadioArtworkDecision(RadioArtworkAction artworksource2) {
        this.action = artworksource2;
    }
}
