package com.privelor.jukebox

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AndroidAutoState
import unnamed.AudioFocusController
import unnamed.AudioFocusState
import unnamed.ButtonOwner
import unnamed.CachedStrings
import unnamed.LogFields
import unnamed.LogIds
import unnamed.NotificationHelper
import unnamed.NotificationRuntimeState
import unnamed.PlaybackChangeListener
import unnamed.PlaybackRuntimeState
import unnamed.PlaybackTracker
import unnamed.PlayerSeekAction
import unnamed.PodcastPrewarmer
import unnamed.PodcastProgress
import unnamed.PodcastRadioContext
import unnamed.PodcastSeekAction
import unnamed.PodcastSeekDecision
import unnamed.PodcastSettings
import unnamed.PodcastSnapshotStore
import unnamed.PodcastStreams
import unnamed.QueryStrings
import unnamed.QueueRuntimeState
import unnamed.RadioQueueController
import unnamed.RadioSession
import unnamed.RetryLifecycleController
import unnamed.SleepTimerController
import unnamed.SnapshotLists
import unnamed.StateToFlow
import unnamed.StationKinds
import unnamed.StationMatcher
import unnamed.StationPreviewAction
import unnamed.StreamDiagnostics
import unnamed.StreamErrorLifecycleController
import unnamed.StreamKeys
import unnamed.StreamSource
import unnamed.StreamUrls
import unnamed.UiStationPreview

abstract class RadioPlaybackService2 : MediaSessionService() {

    companion object {
        private const val RADIO_CONTEXT_LOG_TAG = "RADIO_CONTEXT"

        /**
         * Volatile so every thread sees the latest instance; each helper reads it once into a
         * local, so a concurrent reset to null between the check and the use cannot throw.
         */
        @Volatile
        @JvmField
        var activeService: RadioPlaybackService2? = null

        @JvmStatic
        fun getCurrentStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun flushPlaybackDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.flush()
        }

        @JvmStatic
        fun reportStationAnalytics(service: RadioPlaybackService2, event: String, station: Station) {
            service.analyticsLifecycleController.trackStation(station, event)
        }

        @JvmStatic
        fun getCurrentQueue(service: RadioPlaybackService2): MutableList<Station> {
            // Hands out the live queue itself, not a copy, so a caller's changes alter what the
            // service plays and what prefetch and matching see.
            return service.currentQueue
        }

        @JvmStatic
        fun getCurrentPodcastEpisode(service: RadioPlaybackService2): Station? {
            return service.podcastLifecycleController.currentEpisode()
        }

        @JvmStatic
        fun reportStationEvent(service: RadioPlaybackService2, station: Station?, event: String, detail: String) {
            service.analyticsLifecycleController.trackStationEvent(station, event, detail)
        }

