/*
 * Handles a fired buffering timeout for a RadioSession in one of two modes fixed at construction.
 * Both modes drop a stale timeout: its token must equal the session's current watchdogToken, its
 * station id must equal the current station name, and the player must still be buffering. Mode 0
 * then retries the same station. Any other mode sends long-buffering analytics at most once per
 * token, using lastReportedToken on the owner as shared state.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.HashMap;

public final class BufferingTimeoutHandler {
    public final int mode;
    public final RadioSession owner;

    public BufferingTimeoutHandler(RadioSession radioSession, int i) {
        this.mode = i;
        this.owner = radioSession;
    }

    public final void onBufferTimeout(long token, String stationId) {
        int mode = this.mode;
        RadioSession owner = this.owner;
        switch (mode) {
            case 0:
                long currentToken = owner.runtime.watchdogToken;
                String currentStationId = owner.station.name;

                // Built before the staleness check, but run only when the player is still
                // buffering.
                DispatchRunnable8 retryRunnable = new DispatchRunnable8(owner, stationId, 8);

                AppLog.d("RADIO_CONTEXT", "TIMEOUT_FIRED token=" + token + " currentToken=" + currentToken + " station=" + stationId);

                // A timeout is dropped when its token or its station no longer match the session's
                // current ones.
                if (token != currentToken || !currentStationId.equals(stationId)) {
                    AppLog.d("RADIO_CONTEXT", "STALE_TIMEOUT_IGNORED");
                    return;
                }

                // Still buffering: retry the same station
                int state = ((ExoPlayer) owner.player.getPlayer()).getPlaybackState();
                // State 2 is Player.STATE_BUFFERING in Media3; a player that has become idle,
                // ready or ended is left alone.
                if (state == 2) {
                    AppLog.d("RADIO_CONTEXT", "BUFFER_TIMEOUT_RETRY_SAME_STATION -> station=" + stationId);
                    retryRunnable.run();
                }
                return;

            default:
                Context context = owner.player.getApplicationContext();
                // getClass() throws NullPointerException on a null context, before any analytics
                // work starts.
                context.getClass();
                long epochToken = owner.runtime.watchdogToken;
                String configStationId = owner.station.name;
                int playbackState = ((ExoPlayer) owner.player.getPlayer()).getPlaybackState();
                Station analyticsStation = RadioPlaybackService2.trackedStation(owner.player);
                StationPlaybackTracker tracker = owner.namedTracker;
                String stationName = owner.station.title;
                PlaybackTracker.PlayContext metadata = RadioPlaybackService2.playContext(owner.player);
                String playbackId = metadata.source;
                String homeRow = metadata.sourceDetail;
                String metadataName = metadata.sourceExtra;
                String searchQuery = metadata.section;
                String language = metadata.genre;
                // The 10000 ms threshold becomes one seconds label, which both events below share.
                String thresholdLabel = EventBuilder.toSecondsBucket(10000L);
                // The same staleness check as mode 0, plus a tracked station must exist; otherwise
                // nothing is reported.
                if (epochToken != token || !configStationId.equals(stationId) || playbackState != 2 || analyticsStation == null) {
                    return;
                }
                String stationIdProperty = analyticsStation.getStationIdProperty();
                // A station without a non-empty id property is never reported.
                if (stationIdProperty == null || stationIdProperty.length() == 0) {
                    return;
                }
                // Report each long buffering only once per token
                if (owner.lastReportedToken != token) {
                    // The token is stored before logging, so a second timeout with the same token
                    // returns without sending again.
                    owner.lastReportedToken = token;

                    AppUtils2.appendAndLog(new StringBuilder("LONG_BUFFERING_ANALYTICS -> station=").append(stationId).append(", token=").append(token), ", thresholdMs=10000", "RADIO_CONTEXT");

                    HashMap errorMap = EventBuilder.errorCounts;
                    String types = EventBuilder.buildPlaybackEventName("rbuf", analyticsStation.getName(), analyticsStation.getStationId(), playbackId, thresholdLabel);

                    AnalyticsLogger.logEvent(null, types);

                    // The per-session event is sent only when beginSession returns true; its slug,
                    // country and language come from tracker.session, which is read after that
                    // call.
                    if (tracker.beginSession(context, analyticsStation, stationName, playbackId, homeRow, metadataName, searchQuery, language)) {
                        StationPlaySession session = tracker.session;
                        session.getClass();
                        AnalyticsLogger.logEvent(null, EventBuilder.joinEventName("", EventBuilder.toStationSlug(session.stationName, session.stationId), EventBuilder.toCountryCode(session.countryCode), EventBuilder.toLanguageCode(session.languageCode), thresholdLabel));
                    }
                    return;
                }
                return;
        }
    }
}
