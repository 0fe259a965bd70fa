package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;

/**
 * A deferred step of an activity: 0 billing setup, 1 storage permission granted, 2 storage
 * permission denied, 3 ad SDK setup, 4 rating prompt gate (after resume), 5 local playback binding.
 */
public final class ActivityTask implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityTask(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.setupBilling();
                break;
            case 1:
                activity.onStoragePermissionGranted();
                break;
            case 2:
                activity.onStartupStoragePermissionDenied();
                break;
            case 3:
                activity.initAdSdks();
                break;
            case 4:
                activity.showPromptGateOnResume();
                break;
            default:
                activity.runScheduledLocalPlaybackBinding();
                break;
        }
    }
}
