package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The player that the player factory built last, for the screens that read its state without a
 * service connection. Null until a player is built.
 */
public final class SharedPlayer {
    private volatile ExoPlayer player;

    public void attach(ExoPlayer player) {
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }
}
