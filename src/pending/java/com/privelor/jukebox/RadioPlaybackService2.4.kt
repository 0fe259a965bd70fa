package com.privelor.jukebox

import android.os.Bundle
import android.text.TextUtils
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import java.util.Locale
import unnamed.ActionHost
import unnamed.AnalyticsEvents
import unnamed.AnalyticsText
import unnamed.AudioFocusManager
import unnamed.Closer
import unnamed.CurrentStationSelectionController
import unnamed.EventLogger
import unnamed.GenreResolver
import unnamed.MainThreadDispatcher
import unnamed.NotificationHelper
import unnamed.PlayStatsSync
import unnamed.PlaybackStateReporter
import unnamed.PlaybackTracker
import unnamed.PlayerFactory
import unnamed.PlayerImpl
import unnamed.PodcastEventParams
import unnamed.PodcastEvents
import unnamed.RadioSession
import unnamed.RecentStationEntry
import unnamed.RecentStationStore
import unnamed.RecentsEvents
import unnamed.RecentsFilter
import unnamed.RecentsWidget
import unnamed.RetryLifecycleController
import unnamed.SourceSwitchTracking
import unnamed.StationKeys
import unnamed.StationPlaybackTracker
import unnamed.SynchronizedSetHolder
import unnamed.UsageStats

/**
 * Part of the radio playback service: the static helpers that drive the main-thread
 * dispatch, analytics, retry, watchdog, audio focus and station selection work.
 */
abstract class RadioPlaybackService2 : MediaSessionService() {
    /**
     * Returned by both getCurrentStation3 and getSelectedStation.
     */
    var mStation: Station? = null

    private var currentIndex: Int = 0

    private var notificationHelper: NotificationHelper? = null

    val mainThreadDispatcher = MainThreadDispatcher()

    private val currentQueue: MutableList<Station> = mutableListOf()
    val playbackRuntimeState = Closer()
    private val retryLifecycleController = RetryLifecycleController()
    private val playbackDispatchController = PlaybackStateReporter()
    private val audioFocusLifecycleController = AudioFocusManager()
    /**
     * The set of stream failures already logged, persisted by saveLoggedStreamFailures under
     * "logged_stream_failures".
     */
    private val loggedStreamFailureState = SynchronizedSetHolder()
    private val playerLifecycleController = PlayerFactory()
    private val namedAnalyticsController = StationPlaybackTracker()
    private val stationPlaybackController = ActionHost()
    private val analyticsLifecycleController = PlaybackTracker()
    private val watchdogLifecycleController = RadioSession()
    private val currentStationSelectionController = CurrentStationSelectionController()

