package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The radio player currently alive, for code outside the service (visualizer, equalizer) that needs
 * its audio session. Guarded by lock.
 */
public final class ActivePlayerRegistry {
    public static final Object lock = new Object();
    public static ExoPlayer activePlayer;

    private ActivePlayerRegistry() {
    }
}
