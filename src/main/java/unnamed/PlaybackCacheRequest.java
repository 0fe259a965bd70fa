package unnamed;

/**
 * Asks for the cached playback page and state of the browse screen.
 */
public final class PlaybackCacheRequest {
    public final long requestId;

    public PlaybackCacheRequest(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackCacheRequest)) {
            return false;
        }
        PlaybackCacheRequest that = (PlaybackCacheRequest) other;
        return java.util.Objects.equals(requestId, that.requestId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(requestId);
    }
}
