/*
 * Handles stream playback failures for the radio service by recording per-station failure counts
 * in shared preferences and deciding whether a recovery or fallback path takes over. Every
 * collaborator and callback comes in through the constructor and is kept as a final field, so
 * retry limits, scheduling and logging are defined by the owner. recordPlaybackFailure updates two
 * preference stores: one keyed by a playback cache key, and one keyed by station and normalized
 * source that marks playlist stream issues. It then logs a diagnostic line. retryWithFallback
 * consults the injected recovery check and then the fallback check, and runs cleanup when either
 * one accepts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.PlaybackException;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RadioPlaybackFailureHandler {
    /**
     * Each field is assigned once from the constructor, and the handler holds no other state, so
     * all mutable data lives in these objects.
     */
    public final RadioPlaybackService2 context;
    public final PlayerCommand playerSource;
    public final PlayerCommand stationSource;
    public final PlayerCommand playerEpoch;
    public final CachedStrings currentStationState;
    public final PlaybackRuntimeState playbackState;
    public final RetryState retryState;
    public final UserSkipState userSkipState;
    public final StatusFlags pauseState;
    public final StreamSource streamVariants;
    public final StationSwitchState fallbackPending;
    public final CancellationFlag terminalState;
    public final StreamRequestFactory streamState;
    public final Runnable legacyRetryRunnable;
    public final PlayerCommand streamUriSource;
    public final Function2 recordStreamError;
    public final Function2 reportStreamRetryAttempt;
    public final Function2 trackNamedEvent;
    public final Function1 trackEvent;
    public final Function3 logFailureEvent;
    public final Function1 trackErrorReason;
    public final Function2 onPlaybackFailed;
    public final PlayerCommand startWatchdog;
    public final PlayerCommand stopWatchdog;
    public final PlayerCommand cancelScheduledRetry;
    public final Function2 skipToNextStation;
    public final PlayerCommand onErrorHandled;
    public final Function2 stopWithError;
    public final PlayerCommand onErrorCleanup;
    public final PlayerCommand stopPlayback;
    public final Function1 onRetryCountChanged;
    public final Function1 recordStreamUri;
    public final Function2 postDelayed;
    /**
     * As used in retryWithFallback, both checks take a track index, a reason string and an offline
     * flag, and return a Boolean.
     */
    public final Function3 fallbackCheck;
    public final Function3 recoveryCheck;
    public final Function2 logEvent;
    public final PlayerCommand onFinish;
    public final Function0 maxStationRetries;
    public final Function0 maxLegacyRetries;
    public final Function0 isStreamFallbackEnabled;

    public RadioPlaybackFailureHandler(RadioPlaybackService2 context, PlayerCommand playerSource, PlayerCommand stationSource,
            PlayerCommand playerEpoch, CachedStrings currentStationState, PlaybackRuntimeState playbackState, RetryState retryState,
            UserSkipState userSkipState, StatusFlags pauseState, StreamSource streamVariants, StationSwitchState fallbackPending,
            CancellationFlag terminalState, StreamRequestFactory streamState, Runnable legacyRetryRunnable, PlayerCommand streamUriSource,
            Function2 recordStreamError, Function2 reportStreamRetryAttempt, Function2 trackNamedEvent, Function1 trackEvent,
            Function3 logFailureEvent, Function1 trackErrorReason, Function2 onPlaybackFailed, PlayerCommand startWatchdog,
            PlayerCommand stopWatchdog, PlayerCommand cancelScheduledRetry, Function2 skipToNextStation, PlayerCommand onErrorHandled,
            Function2 stopWithError, PlayerCommand onErrorCleanup, PlayerCommand stopPlayback, Function1 onRetryCountChanged,
            Function1 recordStreamUri, Function2 postDelayed, Function3 fallbackCheck, Function3 recoveryCheck, Function2 logEvent,
            PlayerCommand onFinish, Function0 maxStationRetries, Function0 maxLegacyRetries, Function0 isStreamFallbackEnabled) {
        this.context = context;
        this.playerSource = playerSource;
        this.stationSource = stationSource;
        this.playerEpoch = playerEpoch;
        this.currentStationState = currentStationState;
        this.playbackState = playbackState;
        this.retryState = retryState;
        this.userSkipState = userSkipState;
        this.pauseState = pauseState;
        this.streamVariants = streamVariants;
        this.fallbackPending = fallbackPending;
        this.terminalState = terminalState;
        this.streamState = streamState;
        this.legacyRetryRunnable = legacyRetryRunnable;
        this.streamUriSource = streamUriSource;
        this.recordStreamError = recordStreamError;
        this.reportStreamRetryAttempt = reportStreamRetryAttempt;
        this.trackNamedEvent = trackNamedEvent;
        this.trackEvent = trackEvent;
        this.logFailureEvent = logFailureEvent;
        this.trackErrorReason = trackErrorReason;
        this.onPlaybackFailed = onPlaybackFailed;
        this.startWatchdog = startWatchdog;
        this.stopWatchdog = stopWatchdog;
        this.cancelScheduledRetry = cancelScheduledRetry;
        this.skipToNextStation = skipToNextStation;
        this.onErrorHandled = onErrorHandled;
        this.stopWithError = stopWithError;
        this.onErrorCleanup = onErrorCleanup;
        this.stopPlayback = stopPlayback;
        this.onRetryCountChanged = onRetryCountChanged;
        this.recordStreamUri = recordStreamUri;
        this.postDelayed = postDelayed;
        this.fallbackCheck = fallbackCheck;
        this.recoveryCheck = recoveryCheck;
        this.logEvent = logEvent;
        this.onFinish = onFinish;
        this.maxStationRetries = maxStationRetries;
        this.maxLegacyRetries = maxLegacyRetries;
        this.isStreamFallbackEnabled = isStreamFallbackEnabled;
    }

    /**
     * Does nothing when there is no stream URI or no current station; the URI is read first, but
     * both must be present before any preference is touched.
     */
    public final void recordPlaybackFailure(PlaybackException tr) {
        Station currentStation = RadioPlaybackService2.getCurrentStation4(this.stationSource.player);
        Uri streamUri = this.streamVariants.getUri();
        if (streamUri == null) {
            return;
        }
        if (currentStation == null) {
            return;
        }
        // The podcast flag selects the content-type label for the receipt log and skips the
        // radio-only block further down.
        boolean isPodcastStation = FontLoader.isPodcastStation(currentStation);
        String resolvedStreamUrl = this.streamVariants.resolvedUrl;
        String failedUrl = streamUri.toString();
        String key$iv2 = PlaybackUiHelper.buildCacheKey(currentStation, resolvedStreamUrl, isPodcastStation);
        // An empty cache key skips the receipt store entirely; the radio block and the final log
        // still run.
        if (!TextUtils.isEmpty(key$iv2)) {
            String pref$iv = "playback_receipts_v1";
            boolean mode$iv = false;
            Context applicationContext = this.context.getApplicationContext();
            // mode$iv is false, so the mode passed is 0, which is Context.MODE_PRIVATE.
            SharedPreferences preferences = applicationContext.getSharedPreferences(pref$iv, mode$iv ? 1 : 0);
            SharedPreferences sp = preferences;
            String urlKey = key$iv2 + "_url";
            String oldUrl = PlaybackUiHelper.trimOrEmpty(sp.getString(urlKey, ""));
            // Only entries that already have a stored URL are updated; a key with no stored URL is
            // left as it is.
            if (!TextUtils.isEmpty(oldUrl)) {
                int failureCount = sp.getInt(key$iv2 + "_failures", 0) + 1;
                // Both URLs pass through trimOrEmpty so they compare in the same form. Example:
                // stored failures 0 gives failureCount 1, and if the failed URL differs from the
                // stored one, 1 < 2 keeps the entry and saves 1. The next such failure gives 2 and
                // evicts it. A failure on the same URL as the stored one evicts at once, whatever
                // the count.
                if (!TextUtils.equals(oldUrl, PlaybackUiHelper.trimOrEmpty(failedUrl)) && failureCount < 2) {
                    sp.edit().putInt(key$iv2 + "_failures", failureCount).apply();
                    Logger2.logWithCount(failureCount, "PlaybackReceiptStore", LogMessageBuilder.buildFiveStrings("failure type=", PlaybackUiHelper.getContentTypeLabel(isPodcastStation), " key=", key$iv2, " failures="));
                } else {
                    // The eviction branch passes the whole key to clearCacheEntry instead of
                    // saving the new count, so the "_failures" value written above is not updated
                    // here.
                    PlaybackUiHelper.clearCacheEntry(sp, key$iv2);
                    Logger2.logWithCount(failureCount, "PlaybackReceiptStore", LogMessageBuilder.buildFiveStrings("evicted type=", PlaybackUiHelper.getContentTypeLabel(isPodcastStation), " key=", key$iv2, " failures="));
                }
            }
        }
        // Stations with the podcast flag stop here; only radio stations get the per-source failure
        // count.
        if (!isPodcastStation) {
            String stationId = currentStation.getStationIdProperty();
            String resolvedSource = this.streamVariants.resolvedUrl;
            String failedStreamUrl = streamUri.toString();
            // A null resolved URL becomes "" before normalization; if the normalized result is
            // blank, the block is skipped and no count is stored.
            if (resolvedSource == null) {
                resolvedSource = "";
            }
            String normalizedSource = PlaybackUtils.normalizeStreamUrl(resolvedSource);
            if (!kotlin.text.StringsKt.isBlank(normalizedSource)) {
                String stationKey = PlaybackUtils.buildStationKey(stationId, normalizedSource);

                String pref$iv2 = "recording_prefs";
                boolean mode$iv2 = false;
                Context applicationContext2 = this.context.getApplicationContext();
                SharedPreferences preferences2 = applicationContext2.getSharedPreferences(pref$iv2, mode$iv2 ? 1 : 0);
                SharedPreferences sp2 = preferences2;
                String failureKey = "radio_playback_failure_count_" + stationKey;
                // The counter rises by one on every failure for this station key and is never
                // reset in this method.
                int failureCount2 = sp2.getInt(failureKey, 0) + 1;
                SharedPreferences.Editor editor2 = sp2.edit().putInt(failureKey, failureCount2);

                String playable$iv = failedStreamUrl;
                boolean isPlaylistUrl$iv = PlaybackUtils.isPlaylistUrl(playable$iv != null ? playable$iv : "");
                String playable$iv2 = normalizedSource;

                boolean isPlaylistUrl$iv2 = PlaybackUtils.isPlaylistUrl(playable$iv2);
                // Example: on the second failure (count 2), if either the failed URL or the
                // normalized source is a playlist URL, an issue window is set; 345600000 ms is 96
                // hours, so it ends four days after now.
                if (failureCount2 >= 2 && (isPlaylistUrl$iv || isPlaylistUrl$iv2)) {
                    editor2.putLong("radio_hls_issue_until_" + stationKey, System.currentTimeMillis() + 345600000);
                    // Along with the issue window, any stored preferred URL and its expiry for the
                    // same station key are dropped.
                    editor2.remove("radio_playback_preferred_url_" + stationKey);
                    editor2.remove("radio_playback_preferred_until_" + stationKey);

                    AppLog.w("RadioStreamCandidateResolver",
                            StringConcat.build(failureCount2, "playback marked hls issue station=",
                            stationId != null ? stationId : "", " failures=", " failed=").append(failedStreamUrl)
                            .toString());
                }
                // A single apply writes the incremented count even when no issue is marked,
                // together with any window and removals; the write is asynchronous.
                editor2.apply();
            }
        }

        StringBuilder sb$iv2 = new StringBuilder("PLAYBACK_CANDIDATE_FAILURE station=");
        sb$iv2.append(currentStation.getStationIdProperty());
        sb$iv2.append(" code=");
        // A null exception logs "unknown" instead of an error code.
        sb$iv2.append(tr != null ? Integer.valueOf(tr.errorCode) : "unknown");
        sb$iv2.append(" uri=");
        sb$iv2.append(streamUri);
        AppLog.d("RADIO_CONTEXT", sb$iv2.toString());
    }

    /**
     * Returns true only when recovery is enabled and one of the two checks accepts. onErrorCleanup
     * runs exactly once in that case.
     */
    public final boolean retryWithFallback(int trackIndex, String reason) {
        // When fallback is disabled, neither check runs and the network type is not queried.
        if (!(Boolean) this.isStreamFallbackEnabled.invoke()) {
            return false;
        }
        // Whether the device is offline is passed to both checks.
        boolean offline = "unknown".equals(MediaUtils2.getNetworkType(this.context));
        // Recovery is asked first; if it accepts, the fallback check is never invoked.
        if ((Boolean) this.recoveryCheck.invoke(trackIndex, reason, offline)) {
            this.onErrorCleanup.invoke();
            return true;
        }
        // Reached only after recovery declines; it receives the same index, reason and offline
        // flag.
        if ((Boolean) this.fallbackCheck.invoke(trackIndex, reason, offline)) {
            this.onErrorCleanup.invoke();
            return true;
        }
        return false;
    }

}
