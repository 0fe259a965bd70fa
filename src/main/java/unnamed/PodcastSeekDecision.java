package unnamed;

/**
 * The start position chosen for a podcast episode, the progress key it was read from, and which
 * one-shot fresh-start marker it used up.
 */
public final class PodcastSeekDecision {
    public final PodcastSeekAction action;
    public final String key;
    public final long positionMs;
    public final boolean clearAutoFresh;
    public final boolean clearManualFresh;

    public PodcastSeekDecision(PodcastSeekAction action, String key, long positionMs, boolean clearAutoFresh, boolean clearManualFresh) {
        this.action = action;
        this.key = key;
        this.positionMs = positionMs;
        this.clearAutoFresh = clearAutoFresh;
        this.clearManualFresh = clearManualFresh;
    }
}
