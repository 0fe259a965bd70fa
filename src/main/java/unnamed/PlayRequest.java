package unnamed;

/** The episode to play, or (when it could not be resolved) the message to show instead. */
public final class PlayRequest {
    public final EpisodePlayback episode;
    public final String errorMessage;

    public PlayRequest(EpisodePlayback episode, String errorMessage) {
        this.episode = episode;
        this.errorMessage = errorMessage;
    }
}
