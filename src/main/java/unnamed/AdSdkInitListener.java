/*
 * Callback handed to the ad SDK's setup. It only writes a debug log line once setup completes.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that the ad SDK finished its setup.
 */
public final class AdSdkInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The status argument is ignored, so the readiness of each adapter is neither checked nor
        // logged.
        AppLog.d("BaseActivity", "ad_sdk_init_complete");
    }
}
