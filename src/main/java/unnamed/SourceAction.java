package unnamed;

/**
 * Selects a personal podcast source (and, for playlists, the playlist id) in the browse view
 * model; null for both deselects it.
 */
public final class SourceAction {
    public final PodcastSource source;
    public final Long sourceId;

    public SourceAction(PodcastSource source, Long sourceId) {
        this.source = source;
        this.sourceId = sourceId;
    }
}
