package unnamed;

/**
 * Builds the source keys of podcast category browsing, as PodcastStationResolver.fetchPodcasts
 * reads them.
 */
public final class SourceKeyFactory {
    public static final SourceKeyFactory FACTORY = new SourceKeyFactory();

    /** "podcast_topic_local:{category}:{country}:{language}", each part normalised. */
    public static String categoryKey(String category, String country, String language) {
        return "podcast_topic_local:" + StationUtils.normalizeKey(category) + ":" + StationUtils.normalizeCountry(country) + ":" + StationUtils.normalizeLanguage(language);
    }
}