    companion object {

        @JvmStatic
        fun getCurrentStation3(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun getQueueSize(service: RadioPlaybackService2): Int {
            return service.currentQueue.size
        }

        @JvmStatic
        fun logPlaybackSuccess(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val podcastProgress = analyticsLifecycleController.podcastProgress
            val sessionId = analyticsLifecycleController.playbackSession.id
            // Success is logged only for an active podcast whose non-empty session id equals the
            // cleaned playback session id. The length check keeps an empty id from matching an
            // empty cleaned session id.
            if (podcastProgress.isActive() && podcastProgress.sessionId.length > 0 &&
                podcastProgress.sessionId == AnalyticsText.clean(sessionId)
            ) {
                PodcastEvents.logResult(podcastProgress, "success", null, null)
            }
        }

        @JvmStatic
        fun trackAnalyticsEvent(service: RadioPlaybackService2, playbackSessionToken: String) {
            service.analyticsLifecycleController.trackAnalyticsEvent(playbackSessionToken)
        }

        @JvmStatic
        fun updateMaxProgress(service: RadioPlaybackService2, currentPosition: Int) {
            val podcastProgress = service.analyticsLifecycleController.podcastProgress
            if (!podcastProgress.isActive()) {
                return
            }
            // maxProgress only grows, so seeking back keeps the furthest point: max 120 and
            // position 90 leaves 120. Nothing is tracked while no podcast is active.
            podcastProgress.maxProgress = Math.max(podcastProgress.maxProgress, currentPosition)
        }

        @JvmStatic
        fun getSelectedStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun logNamedStationPlay(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val namedStationTracker = analyticsLifecycleController.namedStationTracker
            // Named station plays are recorded only outside podcast mode.
            val isPodcast = analyticsLifecycleController.isPodcastMode.invoke()
            val station = analyticsLifecycleController.currentStation()
            val applicationContext = analyticsLifecycleController.context.applicationContext
            val sessionLabel = analyticsLifecycleController.playbackSession.label
            val playContext = analyticsLifecycleController.playContext
            val source = playContext.source
            val sourceDetail = playContext.sourceDetail
            val sourceExtra = playContext.sourceExtra
            val section = playContext.section
            val genreHint = playContext.genre
            if (!isPodcast) {
                if (!namedStationTracker.prepare(applicationContext, station, sessionLabel, source, sourceDetail, sourceExtra, section, genreHint)) {
                    // prepare() returned false, so nothing is published for this play.
                    AppLog.d("RADIO_ANALYTICS", "named_station_play skipped, station unavailable")
                } else {
                    val namedPlay = namedStationTracker.pendingPlay
                    // An already stamped or not-ready play is published as is. The start time is
                    // stamped only when it is unset and a station id exists, so an empty id
                    // publishes with no start time.
                    if (namedPlay.startedAt > 0L || !namedPlay.isReady()) {
                        namedStationTracker.publish()
                    } else {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Stamp the start time only once per pending play
                        if (namedPlay.startedAt <= 0L && namedPlay.stationId.length > 0) {
                            namedPlay.startedAt = currentTimeMillis
                        }
                        namedStationTracker.publish()
                    }
                }
            }
        }

        @JvmStatic
        fun startWatchdog3(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.startWatchdog()
        }

        @JvmStatic
        fun flushNamedAnalytics2(service: RadioPlaybackService2) {
            service.namedAnalyticsController.flushNamedAnalytics()
        }

        @JvmStatic
        fun flushNamedAnalyticsQueue(service: RadioPlaybackService2) {
            // Same as flushNamedAnalytics2.
            service.namedAnalyticsController.flushNamedAnalytics()
        }

        @JvmStatic
        fun logStationPlay(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val record = analyticsLifecycleController.stationPlayRecord
            val sessionId = analyticsLifecycleController.playbackSession.id
            val station = analyticsLifecycleController.currentStation()
            val isPodcast = analyticsLifecycleController.isPodcastMode.invoke()
            val playContext = analyticsLifecycleController.playContext
            val sourceSwitchTracking = SourceSwitchTracking.isEnabled()
            // The whole body runs only when no start time is recorded yet or the recorded
            // stationId differs from the current playback session id. Otherwise a repeat call does
            // nothing, so counters are not bumped twice.
            if (record.startedAt <= 0L || record.stationId != sessionId) {
                val contentType = if (isPodcast) "podcast" else "radio"
                val source = playContext.source
                val sourceDetail = playContext.sourceDetail
                val sourceExtra = playContext.sourceExtra
                val screen = playContext.screen
                val section = playContext.section
                val category = playContext.category
                val genreHint = playContext.genre
                // This switch event goes out before the station check, so it is logged even when
                // the station turns out to be unavailable below.
                if (sourceSwitchTracking) {
                    val trigger = contentType + "_play"
                    val bundle = Bundle()
                    bundle.putString("from_source", AnalyticsEvents.sanitizeValue("local"))
                    bundle.putString("to_source", AnalyticsEvents.sanitizeValue(contentType))
                    bundle.putString("trigger", AnalyticsEvents.sanitizeValue(trigger))
                    AnalyticsEvents.logEvent(bundle, "playback_source_switch")
                }
                if (station != null) {
                    val stationIdProperty = station.getStationIdProperty()
                    if (stationIdProperty != null && stationIdProperty.length != 0) {
                        val stationId = AnalyticsText.clean(station.getStationIdProperty())
                        val stationName = AnalyticsText.clean(station.name)
                        AnalyticsText.describe(station)
                        val genre = AnalyticsText.clean(station.getGenre())
                        val cleanSource = AnalyticsText.clean(source)
                        val cleanSourceDetail = AnalyticsText.clean(sourceDetail)
                        AnalyticsText.clean(sourceExtra)
                        val currentTimeMillis = System.currentTimeMillis()
                        record.stationId = stationId
                        record.stationName = stationName
                        record.genre = genre
                        record.source = cleanSource
                        record.contentType = contentType
                        record.sourceDetail = cleanSourceDetail
                        // The record is filled and stamped before the podcast/radio split, so both
                        // paths leave it marked as started for the dedupe check above.
                        record.startedAt = currentTimeMillis
                        val recordSource = record.source
                        if ("podcast" == contentType) {
                            val podcastGenre = GenreResolver.resolve(genreHint, record.genre)
                            val bundle = PodcastEventParams.build(
                                0L, null, recordSource, record.stationId, record.stationName,
                                record.sourceDetail, podcastGenre ?: "", screen, section, category
                            )
                            bundle.putString("episode_id", AnalyticsText.clean(station.getStationIdProperty()))
                            bundle.putString("episode_name", AnalyticsText.clean(station.name))
                            EventLogger.log(bundle, "podcast_episode_play_started")
                            val tags = LinkedHashSet<String>()
                            // Load, increment, sync and save share UsageStats.lock so concurrent
                            // plays cannot lose an increment. Stats are loaded lazily on first
                            // use.
                            synchronized(UsageStats.lock) {
                                if (!UsageStats.loaded) {
                                    UsageStats.load()
                                }
                                UsageStats.podcastPlayCount++
                                UsageStats.playCount++
                                PlayStatsSync.getInstance(MusicPlayerApplication.getInstance()).sync()
                                UsageStats.save()
                            }
                            UsageStats.logCounter("play_podcast")
                            UsageStats.logCounter("podcast_play_starts")
                            // The source is cut to 20 characters. An empty source yields no tag,
                            // so at most one per-source tag is logged here.
                            val sourceKey = UsageStats.truncate(20, source)
                            var tag: String? = null
                            if (!TextUtils.isEmpty(sourceKey)) {
                                tag = "play_podcast_src_" + sourceKey
                            }
                            if (!TextUtils.isEmpty(tag)) {
                                tags.add(tag!!)
                            }
                            for (counterTag in tags) {
                                UsageStats.logTag(counterTag)
                            }
                            // The podcast path ends here and skips every radio counter and event
                            // below.
                            return
                        }
                        val recordSourceDetail = record.sourceDetail
                        UsageStats.logCounter("station_play")
                        // First non-empty of section, screen, source, source detail
                        val sourceCode = AnalyticsText.abbreviate(
                            section.ifEmpty { screen.ifEmpty { recordSource.ifEmpty { recordSourceDetail.ifEmpty { "radio" } } } }
                        )
                        UsageStats.logCounter("rps_" + sourceCode)
                        EventLogger.log(
                            null,
                            AnalyticsText.eventName("rp", station.getName(), station.getStationId(), recordSource, recordSourceDetail)
                        )
                        // Unlike sourceCode, the section code never falls back to screen.
                        val sectionCode = AnalyticsText.abbreviate(AnalyticsText.firstNonEmpty(section, recordSource, recordSourceDetail))
                        // Both "playlist" and "playlist_detail" map to "pd".
                        val screenCode = when (AnalyticsText.normalize(screen)) {
                            "playlist_detail" -> "pd"
                            "language_detail" -> "ld"
                            "source_list" -> "sl"
                            "country_detail" -> "cd"
                            "playlist" -> "pd"
                            else -> AnalyticsText.abbreviate(screen)
                        }
                        val normalizedCategory = AnalyticsText.normalize(category)
                        // Branch order decides the code: "pop_music" yields "mus" because "music"
                        // is tested before "pop". The prefix tests use the normalized value, but
                        // the prefix is stripped from the raw category.
                        val categoryCode = when {
                            normalizedCategory.length == 0 || normalizedCategory == "all" -> "all"
                            normalizedCategory.startsWith("language_") ->
                                AnalyticsText.languageCode(AnalyticsText.stripPrefix(category, "language_"))
                            normalizedCategory.startsWith("country_") ->
                                AnalyticsText.countryCode(AnalyticsText.stripPrefix(category, "country_"))
                            normalizedCategory.contains("news") -> "nw"
                            normalizedCategory.contains("talk") -> "tk"
                            normalizedCategory.contains("music") -> "mus"
                            normalizedCategory.contains("hits") -> "ht"
                            normalizedCategory.contains("pop") -> "pop"
                            normalizedCategory.contains("rock") -> "rk"
                            normalizedCategory.contains("jazz") -> "jz"
                            else -> AnalyticsText.shorten(6, normalizedCategory, "all")
                        }
                        EventLogger.log(null, EventLogger.compose("rpc", sectionCode, screenCode, sourceCode, categoryCode))
                        UsageStats.recordStationPlay(station.name, station.genre, source, sourceDetail, sourceExtra)
                        return
                    }
                }
                AppLog.d("RADIO_ANALYTICS", "station_play skipped, station unavailable")
            }
        }

        @JvmStatic
        fun recordStationPlayMetadata(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val recentPlayState = analyticsLifecycleController.recentPlayState
            val sessionId = analyticsLifecycleController.playbackSession.id
            val station = analyticsLifecycleController.currentStation()
            val recentStationStore = analyticsLifecycleController.serviceHolder.service.getRecentStationStore()
            val playContext = analyticsLifecycleController.playContext
            val source = playContext.source
            val screen = playContext.screen
            val recentsFlag = analyticsLifecycleController.recentsFlagProvider.invoke()
            val recentsOverride = analyticsLifecycleController.recentsOverrideProvider.invoke()
            val analyticsState = recentPlayState.state
            // Update the recents entry once per playback session
            if (!sessionId.isBlank() && sessionId != analyticsState.lastRecentSessionId && station != null) {
                if (RecentsFilter.shouldSkip(station, source, screen, recentsFlag, recentsOverride)) {
                    analyticsState.lastRecentSessionId = sessionId
                } else {
                    // Only an existing recents entry is updated. A station with no entry is never
                    // added here.
                    val entry = recentStationStore.find(StationKeys.keyOf(station))
                    if (entry != null) {
                        val tags = entry.tags
                        // A blank station id falls back to the entry's id, and a blank name falls
                        // back to the entry's title.
                        var stationId = station.getStationIdProperty()?.trim() ?: ""
                        if (stationId.isBlank()) {
                            stationId = entry.stationId
                        }
                        val stationName = (station.name?.trim() ?: "").ifBlank { entry.title }
                        val genre = station.genre?.trim()?.takeIf { it.isNotEmpty() }
                        val genre2 = station.genre2?.trim()?.takeIf { it.isNotEmpty() }
                        val cst = station.cst?.trim()?.takeIf { it.isNotEmpty() }
                        // Non-empty genre, genre2 and cst are joined with a bullet, e.g. "Jazz",
                        // null, "Live" gives "Jazz  •  Live". If all three are empty, the tags are
                        // used with the first letter title-cased in Locale.US, e.g. "news talk"
                        // gives "News talk".
                        var subtitle = listOfNotNull(genre, genre2, cst).joinToString("  \u2022  ")
                        if (subtitle.isBlank()) {
                            subtitle = tags.trim().replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
                            }
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        // Key, type, tags, image, creation time, expiry and pinned state carry
                        // over from the old entry. Id, name and subtitle are refreshed, and the
                        // current time is stamped.
                        val updatedEntry = RecentStationEntry(
                            entry.key, stationId, stationName, subtitle, entry.type, 0, tags,
                            entry.imageUrl, entry.createdAt, currentTimeMillis, 0L, entry.expiresAt, entry.pinned
                        )
                        // Staleness is judged on the old entry before saving. Listeners and the
                        // widget are refreshed only in that case.
                        val stale = RecentStationStore.isStale(entry, System.currentTimeMillis())
                        // The old entry is dropped by key and the new one appended, so each key
                        // appears once and the replayed station moves to the end of the list.
                        val remaining = recentStationStore.entries().filter { it.key != updatedEntry.key }
                        val updatedEntries = ArrayList(remaining)
                        updatedEntries.add(updatedEntry)
                        recentStationStore.save(updatedEntries)
                        if (stale) {
                            RecentsEvents.markChanged()
                            RecentsWidget.update(recentStationStore.context)
                        }
                    }
                    analyticsState.lastRecentSessionId = sessionId
                }
            }
        }

        @JvmStatic
        fun dispatchPlaybackState(service: RadioPlaybackService2) {
            service.playbackDispatchController.notifyPlayStateChange()
        }

        @JvmStatic
        fun releaseAudioFocus2(service: RadioPlaybackService2) {
            service.audioFocusLifecycleController.releaseAudioFocus()
        }

        @JvmStatic
        fun getNotificationHelper2(service: RadioPlaybackService2): NotificationHelper? {
            return service.notificationHelper
        }

        @JvmStatic
        fun resetRetry(service: RadioPlaybackService2) {
            service.retryLifecycleController.resetRetry()
        }

        @JvmStatic
        fun dispatchOnMainThread(service: RadioPlaybackService2, callback: Runnable) {
            service.mainThreadDispatcher.dispatchOnMainThread(callback)
        }

        @JvmStatic
        fun dispatchOnMainThreadNonNull(service: RadioPlaybackService2, callback: Runnable) {
            // Same call as dispatchOnMainThread.
            service.mainThreadDispatcher.dispatchOnMainThread(callback)
        }

        @JvmStatic
        fun runOnMainThread(service: RadioPlaybackService2, callback: Runnable) {
            service.mainThreadDispatcher.dispatchOnMainThread(callback)
        }

        @JvmStatic
        fun cancelRetry(service: RadioPlaybackService2) {
            // Same as resetRetry.
            service.retryLifecycleController.resetRetry()
        }

        @JvmStatic
        fun runOnMainThreadNow(service: RadioPlaybackService2, callback: Runnable) {
            service.mainThreadDispatcher.runOnMain(true, callback)
        }

        @JvmStatic
        fun selectStation2(service: RadioPlaybackService2, station: Station): Boolean {
            return service.currentStationSelectionController.selectStation(station)
        }

        // The player must be a PlayerImpl, or the cast throws ClassCastException. Playing is
        // cleared before stop, and the runtime state is closed last.
        @JvmStatic
        fun stopPlayerAndReset(service: RadioPlaybackService2) {
            (service.playerLifecycleController.getPlayer() as PlayerImpl).setPlaying(false)
            (service.playerLifecycleController.getPlayer() as PlayerImpl).stop()
            service.playbackRuntimeState.closeQuietly()
        }

        @JvmStatic
        fun saveLoggedStreamFailures(service: RadioPlaybackService2) {
            val loggedStreamFailureState = service.loggedStreamFailureState
            // Mode 0 is Context.MODE_PRIVATE.
            val radioTelemetryStateDirectory = service.getSharedPreferences("radio_telemetry_state", 0)
            val edit = radioTelemetryStateDirectory.edit()
            val failures = loggedStreamFailureState.value
            // The copy is taken under the set's own lock so other threads cannot change it
            // mid-copy. The set handed to SharedPreferences is never mutated afterwards.
            val snapshot = synchronized(failures) {
                HashSet<String>(failures)
            }
            // apply() writes to disk asynchronously. A crash right after may lose this write.
            edit.putStringSet("logged_stream_failures", snapshot).apply()
        }

        @JvmStatic
        fun playStationAtIndex(service: RadioPlaybackService2, index: Int) {
            // Locking on the service instance serializes this with any other code that
            // synchronizes on the same service.
            synchronized(service) {
                service.stationPlaybackController.invoke(index, true, true)
            }
        }

        @JvmStatic
        fun abandonAudioFocus2(service: RadioPlaybackService2) {
            // Same as releaseAudioFocus2.
            service.audioFocusLifecycleController.releaseAudioFocus()
        }

        @JvmStatic
        fun stopWatchdog3(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.stopWatchdog()
        }

        // Identical to stopPlayerAndReset.
        @JvmStatic
        fun stopPlayerAndRelease(service: RadioPlaybackService2) {
            (service.playerLifecycleController.getPlayer() as PlayerImpl).setPlaying(false)
            (service.playerLifecycleController.getPlayer() as PlayerImpl).stop()
            service.playbackRuntimeState.closeQuietly()
        }

        // Only clears the playing flag. The player is not stopped and runtime state stays open.
        @JvmStatic
        fun pausePlayer2(service: RadioPlaybackService2) {
            (service.playerLifecycleController.getPlayer() as PlayerImpl).setPlaying(false)
        }
    }
}
