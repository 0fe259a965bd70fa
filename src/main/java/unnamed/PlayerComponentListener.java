package unnamed;

/**
 * The player's own listener of its components (renderers, audio focus, volume), through which
 * their events reach the player's analytics dispatcher.
 */
public final class PlayerComponentListener implements PlayerEventListener {
    public final ExoPlayerImpl player;

    public PlayerComponentListener(ExoPlayerImpl player) {
        this.player = player;
    }
}
