package unnamed;

import java.util.List;

/**
 * Asks for write access to the session's songs (their content uris) before tags are written.
 */
public final class WriteAccessEvent implements TagEditEvent {
    public final long trackId;
    public final List uris;

    public WriteAccessEvent(long trackId, List uris) {
        this.trackId = trackId;
        this.uris = uris;
    }
}
