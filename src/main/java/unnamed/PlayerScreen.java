package unnamed;

/** The player screen a PlaybackProgressTracker flags for a refresh (TaskDispatcher kind 28). No code of the program builds it. */
public final class PlayerScreen {
    public boolean refreshPending;
}
