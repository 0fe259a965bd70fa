package unnamed;

import androidx.media3.common.Player;

/**
 * A player that renders into a texture view's surface; TextureSurfaceHolder hands it each new
 * surface and takes the old one away before releasing it.
 */
public final class SurfaceListener {
    public final Player player;

    public SurfaceListener(Player player) {
        this.player = player;
    }
}
