package unnamed;

/**
 * Listening time counted for a player screen (TaskDispatcher kind 28): after five minutes the screen is flagged for
 * a refresh and the count restarts. No code of the program builds that kind or this tracker.
 */
public final class PlaybackProgressTracker {
    public final HostRef hostRef;
    public long elapsedMs;

    public PlaybackProgressTracker(PlayerScreen host) {
        this.hostRef = new HostRef(host);
    }

    /** The screen the tracker flags. */
    public static final class HostRef {
        public final Object host;

        public HostRef(Object host) {
            this.host = host;
        }
    }
}
