/*
 * A value holder for found items and a flag for temporary unavailability, compared by both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class RemoteSearchResult implements RemoteSearchResultSource {
    public final ArrayList items;
    public final boolean temporaryUnavailable;

    public RemoteSearchResult(ArrayList items, boolean temporaryUnavailable) {
        this.items = items;
        this.temporaryUnavailable = temporaryUnavailable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RemoteSearchResult) {
                RemoteSearchResult remoteSearchResult = (RemoteSearchResult) object;
                // items must be non-null, because equals and hashCode call its methods directly.
                if (this.items.equals(remoteSearchResult.items) && this.temporaryUnavailable == remoteSearchResult.temporaryUnavailable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag hashes as 1231 or 1237, like Boolean.hashCode; example: an empty list (hash 1)
        // with true gives 31 + 1231 = 1262.
        return (this.items.hashCode() * 31) + (this.temporaryUnavailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "RemoteSearchResolved(items=" + this.items + ", temporaryUnavailable=" + this.temporaryUnavailable + ")";
    }
}
