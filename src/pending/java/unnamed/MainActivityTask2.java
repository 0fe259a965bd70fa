package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;

/**
 * Runs one deferred MainActivity step chosen by action. Values 0 to 5 each call a fixed static
 * method. Any other value shows an interstitial, and only while the activity is neither finishing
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
                MainActivity.runDeferredSetup(mainActivity);
                return;
            case 1:
                MainActivity.runDeferredRefresh(mainActivity);
                return;
            case 2:
                MainActivity.applyInitialRootTheme(mainActivity);
                return;
            case 3:
                MainActivity.runDeferredRestore(mainActivity);
                return;
            case 4:
                MainActivity.runDeferredUpdate(mainActivity);
                return;
            case 5:
                MainActivity.runDeferredCleanup(mainActivity);
                return;
            default:
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    InterstitialAdManager.INSTANCE.maybeShowNaturalInterstitial(mainActivity, "app_foreground_return");
                }
                return;
        }
    }
}
