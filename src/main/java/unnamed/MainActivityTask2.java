package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;

/**
 * Runs one deferred MainActivity step chosen by action. Values 0 to 5 each run one fixed
 * MainActivity step. Any other value shows an interstitial, and only while the activity is neither finishing
 * nor destroyed.
 */
public final class MainActivityTask2 implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityTask2(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                mainActivity.onBackupDataChangePromptsReady();
                return;
            case 1:
                mainActivity.refreshColorsOnResume();
                return;
            case 2:
                mainActivity.applyInitialRootTheme();
                return;
            case 3:
                mainActivity.checkAutoRestoreNudgeInBackground();
                return;
            case 4:
                mainActivity.showRestoredFileApplyFailure();
                return;
            case 5:
                mainActivity.clearBackupReadinessCheck();
                return;
            default:
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    InterstitialAdManager.INSTANCE.maybeShowNaturalInterstitial(mainActivity, "app_foreground_return");
                }
                return;
        }
    }
}
