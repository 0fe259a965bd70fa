package unnamed;

/**
 * Whether the restored player is paused, playing and ready.
 */
public final class PlaybackStateFlags {
    public boolean paused;
    public boolean playing;
    public boolean ready;
}
