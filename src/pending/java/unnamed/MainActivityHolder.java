package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;

/**
 * Holds the MainActivity it was built with. The field is final.
 */
public final class MainActivityHolder implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
