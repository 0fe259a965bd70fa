/*
 * Immutable SourceResult pairing a personal-browse state, which may be null, with a boolean
 * applyResolvedSelection, compared by value on both fields.
 */
package unnamed;

public final class PersonalBrowseStateResolved implements SourceResult {

    public final PodcastPersonalBrowseState state;
    public final boolean applyResolvedSelection;

    public PersonalBrowseStateResolved(PodcastPersonalBrowseState state, boolean applyResolvedSelection) {
        this.state = state;
        this.applyResolvedSelection = applyResolvedSelection;
    }

    /**
     * Equal only when both the state (compared through PlaybackUtils.objectsEqual) and the flag
     * match, consistent with hashCode below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PersonalBrowseStateResolved)) return false;
        PersonalBrowseStateResolved other = (PersonalBrowseStateResolved) obj;
        if (!PlaybackUtils.objectsEqual(this.state, other.state)) return false;
        return this.applyResolvedSelection == other.applyResolvedSelection;
    }

    /**
     * Multiplies the state's hash (0 for null) by 31 and adds 1231 for true or 1237 for false, the
     * values Boolean.hashCode uses; e.g. a null state with false gives 0*31+1237 = 1237.
     */
    public final int hashCode() {
        PodcastPersonalBrowseState state = this.state;
        int hash = 0;
        if (state != null) {
            hash = state.hashCode();
        }
        hash = hash * 31;
        hash = hash + (this.applyResolvedSelection ? 1231 : 1237);
        return hash;
    }
    public final String toString() { return "PersonalBrowseStateResolved(state=" + this.state + ", applyResolvedSelection=" + this.applyResolvedSelection + ")"; }
}
