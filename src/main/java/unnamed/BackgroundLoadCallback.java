package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/** The failure side of ShuttleUtils.loadBackgroundArtwork: the background stays as it was, and the failure is logged. */
public final class BackgroundLoadCallback implements Consumer2 {
    public final boolean attached;
    public final FragmentActivity activity;

    public BackgroundLoadCallback(boolean attached, FragmentActivity activity) {
        this.attached = attached;
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        AppLog.d("ShuttleUtils", "loadBackgroundArtwork failed attached=" + attached + " finishing=" + activity.isFinishing()
                + " error=" + value);
    }
}
