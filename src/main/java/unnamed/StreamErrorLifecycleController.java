/*
 * Records the latest stream error of the radio player in a shared LastError and answers questions
 * about the current stream: its url, the url the player was handed, its content type, and the
 * retry count, queue index and force-match flag read from suppliers. Each query asks its Function0
 * supplier anew, so answers follow the current player and station rather than those at
 * construction.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the last stream error of the radio player and answers what the current stream is: its url,
 * the url it resolved to, and whether it is radio, a podcast or an audiobook.
 */
public final class StreamErrorLifecycleController {
    public final RadioPlaybackService2 service;
    /**
     * Suppliers are cast on each call: player to ExoPlayer, station to Station, queueIndex and
     * retryCount to Number, forceMatch to Boolean; a supplier returning another type throws
     * ClassCastException.
     */
    public final Function0 player;
    public final Function0 station;
    public final ArrayList<Station> queue;
    public final Function0 queueIndex;
    public final CachedStrings currentStationState;
    public final PlaybackNavigationState navigationState;
    public final PlaybackRuntimeState playbackRuntimeState;
    public final StreamSource streamVariants;
    public final LastError lastError;
    public final LoggedStreamFailureCoordinator attemptDeduplicator;
    public final Function0 retryCount;
    public final Function0 forceMatch;
    public final Function2 logEvent;

    public StreamErrorLifecycleController(RadioPlaybackService2 service, Function0 player, Function0 station, ArrayList<Station> queue,
            Function0 queueIndex, CachedStrings currentStationState, PlaybackNavigationState navigationState,
            PlaybackRuntimeState playbackRuntimeState, StreamSource streamVariants, LastError lastError,
            LoggedStreamFailureCoordinator attemptDeduplicator, Function0 retryCount, Function0 forceMatch, Function2 logEvent) {
        this.service = service;
        this.player = player;
        this.station = station;
        this.queue = queue;
        this.queueIndex = queueIndex;
        this.currentStationState = currentStationState;
        this.navigationState = navigationState;
        this.playbackRuntimeState = playbackRuntimeState;
        this.streamVariants = streamVariants;
        this.lastError = lastError;
        this.attemptDeduplicator = attemptDeduplicator;
        this.retryCount = retryCount;
        this.forceMatch = forceMatch;
        this.logEvent = logEvent;
    }

    /** Keeps the error as the last one of the current station. */
    public final void onStreamError(PlaybackException error, String reason) {
        // Each call overwrites all four LastError fields, so only the latest error is kept.
        this.lastError.error = error;
        this.lastError.stationId = this.currentStationState.name == null ? "" : this.currentStationState.name.trim();
        // The error's own message wins over reason; with a null error and reason "timeout" the
        // message is "timeout".
        this.lastError.message = error != null && error.getMessage() != null ? error.getMessage() : reason;
        String uri = currentStreamUri();
        this.lastError.streamUri = uri == null ? "" : uri;
        // For reason "timeout" and station name " Jazz " this logs "reason=timeout,
        // stationId=Jazz".
        this.logEvent.invoke("STREAM_ERROR", "reason=" + reason + ", stationId=" + this.lastError.stationId);
    }

    /** The url of the stream variant playing, else the station's own url. */
    public final String currentStreamUri() {
        Uri uri = this.streamVariants.getUri();
        // A playing variant's uri comes before the station's uriString; with neither, the result
        // is null.
        if (uri != null) {
            return uri.toString();
        }
        Station station = (Station) this.station.invoke();
        return station != null ? station.uriString : null;
    }

    /** The url the player was given for the current item, else the current stream url. */
    public final String resolveCurrentPlaybackUri() {
        ExoPlayer player = (ExoPlayer) this.player.invoke();
        if (player != null) {
            MediaItem item = player.getCurrentMediaItem();
            // A missing player, item or localConfiguration falls back to currentStreamUri.
            if (item != null && item.localConfiguration != null) {
                return item.localConfiguration.uri.toString();
            }
        }
        return currentStreamUri();
    }

    /** "audiobook", "podcast" or "radio", from the current station's media type. */
    public final String contentType() {
        Station station = (Station) this.station.invoke();
        String mediaType = station != null && station.mt != null ? station.mt.toLowerCase(java.util.Locale.US) : "";
        // The audiobook test runs first and matches anywhere, while podcast must be a prefix:
        // "podcast-audiobook" gives "audiobook", and a null station or type gives "radio".
        if (mediaType.contains("audiobook")) {
            return "audiobook";
        }
        if (mediaType.startsWith("podcast")) {
            return "podcast";
        }
        return "radio";
    }

    public final String errorMessage() {
        // Empty when neither an error message nor a reason has been recorded.
        String message = this.lastError.message;
        return message == null ? "" : message;
    }

    public final int retryCount() {
        // Any Number supplier works; a Long 3 yields 3.
        return ((Number) this.retryCount.invoke()).intValue();
    }

    public final int currentIndex() {
        return ((Number) this.queueIndex.invoke()).intValue();
    }

    public final boolean forceMatch() {
        // A null from the supplier throws NullPointerException on unboxing.
        return (Boolean) this.forceMatch.invoke();
    }
}
