/*
 * Wraps a PodcastRecord as a RemoteSearchResultSource value whose equality, hash and text form all
 * come from that record alone.
 */
package unnamed;

public final class RestoreUiStateWrapper implements RemoteSearchResultSource {
    public final PodcastRecord state;

    public RestoreUiStateWrapper(PodcastRecord state) {
        this.state = state;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RestoreUiStateWrapper) {
                RestoreUiStateWrapper other = (RestoreUiStateWrapper) obj;
                // Compares by the record's own equals, so a null state throws NullPointerException
                // here and in hashCode.
                return this.state.equals(other.state);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "RestoreUiState(state=" + this.state + ")";
    }
}
