package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.PlaybackException;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

/**
 * Records stream failures in two shared-preference stores and decides whether a fallback or
 * recovery attempt is made.
 */
public final class RadioPlaybackFailureHandler {
    public final RadioPlaybackService2 appContext;
    public final PlayerCommand onPlay;
    public final PlayerCommand stationHolder;
    public final PlayerCommand onError;
    public final CachedStrings metricsReporter;
    public final Closer policy;
    public final PlaybackController throttle;
    public final FlagHolder playerState;
    public final StatusFlags networkStatus;
    public final StreamSource streamSource;
    public final SessionStore sessionStore;
    public final CancellationFlag clock;
    public final StreamRequestFactory retryPolicy;
    public final Runnable onRelease;
    public final PlayerCommand onStop;
    public final Check2 onBuffer;
    public final Check2 onPause;
    public final Check2 onResume;
    public final JukeboxCommandDispatcher onSeek;
    public final JukeboxCallback onVolume;
    public final JukeboxCommandDispatcher onMute;
    public final Check2 onRetry;
    public final PlayerCommand onSkip;
    public final PlayerCommand onShuffle;
    public final PlayerCommand onRepeat;
    public final Check2 onQueue;
    public final PlayerCommand onFavorite;
    public final Check2 onShare;
    public final PlayerCommand onRecovered;
    public final PlayerCommand onCancel;
    public final JukeboxCommandDispatcher onLoad;
    public final JukeboxCommandDispatcher onUnload;
    public final Check2 onProgress;
    public final JukeboxCallback fallbackCheck;
    public final JukeboxCallback recoveryCheck;
    public final Check2 onTimeout;
    public final PlayerCommand onFinish;
    public final ValueSupplier3 primaryFlag;
    public final ValueSupplier3 secondaryFlag;
    public final ValueSupplier3 recoveryEnabled;

    /**
     * Stores every collaborator as given, with no null checks or copying.
     */
    public RadioPlaybackFailureHandler(final RadioPlaybackService2 service, final PlayerCommand notify, final PlayerCommand applyMetrics, final PlayerCommand emit, final CachedStrings sharedPrefs, final Closer posixCalls, final PlaybackController breakerState, final FlagHolder prefs, final StatusFlags analytics, final StreamSource singleTopCheck, final SessionStore cacheMgr, final CancellationFlag sequence, final StreamRequestFactory stationKeyMemo, final Runnable activeKey, final PlayerCommand presetCache, final Check2 releaseAction1, final Check2 releaseAction2, final Check2 releaseAction3, final JukeboxCommandDispatcher beaconNote, final JukeboxCallback sessionTrace, final JukeboxCommandDispatcher staleBeaconLimit, final Check2 streamIntegrityExempt, final PlayerCommand staleSessionLimit, final PlayerCommand notifyPlaybackAfterCrossfadeRerun, final PlayerCommand staleLoadTimeoutWarn, final Check2 mediaLaneAcquire, final PlayerCommand notifyFavoritesChange, final Check2 mediaItemTransition, final PlayerCommand sleepTimer, final PlayerCommand staticMediaSessionCount, final JukeboxCommandDispatcher staticSessionsLimit, final JukeboxCommandDispatcher stableSeek, final Check2 station, final JukeboxCallback bufferCallback, final JukeboxCallback streamError, final Check2 queueCallback, final PlayerCommand streamRetry, final ValueSupplier3 releaseTelemetry1, final ValueSupplier3 releaseTelemetry2, final ValueSupplier3 releaseTelemetry3) {
        this.appContext = service;
        this.onPlay = notify;
        this.stationHolder = applyMetrics;
        this.onError = emit;
        this.metricsReporter = sharedPrefs;
        this.policy = posixCalls;
        this.throttle = breakerState;
        this.playerState = prefs;
        this.networkStatus = analytics;
        this.streamSource = singleTopCheck;
        this.sessionStore = cacheMgr;
        this.clock = sequence;
        this.retryPolicy = stationKeyMemo;
        this.onRelease = activeKey;
        this.onStop = presetCache;
        this.onBuffer = releaseAction1;
        this.onPause = releaseAction2;
        this.onResume = releaseAction3;
        this.onSeek = beaconNote;
        this.onVolume = sessionTrace;
        this.onMute = staleBeaconLimit;
        this.onRetry = streamIntegrityExempt;
        this.onSkip = staleSessionLimit;
        this.onShuffle = notifyPlaybackAfterCrossfadeRerun;
        this.onRepeat = staleLoadTimeoutWarn;
        this.onQueue = mediaLaneAcquire;
        this.onFavorite = notifyFavoritesChange;
        this.onShare = mediaItemTransition;
        this.onRecovered = sleepTimer;
        this.onCancel = staticMediaSessionCount;
        this.onLoad = staticSessionsLimit;
        this.onUnload = stableSeek;
        this.onProgress = station;
        this.fallbackCheck = bufferCallback;
        this.recoveryCheck = streamError;
        this.onTimeout = queueCallback;
        this.onFinish = streamRetry;
        this.primaryFlag = releaseTelemetry1;
        this.secondaryFlag = releaseTelemetry2;
        this.recoveryEnabled = releaseTelemetry3;
    }

