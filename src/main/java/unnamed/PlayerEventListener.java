package unnamed;

import androidx.media3.common.Player;

/**
 * A listener of the player's events, registered with its addListener.
 */
public interface PlayerEventListener extends Player.Listener {
}
