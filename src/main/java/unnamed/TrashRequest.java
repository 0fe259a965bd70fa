package unnamed;

import java.util.List;

/** Effect asking to move the songs of the confirmed deletion requestId to the trash. */
public final class TrashRequest implements RadioSourceMarker {
    public final long requestId;
    public final List songs;

    public TrashRequest(long requestId, List songs) {
        this.requestId = requestId;
        this.songs = songs;
    }
}
