/*
 * Immutable load event pairing a load id with the browse destination and local presentations it
 * resolved, compared by value across all three fields.
 */
package unnamed;

public final class PresentationsResolved implements BrowseLoadEvent {
    public final long loadId;
    public final BrowseTarget destination;
    public final LocalMusicPresentations presentations;

    public PresentationsResolved(long loadId, BrowseTarget destination, LocalMusicPresentations presentations) {
        // A null destination or presentations throws NullPointerException here, which lets
        // hashCode call both without checks.
        destination.getClass();
        presentations.getClass();
        this.loadId = loadId;
        this.destination = destination;
        this.presentations = presentations;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresentationsResolved)) {
            return false;
        }
        PresentationsResolved other = (PresentationsResolved) obj;
        if (this.loadId != other.loadId) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.destination, other.destination)) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.presentations, other.presentations)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long loadId = this.loadId;
        // Folds the long as loadId ^ (loadId >>> 32), then combines as (id * 31 + destination) *
        // 31 + presentations. For loadId 1 that gives (destination + 31) * 31 + presentations.
        int result = (this.destination.hashCode() + (int) (loadId ^ loadId >>> 32) * 31) * 31;
        return this.presentations.hashCode() + result;
    }

    public final String toString() {
        return "PresentationsResolved(loadId=" + this.loadId + ", destination=" + this.destination + ", presentations=" + this.presentations + ')';
    }
}
