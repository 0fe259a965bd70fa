package unnamed;

/**
 * The track groups a PlaybackState2 holds; EMPTY stands for no tracks.
 */
public final class TrackGroupHolder {
    public static final TrackGroupHolder EMPTY = new TrackGroupHolder();
}
