package com.privelor.jukebox

import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import unnamed.AnalyticsLogger
import unnamed.AppHelpers
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.AudioFocusLifecycleController
import unnamed.BaseAdapterItem
import unnamed.CachedStrings
import unnamed.CounterHolder
import unnamed.CurrentStationSelectionController
import unnamed.IndexedCallback
import unnamed.KeyUtils
import unnamed.MediaUtils2
import unnamed.NotificationHelper
import unnamed.PauseResumeController
import unnamed.PausedNotificationRefreshController
import unnamed.PlaybackErrorUtils
import unnamed.PlaybackStateReporter
import unnamed.PlaybackTracker
import unnamed.PlaybackUiHelper
import unnamed.PlayerErrorCallback
import unnamed.RadioParams
import unnamed.RadioPlaybackFailureHandler
import unnamed.RadioSession
import unnamed.RecordingManager
import unnamed.SleepTimerController
import unnamed.StartupMetrics
import unnamed.StationPlaybackTracker
import unnamed.StationRetryTask
import unnamed.StreamErrorAction
import unnamed.StreamErrorDecision
import unnamed.StreamErrorLifecycleController

/**
 * Playback service that hands each concern to a helper built with this service. The companion
 * functions give those helpers access to the service's private state.
 */
abstract class RadioPlaybackService2 : MediaSessionService() {

    lateinit var player: ExoPlayer

    private lateinit var notificationHelper: NotificationHelper

    var mStation: Station? = null

    private var currentIndex: Int = 0

    val currentStationState = CachedStrings(this)

    private val retryState = CounterHolder(this)

    private val playbackNavigationState = RadioParams(this)

    private val playbackDispatchController = PlaybackStateReporter(this)

    private val namedAnalyticsController = StationPlaybackTracker(this)

    private val analyticsLifecycleController = PlaybackTracker(this)

    private val sleepLifecycleController = SleepTimerController(this)

    private val watchdogLifecycleController = RadioSession(this)

    private val pausedNotificationRefreshController = PausedNotificationRefreshController(this)

    private val currentStationSelectionController = CurrentStationSelectionController(this)

    private val startupAttemptState = StartupMetrics(this)

    private val audioFocusLifecycleController = AudioFocusLifecycleController(this)

    private val pauseResumeController = PauseResumeController(this)

    private val streamErrorLifecycleController = StreamErrorLifecycleController(this)

    private val playerErrorLifecycleController = RadioPlaybackFailureHandler(this)

