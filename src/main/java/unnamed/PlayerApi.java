package unnamed;

/**
 * The playback state a player reports.
 */
public interface PlayerApi {
    int getPlaybackState();

    boolean getPlayWhenReady();
}
