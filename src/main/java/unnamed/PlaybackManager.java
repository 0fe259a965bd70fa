package unnamed;

import androidx.media3.common.Player;

/**
 * The app-wide handle on the player that an elapsed sleep timer stops (FlowDispatcher kind 8).
 */
public final class PlaybackManager {
    private static final PlaybackManager INSTANCE = new PlaybackManager();

    /** The player now in use; null when none plays. */
    public volatile Player player;

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    /** Whether a player is playing. */
    public boolean isActive() {
        Player current = player;
        return current != null && current.isPlaying();
    }

    public void stop() {
        Player current = player;
        if (current != null) {
            current.stop();
        }
    }
}
