package unnamed;

/**
 * One listening session for analytics: which station, stream and content type ("radio",
 * "podcast" or "audiobook"), from which source, and since when (0 while none runs).
 */
public final class PlaybackAnalyticsSession {
    public String sessionId = "";
    public String stationId = "";
    public String stationName = "";
    public String streamUrl = "";
    public String contentType = "radio";
    public String source = "";
    public long startedAt;

    public final boolean isActive() {
        return this.startedAt > 0L && this.stationId.length() > 0;
    }
}
