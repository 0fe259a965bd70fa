/*
 * Holds one show's values as plain final fields. The constructor stores its sixteen arguments as
 * given and checks none of them, so null strings and zero counts pass through unchanged.
 */
package unnamed;

/**
 * One show read from a packaged podcast catalog (PodcastCatalog.parsePodcast), before toStation
 * turns it into a Station. identityKey is the "feed|", "url|", "track|" or "title|" key used to
 * drop repeats.
 */
public final class CatalogStationSeed {
    public final long trackId;
    public final String title;
    public final String artist;
    public final String feedUrl;
    public final String collectionUrl;
    public final String country;
    public final String primaryGenre;
    public final String genresText;
    public final String artworkUrl;
    public final long releaseDateMs;
    public final int chartRank;
    public final int episodeCount;
    public final String rssLanguage;
    public final boolean allowedClean;
    public final boolean allowedMature;
    /**
     * identityKey arrives ready-made, and the seed does not derive it from feedUrl, collectionUrl,
     * trackId or title. Whoever builds a seed must keep the key in step with those fields, or
     * repeats will not be dropped.
     */
    public final String identityKey;

    /**
     * The arguments are positional, and neighbours often share a type: eight Strings run from
     * title to artworkUrl, chartRank and episodeCount are both int, and allowedClean and
     * allowedMature are both boolean. Swapping two of them still compiles, so check the order
     * against the fields when adding one.
     */
    public CatalogStationSeed(long trackId, String title, String artist, String feedUrl, String collectionUrl, String country, String primaryGenre, String genresText, String artworkUrl, long releaseDateMs, int chartRank, int episodeCount, String rssLanguage, boolean allowedClean, boolean allowedMature, String identityKey) {
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.feedUrl = feedUrl;
        this.collectionUrl = collectionUrl;
        this.country = country;
        this.primaryGenre = primaryGenre;
        this.genresText = genresText;
        this.artworkUrl = artworkUrl;
        this.releaseDateMs = releaseDateMs;
        this.chartRank = chartRank;
        this.episodeCount = episodeCount;
        this.rssLanguage = rssLanguage;
        this.allowedClean = allowedClean;
        this.allowedMature = allowedMature;
        this.identityKey = identityKey;
    }
}
