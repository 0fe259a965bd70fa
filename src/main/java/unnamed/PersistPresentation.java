/*
 * Immutable triple of a browse target, a category and a sort config, used as a PersistRequest
 * value. equals compares destination and presentation through PlaybackUtils.objectsEqual and
 * collection by reference, and hashCode mixes the three fields in that same order.
 */
package unnamed;

public final class PersistPresentation implements PersistRequest {
    public final BrowseTarget destination;
    public final BrowseCategory collection;
    public final SortConfig presentation;

    public PersistPresentation(BrowseTarget browseTarget, BrowseCategory collectionType, SortConfig sortConfig) {
        this.destination = browseTarget;
        this.collection = collectionType;
        this.presentation = sortConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            // collection is compared with ==, so two requests match only when they hold the
            // identical category object.
            if ((obj instanceof PersistPresentation) && PlaybackUtils.objectsEqual(this.destination, ((PersistPresentation) obj).destination) && this.collection == ((PersistPresentation) obj).collection && PlaybackUtils.objectsEqual(this.presentation, ((PersistPresentation) obj).presentation)) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null here or hashCode throws NullPointerException. The result is
        // (d*31 + c)*31 + p; with field hashes d=1, c=2, p=3 that is (31+2)*31+3 = 1026.
        int hashCode = this.destination.hashCode();
        return this.presentation.hashCode() + ((this.collection.hashCode() + (hashCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PersistPresentation(destination=" + this.destination + ", collection=" + this.collection + ", presentation=" + this.presentation + ")";
    }
}
