package unnamed;

/**
 * The core of a player: its queue.
 */
public final class PlayerCore {
    public final PlaybackQueue queue;

    public PlayerCore(PlaybackQueue queue) {
        this.queue = queue;
    }
}
