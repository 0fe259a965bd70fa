package unnamed;

/**
 * One listening session for analytics: which station or episode (id, name), feed, genre and
 * content kind ("radio", "podcast" or "audiobook"), from which source, and since when (0 while
 * none runs).
 */
public final class PlaybackAnalyticsSession {
    public String sessionId = "";
    public String id = "";
    public String name = "";
    public String feedUrl = "";
    public String genre = "";
    public String kind = "radio";
    public String source = "";
    public long startTimeMs;

    public final boolean isActive() {
        return this.startTimeMs > 0L && this.id.length() > 0;
    }
}
