package unnamed;

/**
 * The radio player's last known state (1 idle, 2 buffering, 3 ready, 4 ended), its play-when-ready
 * and playing flags, and the tokens that tell one playback attempt apart from the next.
 */
public final class PlaybackRuntimeState {
    public volatile int playbackState = 1;
    public volatile boolean playWhenReady;
    public volatile boolean playing;
    /** Wall-clock time of the latest playback attempt; renewed for each new station start. */
    public volatile long playbackToken;
    /** Raised each time the startup watchdog is armed, so an older watchdog can tell it was replaced. */
    public volatile long watchdogToken;
    /** Whether the playing podcast episode's progress is saved periodically. */
    public volatile boolean enabled;

    public final void update(int playbackState, boolean playWhenReady, boolean playing) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playing = playing;
    }

    /** True while the player waits for data with playback requested. */
    public final boolean isBuffering() {
        return this.playWhenReady && this.playbackState == 2;
    }

    /** Back to idle with nothing requested. */
    public final void reset() {
        update(1, false, false);
    }
}
