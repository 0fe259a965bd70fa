package unnamed;

/**
 * A personal source selection waiting for its rows: the source and playlist, why it was made,
 * and whether the source is to be selected again and the update announced once they arrive.
 */
public final class SourceLoadResult {
    public final PodcastSource source;
    public final Long playlistId;
    public final String reason;
    public final boolean reselectSource;
    public final boolean notifyUpdated;

    public SourceLoadResult(PodcastSource source, Long playlistId, String reason, boolean reselectSource, boolean notifyUpdated) {
        this.source = source;
        this.playlistId = playlistId;
        this.reason = reason;
        this.reselectSource = reselectSource;
        this.notifyUpdated = notifyUpdated;
    }
}
