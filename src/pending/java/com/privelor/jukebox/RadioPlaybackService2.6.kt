package com.privelor.jukebox

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionRemoteInput
import unnamed.ArtworkUris
import unnamed.Breadcrumbs
import unnamed.CloseCommandRunnable
import unnamed.CloseCommandStep
import unnamed.CurrentStationSelectionController
import unnamed.Favorites
import unnamed.Lists
import unnamed.MetadataFormatter
import unnamed.MetadataText
import unnamed.NotificationAction
import unnamed.NotificationControls
import unnamed.NotificationTexts
import unnamed.PlaybackNotificationHelper
import unnamed.PodcastTexts
import unnamed.RadioPlaybackServiceAnalyticsLifecycleController
import unnamed.RadioPlaybackServiceAudioFocusState
import unnamed.RadioPlaybackServiceCloseCommandController
import unnamed.RadioPlaybackServiceLoggedStreamFailureState
import unnamed.RadioPlaybackServiceMainThreadDispatcher
import unnamed.RadioPlaybackServiceMediaSessionLifecycleController
import unnamed.RadioPlaybackServiceNamedAnalyticsController
import unnamed.RadioPlaybackServiceNotificationChromeController
import unnamed.RadioPlaybackServiceNotificationController
import unnamed.RadioPlaybackServicePlaybackDispatchController
import unnamed.RadioPlaybackServicePodcastLifecycleController
import unnamed.RadioPlaybackServiceQueueRuntimeState
import unnamed.RadioPlaybackServiceRetryLifecycleController
import unnamed.RadioPlaybackServiceSleepLifecycleController
import unnamed.RadioPlaybackServiceStreamErrorLifecycleController
import unnamed.RadioPlaybackServiceTransportController
import unnamed.SelectionEvents
import unnamed.StationCopies
import unnamed.StationFlags
import unnamed.StationKinds
import unnamed.StationPreferencesRunnable
import unnamed.StationStartWatchdogLifecycleController
import unnamed.StationStore
import unnamed.TransportIntents

abstract class RadioPlaybackService2 : MediaSessionService() {

    // ============================================================================
    // ✅ PLAYBACK STATE VARIABLES
    // ============================================================================

    private val currentQueue: MutableList<Station> = mutableListOf()
    private var currentIndex: Int = 0
    /**
     * toggleFavoriteFromNotification takes its queue position from this state's currentIndex, not
     * from the currentIndex field above.
     */
    private lateinit var queueRuntimeState: RadioPlaybackServiceQueueRuntimeState
    /**
     * Private, and markFirstTime is the only code here that assigns it. Nothing here sets it back
     * to false.
     */
    private var firstTime = false

    /**
     * Null until a station is set. Notification favorite handling falls back to the queue and then
     * the store when this is null.
     */
    var mStation: Station? = null

    var player: ExoPlayer? = null

    // Media Session
    private lateinit var mediaSessionLifecycleController: RadioPlaybackServiceMediaSessionLifecycleController

    // Audio handling
    internal val audioFocusState = RadioPlaybackServiceAudioFocusState()

    // Retry mechanism
    private lateinit var retryLifecycleController: RadioPlaybackServiceRetryLifecycleController

    lateinit var mainThreadDispatcher: RadioPlaybackServiceMainThreadDispatcher
        private set

    private var notificationHelper: PlaybackNotificationHelper? = null
    lateinit var podcastLifecycleController: RadioPlaybackServicePodcastLifecycleController
        private set

    private lateinit var notificationChromeController: RadioPlaybackServiceNotificationChromeController

    private lateinit var notificationController: RadioPlaybackServiceNotificationController

    private val loggedStreamFailureState = RadioPlaybackServiceLoggedStreamFailureState()

    // === Sleep timer ===
    private lateinit var sleepLifecycleController: RadioPlaybackServiceSleepLifecycleController
    // === Stream failure ===
    private lateinit var streamErrorLifecycleController: RadioPlaybackServiceStreamErrorLifecycleController
    private lateinit var namedAnalyticsController: RadioPlaybackServiceNamedAnalyticsController

