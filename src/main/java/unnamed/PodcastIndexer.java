package unnamed;

import java.util.Set;

/**
 * Matches podcast search results to names: titleExtractor gives a station's searchable text, and
 * addNames puts names into the set to look for, in the same normalized form.
 */
public final class PodcastIndexer {
    /** The podcasts known without the network. */
    public final ZeroArgAction stationSource;
    /** Text to its normalized, searchable form. */
    public final OneArgFunction normalizer;
    /** A station to its normalized, searchable text. */
    public final OneArgFunction titleExtractor;
    public final Object filter;

    public PodcastIndexer(ZeroArgAction stationSource, OneArgFunction normalizer, OneArgFunction titleExtractor, Object filter) {
        this.stationSource = stationSource;
        this.normalizer = normalizer;
        this.titleExtractor = titleExtractor;
        this.filter = filter;
    }

    /** Adds each name that is not blank, normalized, keeping the order of first addition. */
    public static void addNames(PodcastIndexer indexer, Set names, String... candidates) {
        for (String candidate : candidates) {
            if (candidate == null || candidate.trim().isEmpty()) {
                continue;
            }
            String normalized = (String) indexer.normalizer.invoke(candidate);
            if (normalized != null && !normalized.isEmpty()) {
                names.add(normalized);
            }
        }
    }
}
