package unnamed;

/**
 * Whether the radio service runs in the foreground with its notification, and when that
 * notification was last posted (elapsed realtime), so posts can be spaced out.
 */
public final class ForegroundState {
    public volatile boolean foreground;
    public volatile long lastPostedAt;

    public final boolean isForegroundActive() {
        return this.foreground;
    }

    public final void markForegroundActive() {
        this.foreground = true;
    }

    public final void markForegroundInactive() {
        this.foreground = false;
    }
}