    /**
     * Does nothing unless both a stream URI and a current station exist. A null exception is
     * allowed and logs its code as unknown.
     */
    public final void recordPlaybackFailure(PlaybackException tr) {
        Station currentStation = RadioPlaybackService2.getCurrentStation4(this.stationHolder.player);
        Uri streamUri = this.streamSource.getUri();
        if (streamUri == null) {
            return;
        }
        if (currentStation == null) {
            return;
        }
        boolean isPodcastStation = FontLoader.isPodcastStation(currentStation);
        String resolvedStreamUrl = this.streamSource.resolvedUrl;
        String failedUrl = streamUri.toString();
        String key$iv2 = PlaybackUiHelper.buildCacheKey(currentStation, resolvedStreamUrl, isPodcastStation);
        if (!TextUtils.isEmpty(key$iv2)) {
            String pref$iv = "playback_receipts_v1";
            boolean mode$iv = false;
            Context applicationContext = this.appContext.getApplicationContext();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = applicationContext.getSharedPreferences(pref$iv, mode$iv ? 1 : 0);
            SharedPreferences sp = preferences;
            String urlKey = key$iv2 + "_url";
            String oldUrl = PlaybackUiHelper.trimOrEmpty(sp.getString(urlKey, ""));
            // Failures are counted only for keys that already hold a stored URL. Without a receipt
            // there is nothing to update.
            if (!TextUtils.isEmpty(oldUrl)) {
                int failureCount = sp.getInt(key$iv2 + "_failures", 0) + 1;
                // The count is kept only when the failing URL differs from the stored one and the
                // count stays below 2. A failure on the stored URL itself, or a second failure,
                // evicts the whole entry. For example, a stored count of 0 becomes 1 and is kept,
                // while a stored count of 1 becomes 2 and is evicted.
                if (!TextUtils.equals(oldUrl, PlaybackUiHelper.trimOrEmpty(failedUrl)) && failureCount < 2) {
                    sp.edit().putInt(key$iv2 + "_failures", failureCount).apply();
                    Logger2.logWithCount(failureCount, "PlaybackReceiptStore", DataUtils.concat("failure type=", PlaybackUiHelper.getContentTypeLabel(isPodcastStation), " key=", key$iv2, " failures="));
                } else {
                    PlaybackUiHelper.clearCacheEntry(sp, key$iv2);
                    Logger2.logWithCount(failureCount, "PlaybackReceiptStore", DataUtils.concat("evicted type=", PlaybackUiHelper.getContentTypeLabel(isPodcastStation), " key=", key$iv2, " failures="));
                }
            }
        }
        // Per-station failure counting and HLS flagging apply to radio stations only, never to
        // podcasts.
        if (!isPodcastStation) {
            String stationId = currentStation.getStationIdProperty();
            String resolvedSource = this.streamSource.resolvedUrl;
            String failedStreamUrl = streamUri.toString();
            // A null resolved URL is treated as empty before normalization.
            if (resolvedSource == null) {
                resolvedSource = "";
            }
            String normalizedSource = PlaybackUtils.normalizeStreamUrl(resolvedSource);
            if (!a66.v0(normalizedSource)) {
                // The counter is keyed by station id plus normalized source, so each source of a
                // station counts separately.
                String stationKey = PlaybackUtils.buildStationKey(stationId, normalizedSource);

                String pref$iv2 = "recording_prefs";
                boolean mode$iv2 = false;
                Context applicationContext2 = this.appContext.getApplicationContext();
                SharedPreferences preferences2 = applicationContext2.getSharedPreferences(pref$iv2, mode$iv2 ? 1 : 0);
                SharedPreferences sp2 = preferences2;
                String failureKey = "radio_playback_failure_count_" + stationKey;
                // This counter only grows here and is never reset by this method.
                int failureCount2 = sp2.getInt(failureKey, 0) + 1;
                SharedPreferences.Editor editor2 = sp2.edit().putInt(failureKey, failureCount2);

                String playable$iv = failedStreamUrl;
                boolean isPlaylistUrl$iv = PlaybackUtils.isPlaylistUrl(playable$iv != null ? playable$iv : "");
                String playable$iv2 = normalizedSource;

                boolean isPlaylistUrl$iv2 = PlaybackUtils.isPlaylistUrl(playable$iv2);
                // Two or more failures where either URL is a playlist marks an HLS issue for
                // 345600000 ms, which is 96 hours or 4 days. The stored preferred URL is dropped
                // so it is not reused.
                if (failureCount2 >= 2 && (isPlaylistUrl$iv || isPlaylistUrl$iv2)) {
                    editor2.putLong("radio_hls_issue_until_" + stationKey, System.currentTimeMillis() + 345600000);
                    editor2.remove("radio_playback_preferred_url_" + stationKey);
                    editor2.remove("radio_playback_preferred_until_" + stationKey);

                    AppLog.w("RadioStreamCandidateResolver",
                            StringBuilders.withCount(failureCount2, "playback marked hls issue station=",
                            stationId != null ? stationId : "", " failures=", " failed=").append(failedStreamUrl)
                            .toString());
                }
                // A single apply writes the counter and any HLS flags together, asynchronously.
                editor2.apply();
            }
        }

        StringBuilder sb$iv2 = new StringBuilder("PLAYBACK_CANDIDATE_FAILURE station=");
        sb$iv2.append(currentStation.getStationIdProperty());
        sb$iv2.append(" code=");
        sb$iv2.append(tr != null ? Integer.valueOf(tr.errorCode) : "unknown");
        sb$iv2.append(" uri=");
        sb$iv2.append(streamUri);
        AppLog.d("RADIO_CONTEXT", sb$iv2.toString());
    }

    /**
     * Returns true only when recovery is enabled and one of the two checks accepts. onRecovered
     * runs exactly once in that case.
     */
    public final boolean retryWithFallback(int trackIndex, String reason) {
        if (!(Boolean) this.recoveryEnabled.invoke()) {
            return false;
        }
        // Offline is the inverse of the network status flag and is passed to both checks.
        boolean offline = !this.networkStatus.isEnabled;
        if ((Boolean) this.recoveryCheck.invoke(trackIndex, reason, offline)) {
            this.onRecovered.invoke();
            return true;
        }
        // The fallback check is consulted only after the recovery check declines.
        if ((Boolean) this.fallbackCheck.invoke(trackIndex, reason, offline)) {
            this.onRecovered.invoke();
            return true;
        }
        return false;
    }

}
