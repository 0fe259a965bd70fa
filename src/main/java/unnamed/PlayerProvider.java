package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

/**
 * Gives the player of the running radio service; without a service or player it throws, and the
 * caller reads that as idle.
 */
public final class PlayerProvider {
    public final ExoPlayer get(Context context) {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        ExoPlayer player = service != null ? RadioPlaybackService2.getPlaybackPlayer(service) : null;
        if (player == null) {
            throw new IllegalStateException("no radio player");
        }
        return player;
    }
}
