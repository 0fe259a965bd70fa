/*
 * Immutable request that pairs a load id with the destination and presentations to load, compared
 * field by field.
 */
package unnamed;

/**
 * Loads the page of a browse destination with the chosen presentations.
 */
public final class DestinationLoadRequest {
    public final long loadId;
    public final BrowseTarget destination;
    public final LocalMusicPresentations presentations;

    public DestinationLoadRequest(long loadId, BrowseTarget destination, LocalMusicPresentations presentations) {
        this.loadId = loadId;
        this.destination = destination;
        this.presentations = presentations;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DestinationLoadRequest)) {
            return false;
        }
        DestinationLoadRequest that = (DestinationLoadRequest) other;
        // All three fields must match. loadId is boxed for Objects.equals, so two requests for the
        // same destination and presentations with ids 1 and 2 are unequal. A null destination or
        // presentations equals only null.
        return java.util.Objects.equals(loadId, that.loadId) && java.util.Objects.equals(destination, that.destination) && java.util.Objects.equals(presentations, that.presentations);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal requests share a hash; Objects.hash
        // also accepts null fields.
        return java.util.Objects.hash(loadId, destination, presentations);
    }
}
