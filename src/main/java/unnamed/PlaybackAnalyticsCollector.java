package unnamed;

/**
 * The values of PlaybackAnalyticsCollector that TaskRunnable4 reads.
 */
public class PlaybackAnalyticsCollector {
    public PlayerHandle player;

    public ControllerBundle queueTracker;
}
