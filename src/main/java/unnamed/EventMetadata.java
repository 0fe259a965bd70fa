package unnamed;

import java.util.Map;

/**
 * The session, time in seconds and custom keys that an exception event is written with.
 */
public final class EventMetadata {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map customKeys;

    public EventMetadata(String sessionId, long timestampSeconds, Map customKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.customKeys = customKeys;
    }
}
