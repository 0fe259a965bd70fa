/*
 * Decides, when the now-playing dialog opens, whether station artwork must be force-refreshed. All
 * inputs are bundled into one policy request, and RadioDialogOpenArtworkRefreshPolicy.decide
 * returns the decision. The supplied callback runs only when that decision asks for a forced
 * refresh; otherwise the method does nothing visible.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.os.SystemClock;
import android.text.TextUtils;

public final class RadioDialogOpenArtworkRefreshCoordinator {

    public static final RadioDialogOpenArtworkRefreshCoordinator INSTANCE =
            new RadioDialogOpenArtworkRefreshCoordinator();

    /**
     * Reason string passed to the force-refresh callback for every refresh started here.
     */
    private static final String REFRESH_REASON = "radio_now_playing_dialog_open";

    private RadioDialogOpenArtworkRefreshCoordinator() {
    }

    public static final void refresh(
            String requestStationId,
            String cachedArtworkUrl,
            String logoUrl,
            String navArtworkUrl,
            String title,
            String artist,
            String album,
            String sourceName,
            String sampledStationName,
            boolean shouldSampleOpenMetrics,
            RadioDialogOpenArtworkForceRefreshAction forceRefreshAction) {
        // Title, artist, album, source and sampled station name are not read here; they only feed
        // the policy.
        RadioDialogOpenArtworkRefreshPolicy.Decision decision = RadioDialogOpenArtworkRefreshPolicy.decide(new RadioDialogOpenArtworkRefreshPolicy.Request(
                requestStationId,
                cachedArtworkUrl,
                logoUrl,
                navArtworkUrl,
                title,
                artist,
                album,
                sourceName,
                sampledStationName,
                shouldSampleOpenMetrics));
        String components = "stationId=" + decision.getStationId() + " key=" + decision.getArtworkKey();
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(components);
        String result = "unknown";
        try {
            if (!decision.getForceRefresh()) {
                result = decision.getResult();
            } else {
                // Receives the raw requestStationId, not the station id held in the decision.
                forceRefreshAction.forceRefresh(REFRESH_REASON, requestStationId);
                result = decision.getResult();
            }
        } finally {
            String components2 = "result=" + result + " stationId=" + decision.getStationId() + " key=" + decision.getArtworkKey();
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(components2);
        }
    }
}
