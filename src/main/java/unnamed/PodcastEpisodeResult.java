package unnamed;

import java.util.List;

/**
 * The outcome of an explicit episode reload: the episodes (empty on failure) and the failure, if
 * any.
 */
public final class PodcastEpisodeResult {
    public final List episodes;
    public final Throwable error;

    public PodcastEpisodeResult(List episodes, Throwable error) {
        this.episodes = episodes;
        this.error = error;
    }
}
