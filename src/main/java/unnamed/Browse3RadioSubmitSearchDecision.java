/*
 * Immutable value describing how a radio search submission is handled. It holds the query text,
 * the PlaylistAction to take and whether mood-search tracking is reset. Equality, hashing and
 * toString all cover these three fields.
 */
package unnamed;

public final class Browse3RadioSubmitSearchDecision {

    public final String query;
    public final PlaylistAction action;
    public final boolean resetMoodSearchTracking;

    public Browse3RadioSubmitSearchDecision(String str, PlaylistAction playlistAction, boolean z) {
        this.query = str;
        this.action = playlistAction;
        this.resetMoodSearchTracking = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Browse3RadioSubmitSearchDecision)) {
            return false;
        }
        Browse3RadioSubmitSearchDecision browse3RadioSubmitSearchDecision = (Browse3RadioSubmitSearchDecision) obj;
        // query is compared with equals, but action is compared by reference. A null query in this
        // object throws NullPointerException here, and likewise in hashCode.
        if (this.query.equals(browse3RadioSubmitSearchDecision.query) && this.action == browse3RadioSubmitSearchDecision.action && this.resetMoodSearchTracking == browse3RadioSubmitSearchDecision.resetMoodSearchTracking) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (query * 31 + action) * 31 + flag. Because it uses the same three
        // fields as equals, equal decisions always give equal hashes.
        return Boolean.hashCode(this.resetMoodSearchTracking) + ((this.action.hashCode() + (this.query.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Browse3RadioSubmitSearchDecision(query=");
        sb.append(this.query);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", resetMoodSearchTracking=");
        return AppUtils2.appendAndGet(sb, this.resetMoodSearchTracking, ")");
    }
}
