/*
 * Browse action pairing a load id with a non-null destination target, equal only when both match.
 */
package unnamed;

public final class RestorePresentations implements BrowseAction {
    public final long loadId;
    public final BrowseTarget destination;

    public RestorePresentations(long loadId, BrowseTarget destination) {
        // Throws NullPointerException for a null destination, which hashCode relies on.
        destination.getClass();
        this.loadId = loadId;
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestorePresentations)) {
            return false;
        }
        RestorePresentations restorePresentations = (RestorePresentations) other;
        if (this.loadId != restorePresentations.loadId) {
            return false;
        }
        return java.util.Objects.equals(this.destination, restorePresentations.destination);
    }

    @Override
    public final int hashCode() {
        long id = this.loadId;
        // The 64-bit id is folded by XOR of its two halves; for example, loadId 4294967297 (2^32 +
        // 1) folds to 0, so the hash is just the destination's.
        return this.destination.hashCode() + ((int) (id ^ (id >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        return "RestorePresentations(loadId=" + this.loadId + ", destination=" + this.destination + ")";
    }
}
