/*
 * Runs the media session service for local music playback: an ExoPlayer whose audio passes through
 * a shared DSP processor is wrapped, together with a Cast remote player, in a CastPlayer that a
 * MediaSession and notification provider expose to controllers. One player listener handles each
 * batch of events: it saves the queue and per-track progress, feeds the play-count tracker,
 * publishes state to controllers and widgets, binds the local audio session to the effects
 * coordinator and applies sleep-timer pauses. On creation the saved queue is restored in the
 * background, and that result also completes the future returned for playback resumption. While
 * playing, two main-thread runnables poll: one saves position every 5 seconds, the other checks
 * A-B repeat every 100 ms. onDestroy writes final state before releasing the session and player.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.net.Uri
import android.os.SystemClock
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.RemoteCastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.playback.audio.LocalReplayGainTagReader
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspAudioProcessor
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspRenderersFactory
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.common.util.concurrent.Futures
import unnamed.AppCrashReporter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AsyncTaskRunner
import unnamed.LibraryReloadSignal
import unnamed.SleepTimer
import unnamed.ShuttleUtils
import unnamed.SleepTimerFlows
import unnamed.Song
import unnamed.SettingsManager

class LocalPlaybackService : MediaSessionService() {
    /**
     * SupervisorJob keeps a failing child (restore, replay gain, sleep timer observer) from
     * cancelling the others, and Main.immediate keeps every player call on the main thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val stateStore by lazy { LocalPlaybackStateStore(this) }
    private val trackProgressStore by lazy { LocalTrackProgressStore(this) }
    private val replayGainTagReader by lazy { LocalReplayGainTagReader() }
    private val playbackRateStore by lazy { LocalPlaybackRateStore(this) }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Completed once by restoreQueue; onPlaybackResumption returns this same future, so a
     * resumption request that arrives before the restore ends waits for it.
     */
    private val restoreFuture = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
    /**
     * Fed from onEvents; calls recordQualifiedPlay with a song id when the tracker decides that
     * play qualifies.
     */
    private val playCountTracker = LocalPlayCountTracker(::recordQualifiedPlay)
    /**
     * When the system refuses a foreground start, the player is paused before the service stops so
     * audio does not continue with no foreground service behind it.
     */
    private val foregroundStartListener = object : MediaSessionService.Listener {
        override fun onForegroundServiceStartNotAllowedException() {
            AppLog.e(TAG, "FOREGROUND_START_NOT_ALLOWED -> pausing local playback and stopping service")
            if (::player.isInitialized) {
                player.pause()
            }
            stopSelf()
        }
    }

    /**
     * The bare ExoPlayer, kept apart from the CastPlayer wrapper in player so its local audio
     * session id can be read.
     */
    private var localPlayer: ExoPlayer? = null
    private lateinit var player: Player
    private lateinit var mediaSession: MediaSession
    private var notificationProvider: LocalPlaybackMediaNotificationProvider? = null
    private var restoreJob: Job? = null
    private var replayGainJob: Job? = null
    private var localDspProcessor: PlaybackDspAudioProcessor? = null
    /**
     * The last decoded current item and the last position seen for it; when the item changes, the
     * old item is recorded with this position, not the new item's position.
     */
    private var trackedProgressItem: LocalPlaybackItem? = null
    private var trackedProgressPositionMs = 0L
    /**
     * applyingRestore marks restore work; userQueueChanged is set by any other timeline change and
     * stops a late restore from replacing a queue a controller already set.
     */
    private var applyingRestore = false
    private var userQueueChanged = false
    private var lastAudioSessionId = C.AUDIO_SESSION_ID_UNSET
    // Set when the sleep timer expires while it is set to let the current item finish;
    // playback pauses at the next item transition.
    private var pauseAtNextTransition = false
    /**
     * Reschedules itself only while playing, so the chain ends on its own after a pause; onEvents
     * starts it again.
     */
    private val positionSaver = object : Runnable {
        override fun run() {
            if (!::player.isInitialized || player.mediaItemCount == 0) return
            persistCurrentTrackProgress()
            stateStore.persist(player)
            if (player.isPlaying) mainHandler.postDelayed(this, POSITION_SAVE_INTERVAL_MS)
        }
    }
    /**
     * Polls every 100 ms while playing and stops rescheduling once playback stops;
     * onIsPlayingChanged restarts it. A negative loopTarget means no jump is needed.
     */
    private val abRepeatWatcher = object : Runnable {
        override fun run() {
            if (!::player.isInitialized || !player.isPlaying) return
            // Items the codec cannot decode are treated as having no current item, so A-B repeat
            // skips them.
            val currentItem = player.currentMediaItem?.let { item -> runCatching { LocalPlaybackMediaItemCodec.decode(item) }.getOrNull() }
            if (currentItem != null) {
                val target = LocalAbRepeatController.loopTarget(currentItem.id, player.currentPosition.coerceAtLeast(0L))
                if (target >= 0L) {
                    player.seekTo(target)
                    AppLog.d(TAG, "AB_REPEAT_LOOP id=${currentItem.id} target=$target")
                }
            }
            mainHandler.postDelayed(this, AB_REPEAT_POLL_INTERVAL_MS)
        }
    }
    private val playerListener = object : Player.Listener {
        // Runs once per batch of events; progress is synced first so the later saves use the
        // current item and position.
        override fun onEvents(player: Player, events: Player.Events) {
            syncTrackProgressItem(player)
            // Written to volatile companion flags that other threads read; buffering counts only
            // while the player is not already playing.
            activePlaybackPlaying = player.isPlaying
            activePlaybackBuffering = player.playbackState == Player.STATE_BUFFERING && !player.isPlaying
            // The tracker gets the current item, the playing flag, whether the item changed,
            // whether the queue ended, and a monotonic timestamp.
            playCountTracker.onPlayerState(
                player.currentMediaItem?.countItem(),
                player.isPlaying,
                events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION),
                events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) &&
                    player.playbackState == Player.STATE_ENDED,
                SystemClock.elapsedRealtime()
            )
            // Timeline changes caused by the restore itself are excluded from user queue changes.
            if (!applyingRestore && events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                userQueueChanged = true
            }
            // Pause at the first item transition after the sleep timer asked to let the current item finish.
            if (pauseAtNextTransition && events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                // Cleared before pausing so the pause fires only once per expiry.
                pauseAtNextTransition = false
                player.pause()
            }
            // Queue, item, play and mode changes republish state; the transition flag tells the
            // widget updater whether the item itself changed.
            if (events.containsAny(
                    Player.EVENT_TIMELINE_CHANGED,
                    Player.EVENT_MEDIA_ITEM_TRANSITION,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED,
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED,
                    Player.EVENT_REPEAT_MODE_CHANGED
                )
            ) persistAndRefresh(events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION))
            // Progress is saved on play/pause, state changes and seeks so a resume point survives
            // between the periodic saves.
            if (events.containsAny(
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED,
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_POSITION_DISCONTINUITY
                )
            ) persistCurrentTrackProgress()
            // Bridge the local player's audio session to AppAudioEffectsCoordinator so equalizer/DSP
            // work for local playback.
            val effectivePlayer = localPlayer ?: player
            val audioSessionId = effectivePlayer.audioSessionId
            if (audioSessionId > 0 && audioSessionId != lastAudioSessionId) {
                lastAudioSessionId = audioSessionId
            }
            // Effects are activated only for a valid positive session id while playback is
            // requested; on a remote device they are released, and a paused local player leaves
            // them as they were.
            if (audioSessionId > 0 && (effectivePlayer.isPlaying || effectivePlayer.playWhenReady)) {
                AppAudioEffectsCoordinator.activate(
                    this@LocalPlaybackService,
                    AppAudioEffectsCoordinator.Owner.LOCAL,
                    audioSessionId
                )
            } else if (player.deviceInfo.playbackType == DeviceInfo.PLAYBACK_TYPE_REMOTE) {
                // Playback is routed to a remote device: release the local ownership of the audio effects.
                AppAudioEffectsCoordinator.deactivate(AppAudioEffectsCoordinator.Owner.LOCAL)
            }
            // Once playback is no longer routed to a remote device, the LAN server for Cast is not needed.
            if (events.contains(Player.EVENT_DEVICE_INFO_CHANGED) &&
                player.deviceInfo.playbackType != DeviceInfo.PLAYBACK_TYPE_REMOTE) {
                LocalCastHttpServer.stop()
            }
            // Remove then post means one pending save at a time, pushed back by each batch:
            // batches at 0 s and 3 s give a save at 8 s.
            if (player.isPlaying) {
                mainHandler.removeCallbacks(positionSaver)
                mainHandler.postDelayed(positionSaver, POSITION_SAVE_INTERVAL_MS)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Removing first leaves at most one polling chain running when playing starts again.
            mainHandler.removeCallbacks(abRepeatWatcher)
            if (isPlaying) {
                mainHandler.post(abRepeatWatcher)
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // No item or an undecodable item gives -1, which clearIfTrackChanged receives.
            val itemId = mediaItem?.let { item -> runCatching { LocalPlaybackMediaItemCodec.decode(item).id }.getOrNull() } ?: -1L
            LocalAbRepeatController.clearIfTrackChanged(itemId)
            // Replay gain is looked up again for every new item.
            resolveReplayGain(mediaItem = mediaItem)
            // Automatic transitions and repeats count as a completed item for the sleep timer.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT ||
                reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                handleCompletedSleepTimerItem("transition_$reason")
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState != Player.STATE_ENDED) return
            // At queue end there is no next transition to wait for, so a pending play-to-end pause
            // is dropped and the timer cancelled; the end still counts as a finished item.
            if (pauseAtNextTransition) {
                pauseAtNextTransition = false
                SleepTimer.getInstance().cancel()
            }
            handleCompletedSleepTimerItem("queue_end")
        }
    }

    /**
     * Order matters: the DSP processor is registered before the player is built, the session needs
     * the player, and restoreQueue and observeSleepTimer run last because they touch the player.
     */
    override fun onCreate() {
        super.onCreate()
        setListener(foregroundStartListener)
        val effectsProcessor = PlaybackDspAudioProcessor()
        localDspProcessor = effectsProcessor
        // Registered under the LOCAL owner so the coordinator can drive the same processor the
        // renderers use.
        AppAudioEffectsCoordinator.registerProcessor(AppAudioEffectsCoordinator.Owner.LOCAL, effectsProcessor)
        localPlayer =
            ExoPlayer.Builder(this)
            // Route audio through PlaybackDspRenderersFactory so the shared PlaybackDspAudioProcessor
            // is active for local playback.
            .setRenderersFactory(PlaybackDspRenderersFactory(this, effectsProcessor))
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()
        val exoPlayer = localPlayer!!
        // The converter maps items for the Cast receiver, and CastPlayer switches between this
        // remote player and the local ExoPlayer.
        val remoteCastPlayer = RemoteCastPlayer.Builder(this)
            .setMediaItemConverter(LocalCastMediaItemConverter())
            .build()
        val castPlayer = CastPlayer.Builder(this)
            .setLocalPlayer(exoPlayer)
            .setRemotePlayer(remoteCastPlayer)
            .build()
        castPlayer.addListener(playerListener)
        this.player = castPlayer
        // Video tracks are disabled while the preference is on, and it defaults to on.
        val isAudioOnly = SettingsManager.getBooleanPref("pref_audio_only_playback", true)
        castPlayer.trackSelectionParameters = castPlayer.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, isAudioOnly)
            .build()
        // Applies the stored playback speed before any item is loaded.
        player.playbackParameters = playbackRateStore.asMedia3Parameters()
        val openAppIntent = MainActivity.createOpenCurrentPlaybackIntent(
            this,
            "local"
        )
        // Immutable intent; FLAG_UPDATE_CURRENT replaces the extras of an existing intent with
        // this request code.
        val sessionActivity = PendingIntent.getActivity(
            this,
            SESSION_INTENT_REQUEST_CODE,
            openAppIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Built on the CastPlayer, so controllers see and control both local and remote playback
        // through one session.
        mediaSession = MediaSession.Builder(this, player)
            .setId(LOCAL_MEDIA_SESSION_ID)
            .setSessionActivity(sessionActivity)
            .setBitmapLoader(LocalPlaybackArtworkBitmapLoader(this))
            .setCallback(SessionCallback())
            .build()
        notificationProvider = LocalPlaybackMediaNotificationProvider(
            this,
            LOCAL_NOTIFICATION_ID,
            "shuttle_notif_channel",
            R.string.app_name,
            android.R.drawable.stat_notify_more
        )
        setMediaNotificationProvider(notificationProvider!!)
        restoreQueue()
        observeSleepTimer()
        AppLog.d(TAG, "SERVICE_CREATED")
    }

    /**
     * Every controller gets the same single session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession =
        mediaSession

    // Keep the service alive after the task is removed only while playback is requested.
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (!player.playWhenReady) {
            stopSelf()
        }
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        // Polling stops and background jobs are cancelled first, so nothing writes state or
        // touches the player during teardown.
        mainHandler.removeCallbacks(positionSaver)
        mainHandler.removeCallbacks(abRepeatWatcher)
        restoreJob?.cancel()
        replayGainJob?.cancel()
        clearListener()
        notificationProvider?.release()
        if (::player.isInitialized) {
            player.removeListener(playerListener)
            // Closing with a timestamp lets the tracker account for the play still in progress;
            // the final saves run while the player still exists.
            playCountTracker.close(SystemClock.elapsedRealtime())
            persistCurrentTrackProgress()
            stateStore.persist(player)
        }
        // Release the local owner's audio-effects binding before the player is torn down.
        AppAudioEffectsCoordinator.release(AppAudioEffectsCoordinator.Owner.LOCAL)
        // The session is released before the player it wraps.
        if (::mediaSession.isInitialized) mediaSession.release()
        if (::player.isInitialized) player.release()
        LocalCastHttpServer.stop()
        serviceScope.cancel()
        AppCrashReporter.logError("local_media3_service_destroy")
        activePlaybackPlaying = false
        activePlaybackBuffering = false
        AppLog.d(TAG, "SERVICE_DESTROYED")
        super.onDestroy()
    }

    /**
     * Reads saved state on IO and applies it on the main thread; a read failure is logged and
     * treated as an empty saved queue.
     */
    private fun restoreQueue() {
        restoreJob = serviceScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    stateStore.restore()
                }
            }
            result.exceptionOrNull()?.let { error ->
                AppLog.e(TAG, "QUEUE_RESTORE_FAILED", error)
            }
            // The fallback is an empty queue at index 0 and position 0.
            val restored = result.getOrDefault(RestoredLocalPlaybackState(emptyList(), 0, 0L, false, 0))
            val items = restored.items.map(LocalPlaybackMediaItemCodec::encode)
            // Restores only when there is something saved, the player is still empty and no
            // controller has changed the queue meanwhile.
            if (items.isNotEmpty() && player.mediaItemCount == 0 && !userQueueChanged) {
                // Brackets these calls so onEvents does not count the resulting timeline change as
                // a user change.
                applyingRestore = true
                player.shuffleModeEnabled = restored.shuffleEnabled
                player.repeatMode = restored.repeatMode
                player.setMediaItems(items, restored.currentIndex, restored.positionMs)
                player.prepare()
                applyingRestore = false
                AppLog.d(TAG, "QUEUE_RESTORED size=${items.size} index=${restored.currentIndex}")
            }
            // Completes the future at most once, preferring whatever the player now holds (a
            // restored or controller-set queue) over the decoded saved items.
            if (!restoreFuture.isDone) {
                val restoredMediaItems = if (player.mediaItemCount > 0) {
                    List(player.mediaItemCount) { index -> player.getMediaItemAt(index) }
                } else {
                    items
                }
                val startIndex = if (restoredMediaItems.isNotEmpty()) {
                    // The start index is the player's current index capped at the last item: with
                    // 3 items and index 5, it gives 2.
                    player.currentMediaItemIndex.coerceAtMost(restoredMediaItems.lastIndex)
                } else {
                    0
                }
                val startPositionMs = if (player.mediaItemCount > 0) {
                    player.currentPosition
                } else {
                    restored.positionMs
                }
                restoreFuture.set(
                    MediaSession.MediaItemsWithStartPosition(
                        restoredMediaItems,
                        startIndex,
                        startPositionMs
                    )
                )
            }
        }
    }

    /**
     * collectLatest acts only when the remaining time reaches 0: play-to-end mode defers the pause
     * to the next transition, otherwise playback pauses at once.
     */
    private fun observeSleepTimer() {
        serviceScope.launch {
            SleepTimerFlows.remainingMillis().collectLatest { remainingMs ->
                if (remainingMs != 0L) return@collectLatest
                if (SleepTimer.getInstance().playToEnd) {
                    pauseAtNextTransition = true
                } else {
                    player.pause()
                }
            }
        }
    }

    /**
     * Reports one finished item to the sleep timer; only when it returns true is playback paused
     * and any pending transition pause cleared.
     */
    private fun handleCompletedSleepTimerItem(reason: String) {
        if (!SleepTimer.getInstance().onItemFinished(1)) return
        pauseAtNextTransition = false
        player.pause()
        AppLog.d(TAG, "SLEEP_ITEMS_COMPLETE reason=$reason")
    }

    private fun persistAndRefresh(mediaItemChanged: Boolean) {
        // Saving is skipped for an empty player, so an empty queue never overwrites the saved one.
        if (player.mediaItemCount > 0) stateStore.persist(player)
        Media3LocalPlaybackControllerStore.publishServicePlayerState(player)
        LocalPlaybackWidgetUpdater.updateAll(this, mediaItemChanged)
    }

    /**
     * Undecodable items become null, so the tracker sees no countable item.
     */
    private fun MediaItem.countItem(): LocalPlayCountItem? {
        val item = runCatching { LocalPlaybackMediaItemCodec.decode(this) }.getOrNull()
        return item?.let { LocalPlayCountItem(it.id, it.durationMs) }
    }

    /**
     * On an id change (including to or from null), the old item is recorded with its last seen
     * position before switching: leaving A at 42 000 ms records A at 42 000, then the position is
     * taken from B.
     */
    private fun syncTrackProgressItem(player: Player) {
        val decodedItem = player.currentMediaItem?.let { item ->
            runCatching { LocalPlaybackMediaItemCodec.decode(item) }.getOrNull()
        }
        if (trackedProgressItem?.id != decodedItem?.id) {
            trackedProgressItem?.let { item ->
                trackProgressStore.record(item, trackedProgressPositionMs)
            }
            trackedProgressItem = decodedItem
        }
        trackedProgressPositionMs = player.currentPosition.coerceAtLeast(0L)
    }

    private fun persistCurrentTrackProgress() {
        // Returns early before onCreate sets the player and when the queue is empty.
        if (!::player.isInitialized || player.mediaItemCount == 0) return
        syncTrackProgressItem(player)
        trackedProgressItem?.let { item ->
            trackProgressStore.record(item, trackedProgressPositionMs)
        }
    }

    /**
     * Runs the database write off the main thread and passes the boolean result or the thrown
     * error to the companion log methods.
     */
    private fun recordQualifiedPlay(songId: Long) {
        AppLog.d(TAG, "PLAY_COUNT_QUALIFIED songId=$songId")
        val context = this
        AsyncTaskRunner.execute(
            {
                // Increments the song's play count, inserting the row when it does not exist yet.
                val song = Song()
                song.id = songId
                // The read of the current count and the write of count plus one run under one
                // lock, so two increments made under this lock cannot read the same old value: 4
                // becomes 5, then 6.
                synchronized(ShuttleUtils::class.java) {
                    val values = ContentValues()
                    values.put("_id", song.id)
                    values.put("play_count", song.getPlayCount(context) + 1)
                    values.put("time_played", System.currentTimeMillis())
                    try {
                        // Updates the existing row first and inserts only when no row matched; a
                        // RuntimeException from the resolver is logged and reported as false.
                        if (context.contentResolver.update(
                                PLAY_COUNT_URI,
                                values,
                                "_id=?",
                                arrayOf(song.id.toString())
                            ) >= 1
                        ) {
                            true
                        } else {
                            context.contentResolver.insert(PLAY_COUNT_URI, values) != null
                        }
                    } catch (e: RuntimeException) {
                        AppLog.e("ShuttleUtils", "Failed to increment play count: $e")
                        false
                    }
                }
            },
            { recorded -> logQualifiedPlayResult(songId, recorded as Boolean) },
            { throwable -> logQualifiedPlayFailure(songId, throwable as Throwable) }
        )
    }

    private fun resolveReplayGain(mediaItem: MediaItem?) {
        // Cancels the previous lookup and clears the gain at once, so the previous item's gain
        // never applies to the new item while its tags are read.
        replayGainJob?.cancel()
        val item = mediaItem?.let { item -> runCatching { LocalPlaybackMediaItemCodec.decode(item) }.getOrNull() } ?: run {
            AppAudioEffectsCoordinator.setReplayGainDb(this, AppAudioEffectsCoordinator.Owner.LOCAL, null)
            return
        }
        AppAudioEffectsCoordinator.setReplayGainDb(this, AppAudioEffectsCoordinator.Owner.LOCAL, null)
        replayGainJob = serviceScope.launch {
            val gainDb = withContext(Dispatchers.IO) {
                replayGainTagReader.gainDb(item)
            }
            val current = player.currentMediaItem?.let { current ->
                runCatching { LocalPlaybackMediaItemCodec.decode(current).id }.getOrNull()
            }
            // A result for an item that is no longer current is dropped; a null gain is logged as
            // 0.
            if (current != item.id) return@launch
            AppAudioEffectsCoordinator.setReplayGainDb(this@LocalPlaybackService, AppAudioEffectsCoordinator.Owner.LOCAL, gainDb)
            AppLog.d(TAG, "REPLAY_GAIN_RESOLVED id=${item.id} gainDb=${gainDb ?: 0f}")
        }
    }

    /**
     * Accepts every controller with the default session and player commands and passes added items
     * through unchanged, so controllers must send items the player can already play.
     */
    inner class SessionCallback : MediaSession.Callback {
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult =
            MediaSession.ConnectionResult.accept(
                MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS,
                MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
            )

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> =
            Futures.immediateFuture(mediaItems)

        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            isForPlayback: Boolean
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            // May return a future that is not yet done; the caller then waits until restoreQueue
            // completes it.
            AppLog.d(TAG, "PLAYBACK_RESUMPTION requested=$isForPlayback restored=${restoreFuture.isDone}")
            return restoreFuture
        }
    }

    companion object {
        private const val POSITION_SAVE_INTERVAL_MS = 5_000L
        private const val AB_REPEAT_POLL_INTERVAL_MS = 100L
        private const val LOCAL_MEDIA_SESSION_ID = "local_music_playback"
        private const val LOCAL_NOTIFICATION_ID = 150
        private const val SESSION_INTENT_REQUEST_CODE = 151
        /**
         * Volatile because they are written on the main thread and read through the static
         * accessors from any thread.
         */
        @Volatile private var activePlaybackPlaying = false
        @Volatile private var activePlaybackBuffering = false
        private const val TAG = "LocalPlaybackService"
        /**
         * Content provider that stores per-song play counts and last played time.
         */
        private val PLAY_COUNT_URI = Uri.parse("content://frees.com.beautifulapps.media.music.musicplayer.search.player.play_count.contentprovider/play_count")

        @JvmStatic
        fun isActivePlaybackPlaying(): Boolean = activePlaybackPlaying

        @JvmStatic
        fun isActivePlaybackBuffering(): Boolean = activePlaybackBuffering

        @JvmStatic
        fun logQualifiedPlayResult(songId: Long, recorded: Boolean) {
            // A successful write emits a library reload signal so views showing play counts
            // refresh.
            if (recorded) {
                LibraryReloadSignal.emitEvent()
                AppLog.d(TAG, "PLAY_COUNT_RECORDED songId=$songId")
            } else {
                AppLog.w(TAG, "PLAY_COUNT_RECORD_FAILED songId=$songId")
            }
        }

        @JvmStatic
        fun logQualifiedPlayFailure(songId: Long, throwable: Throwable) {
            AppLog.e(TAG, "PLAY_COUNT_RECORD_FAILED songId=$songId", throwable)
        }
    }
}