        @JvmStatic
        fun startWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.start()
        }

        @JvmStatic
        fun handleSleepCommand(service: RadioPlaybackService2, command: String) {
            service.sleepLifecycleController.handleCommand(command)
        }

        @JvmStatic
        fun shouldRefreshAfterFailure(service: RadioPlaybackService2, errorCode: Int, reason: String): Boolean {
            return service.failureRefreshLifecycleController.shouldRefresh(errorCode, reason)
        }

        @JvmStatic
        fun reportAnalyticsEvent(service: RadioPlaybackService2, event: String, detail: String) {
            service.analyticsLifecycleController.trackEvent(event, detail)
        }

        @JvmStatic
        fun resetPlaybackDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.reset()
        }

        @JvmStatic
        fun dispatchPlaybackError(service: RadioPlaybackService2, error: PlaybackException?, sourceTag: String) {
            service.playbackDispatchController.dispatchError(error, sourceTag)
        }

        @JvmStatic
        fun markNotificationPosted(service: RadioPlaybackService2) {
            // Uses elapsedRealtime, which is monotonic and unaffected by wall-clock changes,
            // unlike the playback token.
            service.notificationPostState.lastPostedAtElapsed = SystemClock.elapsedRealtime()
        }

        @JvmStatic
        fun restartPodcastPrefetch(service: RadioPlaybackService2) {
            // Cancels first, so this helper leaves at most one prefetch job; when disabled, the
            // old job is cancelled but stays referenced, and only cancelPodcastPrefetch nulls it.
            val scheduler = service.podcastLifecycleController.prefetchScheduler
            scheduler.job?.cancel(null)
            if (scheduler.isEnabled()) {
                scheduler.job = scheduler.scope.launch { scheduler.runPrefetch() }
            }
        }

        @JvmStatic
        fun renewPlaybackToken(service: RadioPlaybackService2) {
            val playbackRuntimeState = service.playbackRuntimeState
            val staleStreamRefreshState = service.staleStreamRefreshState
            // The token is wall-clock milliseconds, so two renewals in the same millisecond give
            // equal tokens and per-token guards treat them as one session.
            playbackRuntimeState.playbackToken = System.currentTimeMillis()
            val token = playbackRuntimeState.playbackToken
            // A new token forgets which URIs were already refreshed, so stale-stream refresh may
            // run again for each of them.
            staleStreamRefreshState.refreshedUris.clear()
            AppLog.d(RADIO_CONTEXT_LOG_TAG, "NEW_TOKEN=$token")
        }

        @JvmStatic
        fun setPodcastPlaying(service: RadioPlaybackService2, playing: Boolean) {
            service.podcastLifecycleController.setPlaying(playing)
        }

        @JvmStatic
        fun updateSleepState(service: RadioPlaybackService2, enabled: Boolean) {
            service.sleepLifecycleController.updateState(enabled)
        }

        @JvmStatic
        fun cancelPodcastPrefetch(service: RadioPlaybackService2) {
            val scheduler = service.podcastLifecycleController.prefetchScheduler
            scheduler.job?.cancel(null)
            scheduler.job = null
        }

        @JvmStatic
        fun clearRetryCounter(service: RadioPlaybackService2) {
            service.retryLifecycleController.clear()
        }

        // Warms the cache for the next podcast episode in the queue once per playback token.
        @JvmStatic
        fun prefetchNextPodcastIfNeeded(service: RadioPlaybackService2, reason: String) {
            val podcastMode = service.isPodcastMode()
            val podcastTransientState = service.podcastTransientState
            val token = service.playbackRuntimeState.playbackToken
            val currentQueue = service.currentQueue
            val currentIndex = service.queueRuntimeState.currentIndex
            // Prewarms at most once per token; the needs-resolution skip does not record the
            // token, so later calls check again.
            if (podcastMode && podcastTransientState.prewarmToken != token) {
                val nextIndex = currentIndex + 1
                // A currentIndex of -1 gives nextIndex 0, so the first queue entry is prewarmed;
                // anything past the end does nothing.
                if (nextIndex >= 0 && nextIndex < currentQueue.size) {
                    val station = currentQueue[nextIndex]
                    if (StationKinds.isPodcastEpisode(station)) {
                        if (PodcastStreams.needsResolution(station)) {
                            AppLog.d(
                                RADIO_CONTEXT_LOG_TAG,
                                "PODCAST_NEXT_PREWARM_SKIPPED reason=needs_resolution episode=" +
                                    LogIds.shorten(station.stationIdProperty)
                            )
                        } else {
                            try {
                                var uri = PodcastStreams.toUri(PodcastStreams.streamUrl(station), RADIO_CONTEXT_LOG_TAG)
                                // The first candidate URI wins over the raw stream URL; an empty
                                // candidate list keeps the raw one.
                                val resolvedUri = PodcastStreams.candidateUris(uri, service, station).firstOrNull()
                                if (resolvedUri != null) {
                                    uri = resolvedUri
                                }
                                val cacheKey = StreamKeys.cacheKey(uri, station)
                                // Recorded only after the URI and cache key are built, so a throw
                                // there lets a later call retry, while a throw from prewarm itself
                                // leaves the token spent.
                                podcastTransientState.prewarmToken = token
                                AppLog.d(
                                    RADIO_CONTEXT_LOG_TAG,
                                    "PODCAST_NEXT_PREWARM_REQUESTED reason=" + reason + " currentIndex=" + currentIndex +
                                        " nextIndex=" + nextIndex + " episode=" + LogIds.shorten(station.stationIdProperty)
                                )
                                PodcastPrewarmer.prewarm(
                                    service.applicationContext.applicationContext,
                                    station,
                                    uri,
                                    cacheKey,
                                    "next"
                                )
                            } catch (e: Throwable) {
                                AppLog.w(
                                    RADIO_CONTEXT_LOG_TAG,
                                    "PODCAST_NEXT_PREWARM_FAILED_TO_SCHEDULE episode=" +
                                        LogIds.shorten(station.stationIdProperty),
                                    e
                                )
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun pauseWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.stop()
        }

        @JvmStatic
        fun applyProbedMetadata(service: RadioPlaybackService2, title: String?, artist: String?) {
            service.metadataLifecycleController.applyProbedMetadata(title, artist)
        }

        @JvmStatic
        fun matchesCurrentStationInternal(service: RadioPlaybackService2, station: Station?): Boolean {
            // The lock makes the several reads consistent only against other code that also
            // synchronizes on this service instance.
            synchronized(service) {
                return StationMatcher.matches(
                    station,
                    service.currentStationState,
                    service.isPodcastMode(),
                    service.mStation,
                    service.currentQueue,
                    service.queueRuntimeState.currentIndex,
                    service.streamUriVariantState.variants.toSet(),
                    service.streamErrorLifecycleController.resolveCurrentPlaybackUri()
                )
            }
        }

        @JvmStatic
        fun resolveCurrentPlaybackUri(service: RadioPlaybackService2): String? {
            return service.streamErrorLifecycleController.resolveCurrentPlaybackUri()
        }

        @JvmStatic
        fun touchWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.touch()
        }

        @JvmStatic
        fun cancelPlaybackDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.cancel()
        }

        @JvmStatic
        fun restartWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        @JvmStatic
        fun baseClearUiStationSelectionPreview(stationId: String?) {
            UiStationPreview.clearPreview(stationId)
        }

        @JvmStatic
        fun baseDispatchUiStationSelectionPreview(
            station: Station?,
            title: String?,
            subtitle: String?,
            logo: String?,
            index: Int
        ) {
            val action = StationPreviewAction(station, title, subtitle, logo, index)
            val service = activeService
            if (service != null) {
                action.invoke(service)
            }
        }

        @JvmStatic
        fun baseGetActiveRadioAudioSessionId(): Int {
            // Returns 0 whenever there is no service or player or the read throws, so callers must
            // treat 0 as no usable session.
            val service = activeService ?: return 0
            val player = service.player ?: return 0
            return try {
                player.audioSessionId
            } catch (e: Exception) {
                0
            }
        }

        @JvmStatic
        fun baseGetActiveRecordingStation(): Station? {
            val service = activeService ?: return null
            return service.mStation
        }

        @JvmStatic
        fun baseGetLastPodcastEpisodeStationId(context: Context, station: Station?): String {
            // Never null: a missing station yields an empty id.
            if (station == null) {
                return ""
            }
            return PodcastProgress.lastEpisodeStationId(context, station)
        }

        @JvmStatic
        fun baseGetLastPodcastMiniSnapshot(context: Context): Station? {
            PodcastSnapshotStore.ensureLoaded(context)
            // Only the newest snapshot entry is looked at, and it is returned only if it is a mini
            // snapshot.
            val station = SnapshotLists.stations(PodcastSnapshotStore.instance.episodes).firstOrNull()
            if (PodcastProgress.isMiniSnapshot(station)) {
                return station
            }
            return null
        }

        @JvmStatic
        fun baseGetPendingUiPreviewLogo(): String? = UiStationPreview.pendingLogo

        @JvmStatic
        fun baseGetPendingUiPreviewStationId(): String? = UiStationPreview.pendingStationId

        @JvmStatic
        fun baseGetPendingUiPreviewSubtitle(): String? = UiStationPreview.pendingSubtitle

        @JvmStatic
        fun baseGetPendingUiPreviewTitle(): String? = UiStationPreview.pendingTitle

        @JvmStatic
        fun baseGetPendingUiPreviewUpdatedAtMs(): Long = UiStationPreview.pendingUpdatedAtMs

        @JvmStatic
        fun baseGetPodcastPlaybackSpeed(context: Context): Float {
            return PodcastSettings.playbackSpeed(context)
        }

        @JvmStatic
        fun baseGetSavedPodcastPositionMs(context: Context, station: Station?): Long {
            // Only media type "podcast_episode", matched case-insensitively, can have a saved
            // position; everything else reports 0.
            if (station != null && "podcast_episode".equals(station.mt, ignoreCase = true)) {
                return PodcastProgress.savedPositionMs(context, station)
            }
            return 0L
        }

        @JvmStatic
        fun baseHasActiveAudioFocus(): Boolean {
            val service = activeService ?: return false
            return service.audioFocusState.hasFocus
        }

        @JvmStatic
        fun baseHasSavedPodcastProgress(context: Context, station: Station?): Boolean {
            return PodcastProgress.hasSavedProgress(context, station)
        }

        @JvmStatic
        fun baseIsAndroidAutoConnected(): Boolean {
            return AndroidAutoState.isConnected
        }

        @JvmStatic
        fun baseRequestEqualizerRefreshFromUi() {
            val service = activeService
            if (service != null) {
                AppLog.d(RADIO_CONTEXT_LOG_TAG, "RADIO_EQ_UI_REFRESH_TRIGGERED")
                service.refreshEqualizer()
                return
            }
            AppLog.d(RADIO_CONTEXT_LOG_TAG, "RADIO_EQ_UI_REFRESH_SKIPPED service_inactive")
        }

        @JvmStatic
        fun baseSeekActiveToMs(positionMs: Long) {
            val action = PlayerSeekAction(positionMs, 3)
            val service = activeService
            if (service != null) {
                action.invoke(service)
            }
        }

        @JvmStatic
        fun getPlayer(service: RadioPlaybackService2): ExoPlayer? {
            return service.player
        }

        @JvmStatic
        fun stopWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.stop()
        }

        @JvmStatic
        fun beginStartupAttempt(
            service: RadioPlaybackService2,
            station: Station,
            uri: Uri,
            trackStartup: Boolean,
            forceNewAttempt: Boolean
        ) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val attempt = analyticsLifecycleController.startupAttempt
            val token = analyticsLifecycleController.runtimeState.playbackToken
            // Clamped here, so an unset index of -1 is recorded as 0 and the later non-negative
            // checks always pass.
            var queueIndex = Math.max(0, analyticsLifecycleController.queueState.currentIndex)
            val source = analyticsLifecycleController.sourceState.currentSource
            val screen = analyticsLifecycleController.serviceRef.service.getAnalyticsSourceTag()
            val network = StreamDiagnostics.networkType(analyticsLifecycleController.context)
            // Untracked startups and blank station ids drop any open attempt, so later events
            // cannot attach to a stale one.
            if (!trackStartup) {
                attempt.clear()
                return
            }
            val stationId = LogFields.clean(station.stationIdProperty)
            if (TextUtils.isEmpty(stationId)) {
                attempt.clear()
                return
            }
            // Same station and token while an attempt is still open: only refresh its stream details.
            if (!forceNewAttempt && attempt.startedAtElapsed > 0L && !attempt.finished &&
                attempt.token == token && attempt.stationId == stationId
            ) {
                // Once an attempt is no longer pending, its host and format stay as first
                // recorded.
                if (!attempt.isPending()) {
                    return
                }
                val host = StreamDiagnostics.host(uri)
                val format = StreamDiagnostics.format(uri, station)
                // The queue index only ever grows within one attempt.
                attempt.queueIndex = Math.max(attempt.queueIndex, queueIndex)
                attempt.host = host
                attempt.format = format
                return
            }
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (queueIndex < 0) {
                queueIndex = 0
            }
            val stationName = LogFields.clean(LogFields.displayName(station.name, station.stationIdProperty))
            val stationCategory = LogFields.clean(LogFields.category(station))
            val sourceLabel = LogFields.clean(source)
            val mediaType = LogFields.clean(station.mt)
            val host = StreamDiagnostics.host(uri)
            val format = StreamDiagnostics.format(uri, station)
            // A new attempt resets the start time, finished flag and event count, so earlier
            // events never count toward it.
            attempt.startedAtElapsed = elapsedRealtime
            attempt.token = token
            attempt.finished = false
            attempt.eventCount = 0
            attempt.queueIndex = if (queueIndex >= 0) queueIndex else 0
            attempt.stationId = stationId
            attempt.stationName = stationName
            attempt.stationCategory = stationCategory
            attempt.source = sourceLabel
            attempt.mediaType = mediaType
            attempt.screen = screen
            attempt.network = network
            attempt.host = host
            attempt.format = format
            AppLog.d(
                RADIO_CONTEXT_LOG_TAG,
                "STARTUP_ATTEMPT_BEGIN station=$stationId source=$sourceLabel host=$host format=$format network=$network token=$token"
            )
        }

        @JvmStatic
        fun abandonAudioFocus(service: RadioPlaybackService2): Boolean {
            return service.audioFocusLifecycleController.abandonFocus()
        }

        @JvmStatic
        fun getStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun rearmWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        // Schedules a delayed metadata probe for the station's stream, dropping any pending one.
        @JvmStatic
        fun scheduleMetadataProbe(uri: Uri, service: RadioPlaybackService2, station: Station) {
            val metadataLifecycleController = service.metadataLifecycleController
            val prober = metadataLifecycleController.prober
            val section = getNavigationState(metadataLifecycleController.serviceRef.service)
            val queryCache = metadataLifecycleController.queryCache
            // Runs before every filter, so each call resets the prober even when no new probe is
            // scheduled.
            prober.reset()
            var stationIdProperty = station.stationIdProperty
            if (stationIdProperty == null) {
                stationIdProperty = ""
            }
            // Recording ids, the recordings section and empty ids never get a probe.
            if (!StreamKeys.isRecordingStationId(stationIdProperty) &&
                !"recordings".equals(section, ignoreCase = true) &&
                stationIdProperty.length != 0
            ) {
                val ctqueryString = station.ctqueryString
                if (stationIdProperty.length != 0 &&
                    (ctqueryString != null && ctqueryString.length != 0 && QueryStrings.isValid(ctqueryString))
                ) {
                    // Only a non-empty, valid query is cached, replacing any earlier entry for the
                    // same station id.
                    queryCache.queries[stationIdProperty] = ctqueryString
                }
                val url = uri.toString()
                if (stationIdProperty.length != 0 && StreamUrls.isProbeable(url)) {
                    val request = prober.request
                    // Generation, id and url change together under the request lock, so
                    // probe(generation) can tell whether a newer request has replaced this one.
                    val generation = synchronized(request) {
                        val next = ++request.generation
                        request.stationId = stationIdProperty
                        request.url = url
                        next
                    }
                    // Cancel plus the 600 ms delay debounce rapid switches: calls at 0, 200 and
                    // 400 ms leave one probe, run around 1000 ms with the latest generation.
                    prober.job?.cancel(null)
                    prober.job = prober.scope.launch {
                        delay(600L)
                        prober.probe(generation)
                    }
                }
            }
        }

        @JvmStatic
        fun shouldRefreshStreamAfterFailure(
            service: RadioPlaybackService2,
            errorCode: Int,
            reason: String,
            force: Boolean
        ): Boolean {
            return service.failureRefreshLifecycleController.shouldRefreshStream(errorCode, reason, force)
        }

        @JvmStatic
        fun getAudioManager(service: RadioPlaybackService2): AudioManager? {
            return service.audioManager
        }

        @JvmStatic
        fun resetRetryCounter(service: RadioPlaybackService2) {
            service.retryLifecycleController.clear()
        }

        // Chooses where a podcast episode resumes: fresh starts and short saved positions begin at zero.
        @JvmStatic
        fun restorePodcastPosition(service: RadioPlaybackService2, station: Station, player: ExoPlayer) {
            val podcastTransientState = service.podcastTransientState
            if (!StationKinds.isPodcastEpisode(station)) {
                return
            }
            // Normalizing first makes the id, episode key and progress key below agree with how
            // progress was stored.
            PodcastProgress.normalize(station)
            val stationLogId = station.stationIdProperty?.trim() ?: ""
            val autoFreshEpisodeId = podcastTransientState.autoFreshEpisodeId
            val manualFreshEpisodeId = podcastTransientState.manualFreshEpisodeId
            PodcastProgress.normalize(station)
            val episodeId = station.stationIdProperty?.trim() ?: ""
            val episodeKey = PodcastProgress.episodeKey(station)
            val progressKey = PodcastProgress.progressKey(station)
            // Order matters: empty id, then the auto-fresh marker, then manual-fresh, then a
            // missing saved key; only the last branch reads the saved position.
            val decision = when {
                episodeId.length == 0 ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_EMPTY_ID, progressKey, 0L, false, false)
                // Fresh markers match either the episode key or the trimmed id, since either form
                // may have been stored.
                autoFreshEpisodeId == episodeKey || autoFreshEpisodeId == episodeId ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_AUTO_FRESH, progressKey, 0L, true, false)
                manualFreshEpisodeId == episodeKey || manualFreshEpisodeId == episodeId ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_MANUAL_FRESH, progressKey, 0L, false, true)
                // A missing key means never saved, which is logged apart from a saved but short
                // position.
                !service.applicationContext.getSharedPreferences("radio_service_state", Context.MODE_PRIVATE)
                    .contains(PodcastProgress.progressKey(station)) ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_NO_KEY, progressKey, 0L, false, false)
                else -> {
                    val savedPositionMs = PodcastProgress.savedPositionMs(service, station)
                    // Positions under 5000 ms restart the episode: 4999 ms seeks to 0, 5000 ms
                    // seeks to 5000.
                    if (savedPositionMs < 5000L) {
                        PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_BELOW_MIN, progressKey, 0L, false, false)
                    } else {
                        PodcastSeekDecision(PodcastSeekAction.SEEK_TO_SAVED_POSITION, progressKey, savedPositionMs, false, false)
                    }
                }
            }
            // Fresh markers are one-shot: only the marker that decided this seek is cleared, so
            // the next start of that episode resumes normally.
            if (decision.clearAutoFresh) {
                podcastTransientState.autoFreshEpisodeId = ""
            }
            if (decision.clearManualFresh) {
                podcastTransientState.manualFreshEpisodeId = ""
            }
            when (decision.action) {
                PodcastSeekAction.SEEK_TO_ZERO_EMPTY_ID -> player.seekTo(0L)
                PodcastSeekAction.SEEK_TO_ZERO_AUTO_FRESH -> {
                    player.seekTo(0L)
                    AppLog.d(RADIO_CONTEXT_LOG_TAG, "PODCAST_PROGRESS_SKIPPED_AUTOPLAY_FRESH station=$stationLogId")
                }
                PodcastSeekAction.SEEK_TO_ZERO_MANUAL_FRESH -> {
                    player.seekTo(0L)
                    AppLog.d(RADIO_CONTEXT_LOG_TAG, "PODCAST_PROGRESS_SKIPPED_MANUAL_FRESH station=$stationLogId")
                }
                PodcastSeekAction.SEEK_TO_ZERO_NO_KEY -> {
                    player.seekTo(0L)
                    AppLog.d(
                        RADIO_CONTEXT_LOG_TAG,
                        "PODCAST_PROGRESS_START_FROM_ZERO_NO_KEY station=$stationLogId key=${decision.key}"
                    )
                }
                PodcastSeekAction.SEEK_TO_ZERO_BELOW_MIN -> player.seekTo(0L)
                PodcastSeekAction.SEEK_TO_SAVED_POSITION -> {
                    val positionMs = decision.positionMs
                    player.seekTo(positionMs)
                    AppLog.d(
                        RADIO_CONTEXT_LOG_TAG,
                        "PODCAST_PROGRESS_RESTORED station=$stationLogId show=${station.genre2} key=${decision.key} positionMs=$positionMs"
                    )
                }
            }
        }

        @JvmStatic
        fun getNotificationHelper(service: RadioPlaybackService2): NotificationHelper? {
            return service.notificationHelper
        }

        @JvmStatic
        fun getCurrentStationKey(service: RadioPlaybackService2): String? {
            return service.currentStationState.stationKey
        }

        @JvmStatic
        fun resumeWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.start()
        }
    }

    private var audioManager: AudioManager? = null
    private var i: Int = 0

    @JvmField
    var mStation: Station? = null
    private var notificationHelper: NotificationHelper? = null

    @JvmField
    var player: ExoPlayer? = null

    private val queueRuntimeState = QueueRuntimeState()
    private val currentQueue: MutableList<Station> = ArrayList()

    @JvmField
    val currentStationState = CachedStrings()
    private val podcastTransientState = PodcastTransientState()
    private val streamUriVariantState = StreamSource()
    private val notificationPostState = NotificationRuntimeState()

    @JvmField
    val playbackRuntimeState = PlaybackRuntimeState()
    internal val audioFocusState = AudioFocusState()
    private val retryLifecycleController = RetryLifecycleController()
    private val playbackDispatchController = PlaybackChangeListener()
    private val audioFocusLifecycleController = AudioFocusController()
    private val staleStreamRefreshState = StateToFlow()

    @JvmField
    val podcastLifecycleController = PodcastRadioContext()
    private val sleepLifecycleController = SleepTimerController()
    private val streamErrorLifecycleController = StreamErrorLifecycleController()
    private val analyticsLifecycleController = PlaybackTracker()
    private val watchdogLifecycleController = RadioSession()
    private val metadataLifecycleController = ButtonOwner()
    private val failureRefreshLifecycleController = RadioQueueController()
}
