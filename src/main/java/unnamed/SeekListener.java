package unnamed;

/**
 * Told to seek to a position, or to clear what it holds.
 */
public interface SeekListener {
    void seekTo(long position);

    void clear();
}
