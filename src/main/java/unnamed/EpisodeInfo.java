package unnamed;

import java.util.List;

/**
 * The resolved episode queue of a podcast or audiobook show. When not found, id holds the
 * failure reason and the queue is not started.
 */
public final class EpisodeInfo {
    public final boolean found;
    public final String id;
    public final String podcastId;
    public final String podcastTitle;
    public final String author;
    public final String artworkUrl;
    /** The source type, "podcast" or "audiobook". */
    public final String title;
    public final int emptyMessageRes;
    public final List episodes;
    public final int index;

    public EpisodeInfo(boolean found, String id, String podcastId, String podcastTitle, String author, String artworkUrl,
            String title, int emptyMessageRes, List episodes, int index) {
        this.found = found;
        this.id = id;
        this.podcastId = podcastId;
        this.podcastTitle = podcastTitle;
        this.author = author;
        this.artworkUrl = artworkUrl;
        this.title = title;
        this.emptyMessageRes = emptyMessageRes;
        this.episodes = episodes;
        this.index = index;
    }
}