    private lateinit var analyticsLifecycleController: RadioPlaybackServiceAnalyticsLifecycleController

    private lateinit var watchdogLifecycleController: StationStartWatchdogLifecycleController

    private lateinit var currentStationSelectionController: CurrentStationSelectionController
    private lateinit var closeCommandController: RadioPlaybackServiceCloseCommandController
    private lateinit var transportController: RadioPlaybackServiceTransportController
    private lateinit var playbackDispatchController: RadioPlaybackServicePlaybackDispatchController

    fun updateCurrentStation(station: Station, index: Int) {
        val currentStationSelectionController = currentStationSelectionController
        val context: Context = currentStationSelectionController.service
        val stationInfo = currentStationSelectionController.stationInfo
        val selectionSource = currentStationSelectionController.selectionSource
        val streamTitleState = currentStationSelectionController.streamTitleState
        val trackInfo = currentStationSelectionController.trackInfo
        val startState = currentStationSelectionController.startState
        val episodeState = currentStationSelectionController.episodeState
        // Read before onSelectStation and before stationId is overwritten further down, so the
        // equality check below compares against the station that was playing before this call.
        val previousStationId = stationInfo.stationId
        currentStationSelectionController.onSelectStation(station, index)
        val metadataCache = currentStationSelectionController.metadataCache
        val stationIdProperty = station.stationIdProperty
        var cachedMetadata: String
        // A null or empty station id skips every cache lookup, and cachedMetadata stays empty.
        if (stationIdProperty != null && stationIdProperty.isNotEmpty()) {
            cachedMetadata = if (stationIdProperty.isNotEmpty()) {
                val cached = metadataCache.metadataByStation[stationIdProperty] ?: ""
                if (MetadataText.isMeaningful(cached)) cached else ""
            } else {
                ""
            }
            if (cachedMetadata.isNotEmpty()) {
                AppLog.d("RADIO_META_TRACE", "CACHE_HIT_METADATA station=$stationIdProperty raw=$cachedMetadata")
                // Mutates the caller's Station. The cached text replaces ctqueryString, so the
                // subtitle and the persisted query below both see the cached value.
                station.ctqueryString = cachedMetadata
            } else {
                // On a cache miss, a podcast keeps its own trimmed ctqueryString if it is
                // meaningful. A radio station gets an empty string.
                cachedMetadata = station.ctqueryString?.trim() ?: ""
                if (StationKinds.isPodcast(station) && MetadataText.isMeaningful(cachedMetadata)) {
                    AppLog.d("RADIO_META_TRACE", "CACHE_FALLBACK_METADATA station=$stationIdProperty raw=$cachedMetadata")
                } else {
                    AppLog.d("RADIO_META_TRACE", "CACHE_MISS_METADATA station=$stationIdProperty")
                    cachedMetadata = ""
                }
            }
        } else {
            cachedMetadata = ""
        }
        // A null id becomes "", and that is what gets compared with the previous id and stored.
        val stationId = station.stationIdProperty ?: ""
        val name = station.name.takeUnless { it.isNullOrEmpty() } ?: "Online radio"
        var subtitle = station.ctqueryString
        // ctqueryString is used as the subtitle only for stations flagged with a custom subtitle
        // and a non-empty query. Podcasts otherwise get a generated subtitle, and radios get the
        // formatted query, or "" when the query is not meaningful.
        if (!StationFlags.hasCustomSubtitle(station) || subtitle.isNullOrEmpty()) {
            subtitle = if (StationKinds.isPodcast(station)) {
                PodcastTexts.subtitleFor(context, station)
            } else {
                val rawQuery = station.ctqueryString
                if (MetadataText.isMeaningful(rawQuery)) MetadataFormatter.format(rawQuery) else ""
            }
        }
        val contentResolver = context.contentResolver
        val logo = station.logo
        val ml = station.ml
        // logo is tried first. ml is used only when logo resolves to an empty string.
        var artworkUri = ArtworkUris.resolve(logo, contentResolver)
        if (artworkUri.length <= 0) {
            artworkUri = ArtworkUris.resolve(ml, contentResolver)
        }
        // Captured before any state changes, so the onCachedMetadata callback at the end fires
        // only when the cache or podcast fallback supplied text.
        val cachedMetadataApplied = cachedMetadata.isNotEmpty()
        currentStationSelectionController.onBeforeSelect()
        // Track metadata of the previous station is dropped only when the station really changes
        if (!TextUtils.equals(previousStationId, stationId)) {
            streamTitleState.rawTitle = ""
            streamTitleState.parsedTitle = null
            trackInfo.artist = ""
            trackInfo.title = ""
            trackInfo.album = ""
        }
        // Reset on every selection, including a reselect of the same station, unlike the track
        // fields above.
        startState.started = false
        stationInfo.stationId = stationId
        stationInfo.title = name
        stationInfo.subtitle = subtitle
        stationInfo.logo = artworkUri
        stationInfo.metadata = cachedMetadata
        // Cleared unconditionally, even when the station id is unchanged.
        episodeState.snapshot.streamTitle = ""
        val selectedId = stationInfo.stationId
        val stationName = station.name
        val title = stationInfo.title
        val selectedSubtitle: String = stationInfo.subtitle
        val selectedLogo = stationInfo.logo
        val sourceType = selectionSource.sourceType
        val sourceDetail = selectionSource.sourceDetail
        AppLog.d(
            "RADIO_CONTEXT",
            "STATION_SELECTED_UPDATE -> id=$selectedId, title=$title, cachedMetadataApplied=$cachedMetadataApplied, subtitle=$selectedSubtitle, logo=$selectedLogo",
        )
        AppLog.d("RADIO_CONTEXT", "PLAYING -> stationId=$selectedId, index=$index, source=$sourceType")
        Breadcrumbs.record(null, SelectionEvents.create("rsel", stationName, selectedId, sourceType, sourceDetail))
        val details = "index=$index, sourceType=${selectionSource.sourceType}, stationId=${stationInfo.stationId}"
        currentStationSelectionController.recordEvent("STATION_SELECTED", details)
        // Autoplay is resolved and applied before persistence, so the saved entry carries the same
        // value that was applied.
        val autoplay = currentStationSelectionController.resolveAutoplay(station)
        currentStationSelectionController.applyAutoplay(station, autoplay)
        val selectionService = currentStationSelectionController.service
        val preferences = currentStationSelectionController.serviceRef.service.servicePreferences()
        val persistenceGate = currentStationSelectionController.persistenceGate
        // Persisted only while the gate is enabled. Podcasts are saved with their generated
        // subtitle as the query. Radios are saved with ctqueryString, which may already hold
        // cached metadata.
        if (persistenceGate.isEnabled()) {
            val persistedStation = StationCopies.withQuery(
                station,
                if (StationKinds.isPodcast(station)) PodcastTexts.subtitleFor(selectionService, station) else station.ctqueryString,
            )
            persistenceGate.execute(StationPreferencesRunnable(selectionService, preferences, persistedStation, autoplay, 5))
        }
        // Callback order is onAfterSelect, then onCachedMetadata only when cached text was
        // applied, then onFinish in every case.
        currentStationSelectionController.onAfterSelect()
        if (cachedMetadataApplied) {
            currentStationSelectionController.onCachedMetadata()
        }
        currentStationSelectionController.onFinish()
    }

