/*
 * Holds the details of a failed remote artwork load until the posted runnable executes, then
 * passes them unchanged, with the dialog's callback, to
 * RemoteArtworkRequestListener.dispatchLoadFailed.
 */
package unnamed;

import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogArtworkLoader;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RemoteArtworkRequestListener;

/** Posted to the logo view after a failed remote artwork load; hands the failure to the dialog's callback. */
public final class ArtworkFailedRunnable implements Runnable {
    public final RadioDialogArtworkLoader.Callback callback;
    public final ImageView logoView;
    public final ImageView fallbackLogoView;
    public final ImageView fallbackIconView;
    public final String requestKey;
    public final String safeFallbackLogoUrl;
    public final String stationId;
    public final int kind;

    /**
     * Captures the three image views, the request key, the fallback logo URL and the station id at
     * the time of failure, so the later run reports those same values.
     */
    public ArtworkFailedRunnable(RadioDialogArtworkLoader.Callback callback, ImageView logoView, ImageView fallbackLogoView, ImageView fallbackIconView, String requestKey, String safeFallbackLogoUrl, String stationId, int kind) {
        this.callback = callback;
        this.logoView = logoView;
        this.fallbackLogoView = fallbackLogoView;
        this.fallbackIconView = fallbackIconView;
        this.requestKey = requestKey;
        this.safeFallbackLogoUrl = safeFallbackLogoUrl;
        this.stationId = stationId;
        this.kind = kind;
    }

    @Override
    public void run() {
        RemoteArtworkRequestListener.dispatchLoadFailed(this.callback, this.logoView, this.fallbackLogoView, this.fallbackIconView, this.requestKey, this.safeFallbackLogoUrl, this.stationId);
    }
}
