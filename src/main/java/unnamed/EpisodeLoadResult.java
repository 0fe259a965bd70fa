package unnamed;

import java.util.List;

/**
 * The episodes or chapters of one load, and the error that ended it (then the list is empty).
 */
public final class EpisodeLoadResult {
    public final List episodes;
    public final Throwable error;

    public EpisodeLoadResult(List episodes, Throwable error) {
        this.episodes = episodes;
        this.error = error;
    }
}
