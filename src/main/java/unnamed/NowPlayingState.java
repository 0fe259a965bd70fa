package unnamed;

import android.content.Context;

/**
 * The radio player's state as a station row shows it: 2 while playing, 1 while buffering, else 0.
 */
public final class NowPlayingState {
    public static int getState(Context context) {
        if (com.privelor.jukebox.RadioPlaybackService2.activeService != null && com.privelor.jukebox.RadioPlaybackService2.activeService.isPlaying()) {
            return 2;
        }
        return RadioPlaybackUtils.isBuffering() ? 1 : 0;
    }
}
