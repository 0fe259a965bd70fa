package unnamed;

/**
 * Told how far a playback target has moved on in time.
 */
public interface PlaybackTargetListener {
    void advance(PlaybackTarget target, long time);
}
