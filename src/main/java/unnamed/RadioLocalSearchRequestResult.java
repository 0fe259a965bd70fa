/*
 * Pairs a search query with a source change mode as a value object, with equality, hashing and
 * text output all based on both fields.
 */
package unnamed;

public final class RadioLocalSearchRequestResult {
    public final String query;
    public final SourceChangeMode action;

    public RadioLocalSearchRequestResult(String query, SourceChangeMode sourceChangeMode) {
        // Calling getClass() rejects a null query with NullPointerException; the action is stored
        // without a check.
        query.getClass();
        this.query = query;
        this.action = sourceChangeMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RadioLocalSearchRequestResult) {
                RadioLocalSearchRequestResult other = (RadioLocalSearchRequestResult) obj;
                if (PlaybackUtils.objectsEqual(this.query, other.query) && this.action == other.action) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the query hash plus the action hash; for example, a query hash of 2
        // and an action hash of 5 give 67.
        int result = this.query.hashCode() * 31;
        return this.action.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RadioLocalSearchRequestResult(query=" + this.query + ", action=" + this.action + ")";
    }
}
