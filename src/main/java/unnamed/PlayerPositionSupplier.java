/*
 * Exposes the player's position as a LongSupplier; each getAsLong call asks the player again, so
 * callers get a live value rather than a stored one.
 */
package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import java.util.function.LongSupplier;

public final class PlayerPositionSupplier implements LongSupplier {
    public final RadioPlaybackService2 player;

    public PlayerPositionSupplier(final RadioPlaybackService2 player) {
        this.player = player;
    }

    @Override
    public final long getAsLong() {
        return this.player.getPositionMs();
    }
}
