/*
 * Mutes all ads played through the Google Mobile Ads SDK by setting the app-wide muted flag and a
 * zero volume, then logs success.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public abstract class AdMuteConfigurator implements AudienceNetworkAds.InitListener {
    public static void applyMutedPolicy() {
        try {
            MobileAds.setAppMuted(true);
            MobileAds.setAppVolume(0.0f);
            AppLog.d("ADMOB_TEST_MODE", "admob app audio muted");
        } catch (Throwable th) {
            AppLog.w("ADMOB_TEST_MODE", "unable to apply AdMob muted playback policy", th);
        }
    }
}
