/*
 * Value object for a remote radio search, holding a query, an optional scope and the action to
 * take, with field-based equality, hashing and a readable string form.
 */
package unnamed;

public final class Browse3RadioRemoteSearchDecision {
    public final String query;
    public final String scope;
    public final RemoteSearchAction action;

    public Browse3RadioRemoteSearchDecision(String query, String scope, RemoteSearchAction action) {
        this.query = query;
        this.scope = scope;
        this.action = action;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Browse3RadioRemoteSearchDecision)) {
            return false;
        }
        Browse3RadioRemoteSearchDecision browse3RadioRemoteSearchDecision = (Browse3RadioRemoteSearchDecision) other;
        // The action is compared with != (by reference), while query and scope go through
        // PlaybackUtils.objectsEqual.
        if (!PlaybackUtils.objectsEqual(this.query, browse3RadioRemoteSearchDecision.query) || !PlaybackUtils.objectsEqual(this.scope, browse3RadioRemoteSearchDecision.scope) || this.action != browse3RadioRemoteSearchDecision.action) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null scope hashes as 0, but query and action are dereferenced directly, so both must
        // be non-null before the object is hashed.
        int result = this.query.hashCode() * 31;
        String scope = this.scope;
        return (((result + (scope == null ? 0 : scope.hashCode())) * 31) + this.action.hashCode());
    }

    public String toString() {
        return LogMessageBuilder.buildFiveStrings("Browse3RadioRemoteSearchDecision(query=", query, ", scope=", scope, ", action=").append(action).append(")").toString();
    }
}
