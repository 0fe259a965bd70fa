package unnamed;

/**
 * A show's episode count as just loaded, published to the podcast browse screens so their rows
 * can show it: the show's id, its feed and the count.
 */
public final class EpisodeCountInfo {
    public final String stationId;
    public final String uriString;
    public final int episodeCount;

    public EpisodeCountInfo(String stationId, String uriString, int episodeCount) {
        this.stationId = stationId;
        this.uriString = uriString;
        this.episodeCount = episodeCount;
    }
}
