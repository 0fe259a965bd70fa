package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * The slot of the radio screen's Meta Audience Network banner. The placement is never bound (the
 * network is switched off), so the slot stays empty and hidden.
 */
public final class FacebookBannerPromoView extends FrameLayout {
    public FacebookBannerListener listener;
    /** True once the screen let go of the view; no callback may reach it after that. */
    public boolean released;
    /** True when the placement was skipped, such as in a region without ads. */
    public boolean placementSkipped;
    /** Hides the slot; posted while a banner waits to load and removed on release. */
    public final Runnable pendingRunnable = () -> setVisibility(GONE);

    public FacebookBannerPromoView(Context context) {
        super(context);
    }

    public void setListener(FacebookBannerListener listener) {
        this.listener = listener;
    }

    public static void log(String message) {
        AppLog.d("META_BANNER", message);
    }
}