    companion object {

        @Volatile
        @JvmField
        var activeService: RadioPlaybackService2? = null

        /**
         * activeService is assigned before the cast. If the service is not a RadioPlaybackService,
         * the cast throws ClassCastException and activeService is already updated.
         */
        @JvmStatic
        fun setActiveService(service: RadioPlaybackService2){
            activeService = service
            MainActivity.myServiceEngine = service as RadioPlaybackService
        }

        @JvmStatic
        fun getMediaSession(service: RadioPlaybackService2): MediaSessionCompat? {
            return service.mediaSessionLifecycleController.compatSession
        }

        @JvmStatic
        fun setPlayer2(service: RadioPlaybackService2, player: ExoPlayer?) {
            service.player = player
        }

        @JvmStatic
        fun getStation2(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun recordAnalyticsEvent(service: RadioPlaybackService2, reason: String) {
            // Same call as recordAnalyticsEvent2.
            service.analyticsLifecycleController.recordPlaybackStop(reason)
        }

        @JvmStatic
        fun recordAnalyticsDetail(service: RadioPlaybackService2, reason: String, detail: String) {
            service.namedAnalyticsController.endPlayback(reason, detail)
        }

        @JvmStatic
        fun dispatchPlaybackPrepare(service: RadioPlaybackService2) {
            // Same call as dispatchPlaybackStop.
            service.playbackDispatchController.publishNowPlayingMetadata()
        }

        @JvmStatic
        fun getCurrentStation5(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun logAnalyticsPair2(service: RadioPlaybackService2, stationId: String, reason: String) {
            service.analyticsLifecycleController.logHandoff(stationId, reason)
        }

        @JvmStatic
        fun dispatchPlaybackResume(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishPlayerState()
        }

        @JvmStatic
        fun setSleepTimerActive(service: RadioPlaybackService2, active: Boolean) {
            service.sleepLifecycleController.restoreVolume(active)
        }

        @JvmStatic
        fun getStreamErrorMessage(service: RadioPlaybackService2): String {
            return service.streamErrorLifecycleController.errorMessage()
        }

        @JvmStatic
        fun getNotificationHelper4(service: RadioPlaybackService2): PlaybackNotificationHelper? {
            return service.notificationHelper
        }

        @JvmStatic
        fun dispatchPlaybackUpdate(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishStationSelected()
        }

        @JvmStatic
        fun cancelRetry2(service: RadioPlaybackService2) {
            service.retryLifecycleController.cancel()
        }

        /**
         * Merges the persisted failure keys into the in-memory set. It only adds entries and never
         * removes them. A missing key yields the empty default, so nothing is added. The set
         * returned by SharedPreferences is only read and copied from, never modified, as Android
         * requires.
         */
        @JvmStatic
        fun loadLoggedStreamFailures(service: RadioPlaybackService2) {
            val loggedStreamFailureState = service.loggedStreamFailureState
            val prefs = service.getSharedPreferences(
                "radio_telemetry_state",
                Context.MODE_PRIVATE,
            )
            val stringSet = prefs.getStringSet(
                "logged_stream_failures",
                emptySet(),
            )
            val loggedFailures = loggedStreamFailureState.loggedFailures
            // Locks on the set object itself, so other code touching loggedFailures must lock the
            // same object.
            synchronized(loggedFailures) {
                if (stringSet != null) {
                    loggedStreamFailureState.loggedFailures.addAll(stringSet)
                }
            }
        }

        @JvmStatic
        fun getPodcastStation2(service: RadioPlaybackService2): Station? {
            return service.podcastLifecycleController.currentStation()
        }

        // Codes match the notification action intents built in buildNotificationControls
        @JvmStatic
        fun dispatchTransportCommand(
            service: RadioPlaybackService2,
            commandCode: Int,
        ) {
            val transportController = service.transportController
            // Codes outside 10–15 are ignored without logging.
            when (commandCode) {
                10 -> transportController.pause()
                11 -> transportController.play()
                12 -> transportController.close()
                13 -> transportController.skipNext()
                14 -> transportController.skipPrevious()
                15 -> transportController.toggleFavorite()
            }
        }

        @JvmStatic
        fun toggleFavoriteFromNotification(service: RadioPlaybackService2) {
            val notificationController = service.notificationController
            // Fallback chain: the current station, then the queue item at
            // queueRuntimeState.currentIndex, then the last played station from the store.
            val playedStation = service.mStation
                ?: Lists.itemAt(service.queueRuntimeState.currentIndex, service.currentQueue)
                ?: StationStore.lastPlayedStation()
            val stableTag = playedStation?.stationIdProperty
            // A station without an id is treated like no station, and the notification is left as
            // it is.
            if (playedStation == null || stableTag.isNullOrEmpty()) {
                AppLog.w("RADIO_HANDOFF", "NOTIFICATION_FAVORITE_SKIP -> missing current station")
                return
            }
            AppLog.d(
                "RADIO_HANDOFF",
                "NOTIFICATION_FAVORITE_TOGGLE -> stationId=$stableTag, favorite=${Favorites.isFavoriteStation(playedStation)}",
            )
            // Schedules the refresh rather than updating the notification directly.
            notificationController.scheduleUpdate()
        }

        @JvmStatic
        fun pauseAndCancelRetry(service: RadioPlaybackService2) {
            // The retry is cancelled as well, so a pending retry runnable does not run after the
            // user pause.
            service.pauseFromUser()
            service.retryLifecycleController.cancel()
        }

        @JvmStatic
        fun dispatchPlaybackStop(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishNowPlayingMetadata()
        }

        @JvmStatic
        fun createContentIntent(service: RadioPlaybackService2): PendingIntent {
            val notificationChromeController = service.notificationChromeController
            val chromeService = notificationChromeController.service
            val intent = MainActivity.createOpenCurrentPlaybackIntent(
                chromeService,
                if (notificationChromeController.isPodcast()) "podcast" else "radio",
            )
            // addNextIntentWithParentStack adds the manifest parent activities, so Back from the
            // opened screen follows the app's normal stack.
            val builder = TaskStackBuilder.create(chromeService)
            builder.addNextIntentWithParentStack(intent)
            // Request code 100 is fixed. FLAG_UPDATE_CURRENT therefore reuses one PendingIntent
            // and replaces its extras, switching between "podcast" and "radio". FLAG_IMMUTABLE is
            // required on Android 12 and later when no mutability flag is set.
            return builder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        @JvmStatic
        fun startWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.start()
        }

        @JvmStatic
        fun cancelPendingMainThreadTasks(service: RadioPlaybackService2) {
            val mainThreadDispatcher = service.mainThreadDispatcher
            // The list is copied and cleared under the lock, and tasks are cancelled outside it.
            // Cancellation handlers therefore never run while the lock is held, and iteration uses
            // a private copy.
            val tasks = synchronized(mainThreadDispatcher.pendingTasks) {
                val copy = ArrayList(mainThreadDispatcher.pendingTasks)
                mainThreadDispatcher.pendingTasks.clear()
                copy
            }
            for (task in tasks) {
                task.cancel(null)
            }
        }

        /**
         * Request codes 10, 11, 14, 13 and 15 must match the cases in dispatchTransportCommand.
         * The favorite state comes from the station id in stationInfo, not from mStation.
         */
        @JvmStatic
        fun buildNotificationControls(service: RadioPlaybackService2, playing: Boolean): NotificationControls {
            val notificationChromeController = service.notificationChromeController
            val context: Context = notificationChromeController.service
            val isOngoing = notificationChromeController.isOngoing()
            val isKeepAlive = notificationChromeController.isKeepAlive()
            val playbackState = notificationChromeController.playbackStatus.state
            val stationId = notificationChromeController.stationInfo.stationId
            val pauseIntent = TransportIntents.pendingIntentFor(10, context)
            val playIntent = TransportIntents.pendingIntentFor(11, context)
            val previousIntent = TransportIntents.pendingIntentFor(14, context)
            val nextIntent = TransportIntents.pendingIntentFor(13, context)
            val favoriteIntent = TransportIntents.pendingIntentFor(15, context)
            // The pause button is shown only while playback is requested and the player state is 3
            val showPause = playing && playbackState == 3
            val isFavorite = Favorites.isFavoriteId(stationId)

            val favoriteIcon = if (isFavorite) R.drawable.ic_star_on else R.drawable.ic_star_off
            val favoriteTitle = context.getString(R.string.favorite)
            val favoriteIconCompat = IconCompat.createWithResource(null, "", favoriteIcon)
            val favoriteExtras = Bundle()
            val favoriteText = NotificationTexts.limitLength(favoriteTitle)
            val favoriteInputs = ArrayList<ActionRemoteInput>()
            val favoriteDataOnlyInputs = ArrayList<ActionRemoteInput>()
            if (favoriteInputs.isNotEmpty()) {
                favoriteInputs.toTypedArray()
            }
            val favoriteRemoteInputs =
                if (favoriteDataOnlyInputs.isEmpty()) null else favoriteDataOnlyInputs.toTypedArray()
            val favoriteAction = NotificationAction(
                favoriteIconCompat, favoriteText, favoriteIntent, favoriteExtras, favoriteRemoteInputs, true, true,
            )

            val previousTitle = context.getString(R.string.btn_skip)
            val previousIconCompat = IconCompat.createWithResource(null, "", R.drawable.ic_skip_previous_24dp)
            val previousExtras = Bundle()
            val previousText = NotificationTexts.limitLength(previousTitle)
            val previousInputs = ArrayList<ActionRemoteInput>()
            val previousDataOnlyInputs = ArrayList<ActionRemoteInput>()
            if (previousInputs.isNotEmpty()) {
                previousInputs.toTypedArray()
            }
            val previousRemoteInputs =
                if (previousDataOnlyInputs.isEmpty()) null else previousDataOnlyInputs.toTypedArray()
            val previousAction = NotificationAction(
                previousIconCompat, previousText, previousIntent, previousExtras, previousRemoteInputs, true, true,
            )

            // Icon, label and intent all follow showPause, so the button always fires code 10 when
            // it shows pause and code 11 when it shows play.
            val playPauseIcon = if (showPause) R.drawable.ic_pause_24dp else R.drawable.ic_play_24dp
            val playPauseTitle = context.getString(if (showPause) R.string.btn_pause else R.string.btn_play)
            val playPauseIntent = if (showPause) pauseIntent else playIntent
            val playPauseIconCompat = IconCompat.createWithResource(null, "", playPauseIcon)
            val playPauseExtras = Bundle()
            val playPauseText = NotificationTexts.limitLength(playPauseTitle)
            val playPauseInputs = ArrayList<ActionRemoteInput>()
            val playPauseDataOnlyInputs = ArrayList<ActionRemoteInput>()
            if (playPauseInputs.isNotEmpty()) {
                playPauseInputs.toTypedArray()
            }
            val playPauseRemoteInputs =
                if (playPauseDataOnlyInputs.isEmpty()) null else playPauseDataOnlyInputs.toTypedArray()
            val playPauseAction = NotificationAction(
                playPauseIconCompat, playPauseText, playPauseIntent, playPauseExtras, playPauseRemoteInputs, true, true,
            )

            val nextTitle = context.getString(R.string.btn_skip)
            val nextIconCompat = IconCompat.createWithResource(null, "", R.drawable.ic_skip_next_24dp)
            val nextExtras = Bundle()
            val nextText = NotificationTexts.limitLength(nextTitle)
            val nextInputs = ArrayList<ActionRemoteInput>()
            val nextDataOnlyInputs = ArrayList<ActionRemoteInput>()
            if (nextInputs.isNotEmpty()) {
                nextInputs.toTypedArray()
            }
            val nextRemoteInputs =
                if (nextDataOnlyInputs.isEmpty()) null else nextDataOnlyInputs.toTypedArray()
            val nextAction = NotificationAction(
                nextIconCompat, nextText, nextIntent, nextExtras, nextRemoteInputs, true, true,
            )

            return NotificationControls(
                pauseIntent, playIntent, previousIntent, nextIntent, favoriteIntent,
                isOngoing, isKeepAlive, showPause, isFavorite,
                favoriteAction, previousAction, playPauseAction, nextAction,
            )
        }

        @JvmStatic
        fun cancelWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.cancel()
        }

        /**
         * The close sequence is built with step indexes 0–7 interleaved with the closers: step 0,
         * then the playback, notification and session closers, then step 1, the analytics and
         * state closers, then steps 2–7. Keep this argument order when changing the constructor
         * call. The runnable is handed to runOnMainThread rather than run on the calling thread.
         */
        @JvmStatic
        fun dispatchCloseCommand(service: RadioPlaybackService2) {
            val closeCommandController = service.closeCommandController
            val host = closeCommandController.host
            val firstStep = CloseCommandStep(closeCommandController, 0)
            val playbackCloser = closeCommandController.playbackCloser
            val notificationCloser = closeCommandController.notificationCloser
            val sessionCloser = closeCommandController.sessionCloser
            val analyticsCloser = closeCommandController.analyticsCloser
            val stateCloser = closeCommandController.stateCloser
            val secondStep = CloseCommandStep(closeCommandController, 1)
            val thirdStep = CloseCommandStep(closeCommandController, 2)
            val fourthStep = CloseCommandStep(closeCommandController, 3)
            val fifthStep = CloseCommandStep(closeCommandController, 4)
            val sixthStep = CloseCommandStep(closeCommandController, 5)
            val seventhStep = CloseCommandStep(closeCommandController, 6)
            val eighthStep = CloseCommandStep(closeCommandController, 7)
            val closeCommand = CloseCommandRunnable(
                firstStep, playbackCloser, notificationCloser, sessionCloser, secondStep,
                analyticsCloser, stateCloser, thirdStep, fourthStep, fifthStep, sixthStep, seventhStep, eighthStep,
            )
            runOnMainThread(host.service, closeCommand)
        }

        @JvmStatic
        fun releaseMediaSession(service: RadioPlaybackService2) {
            val mediaSessionLifecycleController = service.mediaSessionLifecycleController
            // The bridge is released before the compat session. Each reference is nulled after
            // release, so a second call does nothing and getMediaSession then returns null.
            mediaSessionLifecycleController.sessionBridge?.release()
            mediaSessionLifecycleController.sessionBridge = null
            mediaSessionLifecycleController.compatSession?.release()
            mediaSessionLifecycleController.compatSession = null
        }

        @JvmStatic
        fun clearAudioFocus(service: RadioPlaybackService2) {
            // Only resets the local flag. No focus request is made or abandoned here.
            service.audioFocusState.hasFocus = false
        }

        @JvmStatic
        fun getPlayer2(service: RadioPlaybackService2): ExoPlayer? {
            return service.player
        }

        /**
         * Cancels any pending retry first, so at most one retry job exists. For example,
         * scheduling 2000 ms and then 500 ms runs only the 500 ms runnable. delay is cancellable,
         * so cancel() before the delay ends stops the runnable. A delay of zero or less runs it
         * without waiting. The thread it runs on depends on retryJobSlot.scope.
         */
        @JvmStatic
        fun scheduleRetry(service: RadioPlaybackService2, delayMs: Long, runnable: Runnable) {
            val retryJobSlot = service.retryLifecycleController.retryJobSlot
            retryJobSlot.job?.cancel(null)
            retryJobSlot.job = null
            retryJobSlot.job = retryJobSlot.scope.launch {
                delay(delayMs)
                runnable.run()
            }
        }

        @JvmStatic
        fun recordAnalyticsEvent2(service: RadioPlaybackService2, reason: String) {
            // Same call as recordAnalyticsEvent.
            service.analyticsLifecycleController.recordPlaybackStop(reason)
        }

        @JvmStatic
        fun markFirstTime(service: RadioPlaybackService2) {
            service.firstTime = true
        }
    }
}
