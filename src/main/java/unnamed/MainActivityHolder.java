package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;

/**
 * Holds the MainActivity it was built with. The field is final. It can be registered with
 * TrackListeners, which shows cut outcomes on its activity.
 */
public final class MainActivityHolder implements ActivityCallback, TrackListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
