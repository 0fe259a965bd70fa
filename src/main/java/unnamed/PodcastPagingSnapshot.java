package unnamed;

import java.util.List;

/**
 * The records a personal tab (continue listening, favourites, playlists) shows, and whether its
 * initial empty state was reported.
 */
public final class PodcastPagingSnapshot {
    public final PodcastSource tabSource;
    public final List records;
    public final boolean initialEmptyReported;

    public PodcastPagingSnapshot(PodcastSource tabSource, List records, boolean initialEmptyReported) {
        this.tabSource = tabSource;
        this.records = records;
        this.initialEmptyReported = initialEmptyReported;
    }
}