    companion object {
        fun trackAnalyticsEvent(service: RadioPlaybackService2, eventName: String, stationId: String) =
            service.analyticsLifecycleController.trackEvent(null, eventName, stationId)

        fun trackAnalyticsAction(service: RadioPlaybackService2, eventName: String) =
            service.analyticsLifecycleController.trackAction(null, eventName)

        fun onSleepEvent(service: RadioPlaybackService2, eventName: String) =
            service.sleepLifecycleController.handleEvent(eventName)

        fun stopWatchdog4(service: RadioPlaybackService2) =
            service.watchdogLifecycleController.stop()

        fun pauseForAndroidAutoUnsupported(service: RadioPlaybackService2) =
            service.pauseResumeController.pause("android_auto_unsupported", false, false)

        fun logAnalyticsMessage(service: RadioPlaybackService2, message: String) =
            service.analyticsLifecycleController.logMessage(message)

        fun release(service: RadioPlaybackService2) =
            service.audioFocusLifecycleController.release()

        fun resetSleepState(service: RadioPlaybackService2) {
            // Only the active flag is cleared; any other sleep timer state is left as it is.
            service.sleepLifecycleController.sleepTimerState.active = false
        }

        fun startPlaybackDispatch(service: RadioPlaybackService2) =
            service.playbackDispatchController.start()

        fun pausePlaybackDispatch(service: RadioPlaybackService2) =
            service.playbackDispatchController.pause()

        fun releasePlaybackDispatch(service: RadioPlaybackService2) =
            service.playbackDispatchController.release()

        fun selectStation(service: RadioPlaybackService2, station: Station, playWhenReady: Boolean) =
            service.currentStationSelectionController.select(station, playWhenReady)

        fun recordStreamError(
            service: RadioPlaybackService2,
            error: PlaybackException,
            streamUrl: String?,
        ) {
            val c = service.streamErrorLifecycleController
            c.lastError.error = error
            // The station id and stream address are both sanitized before being kept with the
            // error.
            c.lastError.stationId = AppUtils.sanitize(c.currentStationState.stationId)
            c.lastError.streamUri = AppUtils.sanitize(streamUrl)
        }

        fun recordAnalyticsDetail(service: RadioPlaybackService2, key: String, value: String) =
            service.analyticsLifecycleController.recordDetail(key, value)

        fun reportStreamRetryAttempt(
            service: RadioPlaybackService2,
            error: PlaybackException,
            streamUrl: String?,
        ) {
            val c = service.streamErrorLifecycleController
            val type = c.contentType()
            val deduplicator = c.attemptDeduplicator
            val stationId = c.currentStationState.stationId
            val bundle = BaseAdapterItem.buildStreamErrorBundle(
                error, streamUrl, "attempt",
                null, getStreamErrorPlayer(c.playerSource.service), c.playbackInfo, c.currentStationState,
                c.playSource.value, getStreamErrorStation(c.stationSource.service),
                MediaUtils2.networkType(c.context), c.currentAttempt.invoke(), c.streamVariants.currentIndex, type,
            )
            // Each station/stream pair is reported only once.
            val key = KeyUtils.joinKey(stationId, streamUrl)
            val store = deduplicator.store
            val keys = store.keys
            // The lookup locks the key set, since the same store may be used from other threads.
            val contains = synchronized(keys) {
                store.keys.contains(key)
            }
            if (contains) {
                AppLog.d("RADIO_CONTEXT", "STREAM_ERROR_ATTEMPT_DEDUPED | key=$key")
            } else {
                // The event name follows the content type; anything that is neither audiobook nor
                // podcast is logged as radio.
                AnalyticsLogger.logEvent(
                    bundle,
                    when (type) {
                        "audiobook" -> "audiobook_stream_retry_attempt"
                        "podcast" -> "podcast_stream_retry_attempt"
                        else -> "radio_stream_retry_attempt"
                    },
                )
                // Marking the key after logging makes later failures of the same station and
                // stream log only a debug line.
                deduplicator.markReported(key)
            }
        }

        fun applyStation(service: RadioPlaybackService2, station: Station, reason: Int) {
            // The station is assigned before the change callback, so the callback sees the new
            // station.
            service.mStation = station
            service.onStationChanged(reason)
        }

        fun getNavigationState(service: RadioPlaybackService2): String =
            service.playbackNavigationState.current

        fun updateAnalyticsUri(service: RadioPlaybackService2, uri: Uri) {
            val o = service.analyticsLifecycleController.startupMetrics
            val b = service.analyticsLifecycleController.streamVariants.currentIndex
            val station = getCurrentStation2(service.analyticsLifecycleController.stationSource.service)
            // Nothing is recorded unless a startup attempt is being measured.
            if (!o.isActive()) return
            val s = MediaUtils2.uriLabel(uri)
            val s1 = MediaUtils2.sourceLabel(uri, station)
            // The highest variant index seen is kept. Indexes 0, 2 and then 1 leave it at 2.
            o.maxVariantIndex = Math.max(o.maxVariantIndex, b)
            o.uriLabel = s
            o.sourceLabel = s1
        }

        fun recordPlaybackFailure(
            service: RadioPlaybackService2,
            error: PlaybackException?,
            source: String,
        ) {
            val c = service.analyticsLifecycleController
            val o = c.startupMetrics
            // A failure is counted against a startup attempt only if one is active and tied to a
            // station.
            if (!o.isActive()) return
            // An empty station id means no attempt to close, so the failure is dropped.
            if (o.stationId.isNotEmpty()) PlaybackUiHelper.finishStartupAttempt(o, "failed", error, source)
        }

        fun getPlaybackPlayer(service: RadioPlaybackService2): ExoPlayer = service.player

        fun getCurrentStation4(service: RadioPlaybackService2): Station? = service.mStation

        fun getStreamErrorPlayer(service: RadioPlaybackService2): ExoPlayer = service.player

        fun getStreamErrorStation(service: RadioPlaybackService2): Station? = service.mStation

        fun logNamedAnalyticsEvent(
            service: RadioPlaybackService2,
            eventName: String,
            stationId: String,
        ) = service.namedAnalyticsController.logEvent(eventName, stationId)

        fun getPlayer3(service: RadioPlaybackService2): ExoPlayer = service.player

        fun getNotificationHelper3(service: RadioPlaybackService2): NotificationHelper =
            service.notificationHelper

        // The effective retry count is the largest of the station count, the legacy count and the
        // startup attempt count. For example, station 1, legacy 3 and startup 2 give 3.
        fun getMaxRetryCount(service: RadioPlaybackService2): Int {
            val c = service.retryState
            val stationUuid = service.currentStationState.stationId
            val local = service.startupAttemptState
            return maxOf(c.stationRetryCount(stationUuid), maxOf(c.legacyRetryCount, local.attemptCount))
        }

        fun cancelPausedNotificationRefresh(service: RadioPlaybackService2) {
            val c = service.pausedNotificationRefreshController
            // Clearing the field after cancelling makes a second call do nothing.
            c.refreshJob?.d(null)
            c.refreshJob = null
        }

        fun handlePlayerError(
            service: RadioPlaybackService2,
            currentPlayer: ExoPlayer,
            error: PlaybackException,
        ) {
            val c = service.playerErrorLifecycleController
            // A pending fallback is cleared first, so the state no longer shows one in flight
            // while this error is handled.
            c.fallbackPending.active = false
            val stationId = c.currentStationState.stationId
            // Once playback has been made terminal, later errors only clear the pending work and
            // leave the retry counters and decision logic untouched.
            if (c.terminalState.isTerminal) {
                AppLog.d(
                    "RADIO_CONTEXT",
                    "PLAYER_ERROR_IGNORED_AFTER_TERMINAL -> stationId=$stationId, code=${error.errorCode}",
                )
                c.playbackToken.invalidate()
                c.stopWatchdog.invoke()
                c.cancelPausedNotificationRefresh.invoke()
                c.cancelScheduledRetry.invoke()
                c.onErrorCleanup.invoke()
                c.onErrorHandled.invoke()
                return
            }
            // The token is captured for logging before it is invalidated below.
            val token = c.playbackToken.token
            val currentRetry = c.retryState.legacyRetryCount
            val isUserSkip = c.userSkipState.isUserSkip
            val countryCodes = RecordingManager.countryCodes
            AppHelpers.getInstance(c.context).logEvent("player_error")
            val specificFailingUrl = c.streamUriSource.service.getStreamErrorReason()
            val errorCode = error.errorCode
            AppLog.e(
                "RADIO_CONTEXT",
                "CALLBACK_PLAYER_ERROR -> code=$errorCode, message=${error.message}, " +
                        "state=${currentPlayer.playbackState}, " +
                        "playWhenReady=${currentPlayer.playWhenReady}, stationId=$stationId, failingUri=$specificFailingUrl",
            )
            c.recordStreamError.invoke(error, specificFailingUrl)
            c.reportStreamRetryAttempt.invoke(error, specificFailingUrl)
            AppLog.e("RADIO_CONTEXT", "onPlayerError player error ${error.message}")
            val errorReason = PlaybackErrorUtils.errorReason(error)
            c.trackErrorReason.invoke(errorReason)
            if (error is ExoPlaybackException) {
                val exoError = error
                AppLog.e(
                    "RADIO_CONTEXT",
                    "PLAYER_EXCEPTION type=${exoError.type} rendererIndex=${exoError.rendererIndex} errorCode=$errorCode",
                    error,
                )
            } else {
                AppLog.e("RADIO_CONTEXT", "PLAYER_EXCEPTION type=-1 rendererIndex=-1 errorCode=$errorCode", error)
            }
            AppLog.d("RADIO_CONTEXT", "PLAYER_ERROR token=$token code=$errorCode")
            AppLog.d("RADIO_CONTEXT", "PLAYER_ERROR -> stationId=$stationId, retryCount=$currentRetry, isUserSkip=$isUserSkip")
            // The token is invalidated before any retry is scheduled. Callbacks holding the
            // earlier token can then be told apart from the new attempt.
            c.playbackToken.invalidate()
            c.trackEvent.invoke("network_error")
            c.trackNamedEvent.invoke("network_error", "RADIO_ANALYTICS")
            c.stopWatchdog.invoke()
            c.cancelPausedNotificationRefresh.invoke()
            c.onErrorCleanup.invoke()
            val stationUuid = c.currentStationState.stationId
            val hasStationUuid = stationUuid.isNotEmpty()
            // Without a station id, the per-station count is taken as 0 and only the legacy
            // branches can match.
            val stationRetryCount = if (hasStationUuid) c.retryState.stationRetryCount(stationUuid) else 0
            if (hasStationUuid) {
                AppLog.d(
                    "RADIO_CONTEXT",
                    "PLAYER_ERROR station=$stationUuid retry=$stationRetryCount code=${error.errorCode}",
                )
            }
            val legacyRetryCount = c.retryState.legacyRetryCount
            val maxStationRetries = c.maxStationRetries.invoke()
            val maxLegacyRetries = c.maxLegacyRetries.invoke()
            // Each flag is cleared once its option has failed, so that option is never chosen
            // twice for one error.
            var canTryNextStreamVariant = true
            var canRefreshStaleHttpStream = true
            // A failed stream fallback or stale refresh rules that option out and decides again.
            while (true) {
                val fallbackFairnessAllowed =
                    c.isStreamFallbackEnabled.invoke() && c.streamVariants.hasNext()
                val httpStatusCode = PlaybackErrorUtils.httpStatusCode(error)
                val stationScopedDecision = when {
                    // A 404 comes here first. If no further variant can be prepared, the next pass
                    // treats the same 404 as a stale stream to refresh.
                    hasStationUuid && canTryNextStreamVariant && fallbackFairnessAllowed &&
                            (PlaybackErrorUtils.isNetworkError(errorCode) || PlaybackErrorUtils.isIoError(
                                errorCode
                            ) || httpStatusCode == 404) ->
                        StreamErrorDecision(
                            StreamErrorAction.TRY_NEXT_STREAM_VARIANT,
                            httpStatusCode,
                            stationRetryCount,
                            "",
                        )

                    // These HTTP statuses suggest the stream address itself went stale, so a fresh
                    // one is requested.
                    hasStationUuid && canRefreshStaleHttpStream && (httpStatusCode == 403 || httpStatusCode == 404 || httpStatusCode == 410 || httpStatusCode == 451) ->
                        StreamErrorDecision(
                            StreamErrorAction.REFRESH_STALE_HTTP_STREAM,
                            httpStatusCode,
                            stationRetryCount,
                            "HTTP_$httpStatusCode",
                        )

                    hasStationUuid && (errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED || errorCode == PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED || errorCode == PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED || errorCode == PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED) ->
                        StreamErrorDecision(
                            StreamErrorAction.FATAL_DECODER_ERROR,
                            httpStatusCode,
                            stationRetryCount,
                            "FATAL_DECODER_ERROR",
                        )

                    // Network and IO errors are retried on the same station only while its count
                    // is below the limit. Once the limit is reached, the next branch gives up on
                    // it.
                    hasStationUuid && (PlaybackErrorUtils.isNetworkError(errorCode) || PlaybackErrorUtils.isIoError(
                        errorCode
                    )) && stationRetryCount < maxStationRetries ->
                        StreamErrorDecision(
                            StreamErrorAction.RETRY_CURRENT_STATION,
                            httpStatusCode,
                            stationRetryCount + 1,
                            "",
                        )

                    hasStationUuid && (PlaybackErrorUtils.isNetworkError(errorCode) || PlaybackErrorUtils.isIoError(
                        errorCode
                    )) -> StreamErrorDecision(
                        StreamErrorAction.MAX_RETRY_REACHED,
                        httpStatusCode,
                        stationRetryCount,
                        "MAX_RETRY_REACHED",
                    )

                    // Errors with no station id, or station errors that match no branch above,
                    // fall back to the single legacy counter.
                    legacyRetryCount < maxLegacyRetries -> StreamErrorDecision(
                        StreamErrorAction.LEGACY_RETRY,
                        httpStatusCode,
                        legacyRetryCount + 1,
                        "",
                    )

                    else -> StreamErrorDecision(
                        StreamErrorAction.LEGACY_RETRY_EXHAUSTED,
                        httpStatusCode,
                        legacyRetryCount,
                        "LEGACY_RETRY_EXHAUSTED",
                    )
                }
                when (stationScopedDecision.action) {
                    StreamErrorAction.TRY_NEXT_STREAM_VARIANT -> {
                        val httpStatus = stationScopedDecision.httpStatusCode
                        val variants = c.streamVariants
                        val currentPauseState = c.pauseState
                        c.recordPlaybackFailure(error)
                        val autoPlay = !currentPauseState.isPaused
                        val failedCode = error.errorCode
                        val nextVariant = variants.currentIndex + 1
                        val total = variants.variants.size
                        AppLog.d(
                            "RADIO_CONTEXT",
                            "STREAM_FALLBACK_NEXT_VARIANT -> stationId=$stationUuid, http=$httpStatus, code=$failedCode, nextVariantIndex=$nextVariant/$total, autoPlay=$autoPlay",
                        )
                        val prepared = BaseAdapterItem.switchToNextStreamVariant(
                            getPlayer3(c.playerSource.service),
                            getCurrentStation4(c.stationSource.service),
                            c.streamVariants,
                            c.fallbackPending,
                            c.terminalState,
                            c.streamState,
                            IndexedCallback(18, c),
                            autoPlay,
                            PlayerErrorCallback(c),
                            PlayerErrorCallback(c),
                        )
                        if (!prepared) {
                            canTryNextStreamVariant = false
                            continue
                        }
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.REFRESH_STALE_HTTP_STREAM -> {
                        val httpStatus = stationScopedDecision.httpStatusCode
                        // With fallback disabled, no refresh is attempted and this option is ruled
                        // out at once.
                        if (c.isStreamFallbackEnabled.invoke()) {
                            val playerEpoch = c.playerEpoch.invoke()
                            val currentPauseState = c.pauseState
                            c.recordPlaybackFailure(error)
                            val autoPlay = !currentPauseState.isPaused
                            AppLog.d(
                                "RADIO_CONTEXT",
                                "STALE_STREAM_REFRESH_IMMEDIATE_HTTP -> stationId=$stationUuid, http=$httpStatus, autoPlay=$autoPlay",
                            )
                            val refreshed = c.refreshStaleStream.invoke(
                                playerEpoch,
                                "HTTP_$httpStatus",
                                autoPlay,
                            )
                            if (refreshed) {
                                c.onErrorHandled.invoke()
                                return
                            }
                        }
                        canRefreshStaleHttpStream = false
                        continue
                    }

                    StreamErrorAction.FATAL_DECODER_ERROR -> {
                        val reason = stationScopedDecision.reason
                        val playerEpoch = c.playerEpoch.invoke()
                        val stationRetries = c.retryState
                        AppLog.d("RADIO_CONTEXT", reason)
                        // Decoder and audio track failures are not retried on the same stream. The
                        // count is cleared and playback moves on to the next station, or stops if
                        // there is none.
                        stationRetries.resetStation(stationUuid)
                        c.onPlaybackFailed.invoke(error, reason)
                        c.logFailureEvent.invoke("decode", reason, error)
                        if (!c.skipToNextStation.invoke(playerEpoch, reason)) {
                            c.stopWithError.invoke(error, reason)
                            c.stopPlayback.invoke()
                        }
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.RETRY_CURRENT_STATION -> {
                        val attempt = stationScopedDecision.retryCount
                        val playerEpoch = c.playerEpoch.invoke()
                        // This is read after the invalidation above, so the retry task carries the
                        // current token together with the current player epoch.
                        val retryToken = c.playbackToken.token
                        val stationRetries = c.retryState
                        val onRetryStart = PlayerErrorCallback(c)
                        val onRetryStale = PlayerErrorCallback(c)
                        val onRetryDone = PlayerErrorCallback(c)
                        c.recordPlaybackFailure(error)
                        val failedCode = error.errorCode
                        // The attempt number is stored before the task is posted. A further error
                        // before the retry runs then sees the raised count.
                        stationRetries.stationRetryCounts[stationUuid] = attempt
                        c.onRetryCountChanged.invoke(attempt)
                        AppLog.d("RADIO_CONTEXT", "RETRYING station=$stationUuid attempt=$attempt errorCode=$failedCode")
                        val retryTask = StationRetryTask(
                            onRetryStart,
                            retryToken,
                            onRetryStale,
                            stationUuid,
                            onRetryDone,
                            playerEpoch,
                        )
                        // Station-scoped retries wait a fixed 2000 ms, unlike the growing legacy
                        // delay.
                        c.postDelayed.invoke(2000L, retryTask)
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.MAX_RETRY_REACHED -> {
                        val reason = stationScopedDecision.reason
                        val playerEpoch = c.playerEpoch.invoke()
                        val stationRetries = c.retryState
                        c.recordPlaybackFailure(error)
                        AppLog.d("RADIO_CONTEXT", "$reason station=$stationUuid errorCode=${error.errorCode}")
                        // The station's count is cleared so a later attempt on this station starts
                        // from zero. If the fallback retry takes over, nothing more is done here.
                        stationRetries.resetStation(stationUuid)
                        if (c.retryWithFallback(playerEpoch, reason)) return
                        c.onPlaybackFailed.invoke(error, reason)
                        val failureReason = PlaybackErrorUtils.errorReason(error)
                        c.logFailureEvent.invoke(failureReason, reason, error)
                        if (!c.skipToNextStation.invoke(playerEpoch, reason)) {
                            AppLog.d("RADIO_CONTEXT", "STOP_AFTER_MAX_RETRY")
                            c.stopWithError.invoke(error, reason)
                            c.stopPlayback.invoke()
                        }
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.LEGACY_RETRY -> {
                        val attempt = stationScopedDecision.retryCount
                        val legacyRetryState = c.retryState
                        val retryRunnable = c.legacyRetryRunnable
                        legacyRetryState.legacyRetryCount = attempt
                        c.onRetryCountChanged.invoke(attempt)
                        // The delay doubles with each legacy attempt and the exponent is capped at
                        // 10: attempt 1 waits 2000 ms, attempt 3 waits 8000 ms, and attempt 10 or
                        // later waits 1,024,000 ms.
                        val delay = (1L shl legacyRetryState.legacyRetryCount.coerceIn(0, 10)) * 1000L
                        // Any retry already posted is cancelled first, so at most one legacy retry
                        // is pending.
                        c.cancelScheduledRetry.invoke()
                        c.postDelayed.invoke(delay, retryRunnable)
                    }

                    StreamErrorAction.LEGACY_RETRY_EXHAUSTED -> {
                        val reason = stationScopedDecision.reason
                        val playerEpoch = c.playerEpoch.invoke()
                        c.cancelScheduledRetry.invoke()
                        if (!c.retryWithFallback(playerEpoch, reason)) {
                            c.onPlaybackFailed.invoke(error, reason)
                            val failureReason = PlaybackErrorUtils.errorReason(error)
                            c.logFailureEvent.invoke(failureReason, reason, error)
                            if (!c.skipToNextStation.invoke(playerEpoch, reason)) {
                                // Terminal is set only when no other station can be played. Every
                                // later player error then takes the early exit at the top.
                                c.terminalState.isTerminal = true
                                c.stopWithError.invoke(error, reason)
                                val appContext = c.context.applicationContext
                                if (appContext != null) {
                                    AppUtils2.playSound(appContext, "No playable stations", 0)
                                        .show()
                                }
                            }
                        }
                    }
                }
                // Reached only by the two legacy actions. Every other action returns inside its
                // own branch.
                c.onErrorHandled.invoke()
                return
            }
        }
    }
}
