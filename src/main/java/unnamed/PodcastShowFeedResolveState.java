package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Podcast show feeds being resolved, by feed key, so one feed is fetched once at a time.
 */
public final class PodcastShowFeedResolveState {
    public final Set<String> pending = new HashSet<>();
}
