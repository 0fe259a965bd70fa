package unnamed;

/**
 * One played podcast or audiobook episode as remembered on this device, with its show: enough to
 * open the show's episode list on that episode again.
 */
public final class PlaybackHistoryEntry {
    public final String episodeId;
    public final String title;
    public final String logo;
    public final String mediaType;
    public final String showId;
    public final String showName;
    public final String showLogo;
    public final String feedUrl;

    public PlaybackHistoryEntry(String episodeId, String title, String logo, String mediaType, String showId, String showName, String showLogo, String feedUrl) {
        this.episodeId = episodeId;
        this.title = title;
        this.logo = logo;
        this.mediaType = mediaType;
        this.showId = showId;
        this.showName = showName;
        this.showLogo = showLogo;
        this.feedUrl = feedUrl;
    }
}
