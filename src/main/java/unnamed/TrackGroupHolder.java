package unnamed;

/**
 * The track groups a PlaybackInfo holds; EMPTY stands for no tracks.
 */
public final class TrackGroupHolder {
    public static final TrackGroupHolder EMPTY = new TrackGroupHolder();
}
