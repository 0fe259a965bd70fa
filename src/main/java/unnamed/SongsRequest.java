/*
 * Asks for songs by id, and equals another request when both the request id and the id list match.
 */
package unnamed;

/**
 * Asks for the songs with these ids (LocalSongId).
 */
public final class SongsRequest {
    public final long requestId;
    public final java.util.List songIds;

    public SongsRequest(long requestId, java.util.List songIds) {
        this.requestId = requestId;
        this.songIds = songIds;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SongsRequest)) {
            return false;
        }
        SongsRequest that = (SongsRequest) other;
        // List equality compares elements in order, so the same ids in another order make a
        // different request.
        return java.util.Objects.equals(requestId, that.requestId) && java.util.Objects.equals(songIds, that.songIds);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(requestId, songIds);
    }
}
