/*
 * Drives local music playback by forwarding a local playback interface onto a Media3 session
 * controller held by a shared controller store. Each command reaches the controller only through
 * that store: most go through runWhenConnected, while skipping and favouriting go through
 * runWhenQueueAvailable. Queue items are turned into media items with the codec's encode and read
 * back with decode when filtering or favouriting. Commands that start or resume audio first claim
 * local ownership, which records the owner, asks any radio service to yield and stores "local" as
 * the source; stop, clear and empty-restore paths clear the owner instead. Listener registrations
 * are wrapped in adapters kept in a concurrent map so the same registration can later be removed.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import java.util.concurrent.ConcurrentHashMap
import unnamed.AsyncTaskRunner
import androidx.media3.session.MediaController as Media3LocalPlaybackController
import unnamed.LocalPlaylistStore
import androidx.media3.common.PlaybackParameters
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import unnamed.PlaybackSourceCache
import unnamed.PlaybackUtils
import unnamed.RadioPlaybackUtils

internal class Media3LocalPlaybackClient : LocalPlaybackClient {
    /**
     * Keeps the exact lambda registered with the store for each listener; removeSnapshotListener
     * needs that same lambda instance, which a fresh lambda built in removeListener would not
     * match.
     */
    private val listenerAdapters = ConcurrentHashMap<LocalPlaybackListener, (LocalPlaybackSnapshot) -> Unit>()
    /**
     * Built on first use; if the application instance is missing the delegate caches null for the
     * life of this client, and rememberedPosition then returns 0.
     */
    private val trackProgressStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val context = MusicPlayerApplication.getInstance() ?: return@lazy null
        LocalTrackProgressStore(context)
    }

    override fun isAvailable(): Boolean = true

    override fun snapshot(): LocalPlaybackSnapshot = Media3LocalPlaybackControllerStore.snapshot()

    override fun addListener(listener: LocalPlaybackListener) {
        val listenerAdapter: (LocalPlaybackSnapshot) -> Unit = { listener.onPlaybackChanged(it) }
        // Adding the same listener again replaces its adapter: put returns the previous lambda,
        // which is unregistered so the listener is not notified twice per change.
        listenerAdapters.put(listener, listenerAdapter)?.let(Media3LocalPlaybackControllerStore::removeSnapshotListener)
        Media3LocalPlaybackControllerStore.addSnapshotListener(listenerAdapter)
    }

    override fun removeListener(listener: LocalPlaybackListener) {
        listenerAdapters.remove(listener)?.let(Media3LocalPlaybackControllerStore::removeSnapshotListener)
    }

    override fun refreshMetadataAndQueue() {
        // Replaces the whole queue with its own items so the session picks up fresh metadata.
        withController { controller ->
            val itemCount = controller.mediaItemCount
            // The full list is read before replaceMediaItems runs, so the timeline is not read
            // while it is being changed; with 3 items this becomes replaceMediaItems(0, 3, [a, b,
            // c]).
            val queue = List(controller.mediaItemCount) { index -> controller.getMediaItemAt(index) }
            controller.replaceMediaItems(0, itemCount, queue)
        }
    }

    override fun closeEqualizerSessions(includeMedia3: Boolean, legacySessionId: Int) {
        // Deactivates only the LOCAL owner's effects, and only when includeMedia3 is true.
        if (includeMedia3) {
            AppAudioEffectsCoordinator.deactivate(AppAudioEffectsCoordinator.Owner.LOCAL)
        }
    }

    override fun openEqualizerSession(includeMedia3: Boolean, legacySessionId: Int) {
        if (!includeMedia3) return

        val current = snapshot()
        // Takes the snapshot's session id when positive, otherwise the id registered for LOCAL;
        // for example snapshot id 0 and registered id 17 gives 17.
        val sessionId =
            current.audioSessionId.takeIf { it > 0 }
                ?: AppAudioEffectsCoordinator.registeredSession(AppAudioEffectsCoordinator.Owner.LOCAL)
        // Effects start only while playing or while playback is requested, and only with a
        // positive id, so a registered id of 0 activates nothing.
        if ((current.isPlaying || current.isPlaybackRequested) && sessionId > 0) {
            AppAudioEffectsCoordinator.activate(
                MusicPlayerApplication.getInstance(),
                AppAudioEffectsCoordinator.Owner.LOCAL,
                sessionId
            )
        }
    }

    override fun updateEqualizer() {
        AppAudioEffectsCoordinator.refresh(MusicPlayerApplication.getInstance())
    }

    override fun yieldToRemotePlayback(reason: String) {
        withController { controller ->
            controller.pause()
            // Ownership is released only after the pause, inside the controller action.
            PlaybackUtils.clearLocalOwner("yield_to_remote:$reason")
        }
    }

    override fun play(request: LocalPlaybackStartRequest) {
        if (request.items.isEmpty()) return
        // An empty request returns quietly, while a start index outside the list throws before
        // anything reaches the controller; 3 items with startIndex 3 throws.
        if (request.startIndex !in request.items.indices) {
            throw IllegalArgumentException("Playback start index is outside the requested queue.")
            return
        }
        withController { controller ->
            claimLocalPlayback("local_queue_start")
            controller.setShuffleModeEnabled(request.shuffle)
            // Only the starting item resumes from its remembered progress here; other items get
            // theirs when reached through seekToQueueItemWithProgress.
            val startPositionMs = rememberedPosition(request.items[request.startIndex])
            controller.setMediaItems(
                request.items.map(LocalPlaybackMediaItemCodec::encode),
                request.startIndex,
                startPositionMs
            )
            controller.prepare()
            controller.play()
        }
    }

    override fun playExternalUri(uri: String) {
        if (uri.isBlank()) return

        withController { controller ->
            claimLocalPlayback("local_external_uri")
            // A single external item replaces the whole queue; shuffle and remembered progress are
            // not applied.
            controller.setMediaItem(LocalPlaybackMediaItemCodec.external(uri))
            controller.prepare()
            controller.play()
        }
    }

    override fun enqueue(items: List<LocalPlaybackItem>, placement: LocalPlaybackQueuePlacement) {
        if (items.isEmpty()) return

        withController { controller ->
            val mediaItems = items.map(LocalPlaybackMediaItemCodec::encode)
            val index =
                when (placement) {
                    LocalPlaybackQueuePlacement.NEXT -> {
                        (controller.currentMediaItemIndex + 1).coerceIn(0, controller.mediaItemCount)
                    }
                    LocalPlaybackQueuePlacement.LAST -> controller.mediaItemCount
                }
            controller.addMediaItems(index, mediaItems)
        }
    }

    override fun applyMetadataUpdate(update: LocalPlaybackMetadataUpdate): Int {
        // Duplicate paths collapse, and an empty set returns 0 without touching the controller.
        val normalizedPaths = update.paths.toHashSet()
        if (normalizedPaths.isEmpty()) return 0

        // The new queue is built from the snapshot at call time; fields left null in the update
        // keep their old values, and a title replaces both title and displayName.
        val current = snapshot()
        var matchedCount = 0
        val nextQueue =
            current.queue.map { item ->
                if (item.path !in normalizedPaths) return@map item

                matchedCount += 1
                item.copy(
                    title = update.title ?: item.title,
                    displayName = update.title ?: item.displayName,
                    artistName = update.artistName ?: item.artistName,
                    albumArtistName = update.albumArtistName ?: item.albumArtistName,
                    albumName = update.albumName ?: item.albumName,
                )
            }
        // With no matching item the controller is left alone; otherwise the returned count is the
        // number of snapshot items changed.
        if (matchedCount == 0) return 0

        withController { controller ->
            val currentIndex = controller.currentMediaItemIndex
            // Captures the play state before the queue is replaced, so the rebuilt queue keeps the
            // same item and position and resumes only if playback was requested.
            val safeIndex = currentIndex.takeIf { it >= 0 } ?: 0
            val resume = controller.playWhenReady
            // Passing currentPosition keeps the playing item at the same offset after the rebuild.
            controller.setMediaItems(
                nextQueue.map(LocalPlaybackMediaItemCodec::encode),
                safeIndex,
                controller.currentPosition
            )
            controller.prepare()
            controller.setPlayWhenReady(resume)
        }
        return matchedCount
    }

    override fun restoreQueue(request: LocalPlaybackRestoreRequest) {
        withController { controller ->
            if (request.items.isEmpty()) {
                // An empty restore request tears playback down completely and releases ownership
                // instead of loading a queue.
                controller.pause()
                controller.stop()
                controller.clearMediaItems()
                PlaybackUtils.clearLocalOwner("local_named_queue_empty")
                return@withController
            }

            val mediaItems = request.items.map(LocalPlaybackMediaItemCodec::encode)

            val startIndex =
                request.startIndex.coerceIn(0, request.items.lastIndex)
            // Pauses before swapping the queue so the old items do not keep sounding during
            // reconfiguration.
            controller.pause()
            controller.setShuffleModeEnabled(request.shuffleMode == LocalPlaybackShuffleMode.ON)
            val repeatMode =
                when (request.repeatMode) {
                    // Uses the same 0/1/2 repeat codes that cycleRepeat cycles through.
                    LocalPlaybackRepeatMode.OFF -> 0
                    LocalPlaybackRepeatMode.ONE -> 1
                    LocalPlaybackRepeatMode.ALL -> 2
                }
            controller.setRepeatMode(repeatMode)
            controller.setMediaItems(
                mediaItems,
                startIndex,
                request.positionMs.coerceAtLeast(0L)
            )
            controller.prepare()
            controller.setPlayWhenReady(request.autoPlay)
            // Ownership is claimed only when the restored queue starts playing; a paused restore
            // leaves the current owner alone.
            if (request.autoPlay) {
                claimLocalPlayback("local_named_queue_resume")
            }
        }
    }

    override fun toggleShuffle() {
        withController { controller -> controller.setShuffleModeEnabled(!controller.shuffleModeEnabled) }
    }

    override fun setShuffleMode(mode: LocalPlaybackShuffleMode) {
        withController { controller -> controller.setShuffleModeEnabled(mode == LocalPlaybackShuffleMode.ON) }
    }

    override fun setPlaybackParameters(speed: Float, pitch: Float) {
        val clampedParameters =
            LocalPlaybackRateStore(MusicPlayerApplication.getInstance()!!).save(speed, pitch)
        withController { controller ->
            controller.setPlaybackParameters(
                PlaybackParameters(clampedParameters.speed, clampedParameters.pitch)
            )
        }
    }

    override fun cycleRepeat() {
        // Repeat modes: 0 = off, 1 = one, 2 = all; cycles off -> all -> one -> off.
        withController { controller ->
            val nextMode =
                when (controller.repeatMode) {
                    0 -> 2
                    2 -> 1
                    else -> 0
                }
            controller.setRepeatMode(nextMode)
        }
    }

    override fun stopAndDismissNotification() {
        withController { controller ->
            controller.pause()
            controller.stop()
            PlaybackUtils.clearLocalOwner("local_stop_and_dismiss")
        }
    }

    override fun resume() {
        withController { controller -> resumeController(controller) }
    }

    override fun pause() {
        withController { controller -> pauseController(controller) }
    }

    override fun togglePlayback() {
        withController { controller ->
            if (controller.isPlaying) pauseController(controller) else resumeController(controller)
        }
    }

    override fun seekTo(positionMs: Long) {
        // Negative positions clamp to 0; no upper bound is applied here.
        withController { controller -> controller.seekTo(positionMs.coerceAtLeast(0L)) }
    }

    override fun skipNext() {
        withQueue { controller ->
            if (!controller.hasNextMediaItem()) return@withQueue

            claimLocalPlayback("local_skip_next")
            // -1 when the controller is no longer connected.
            seekToQueueItemWithProgress(controller, controller.nextMediaItemIndex)
            controller.play()
        }
    }

    override fun skipPrevious(restartIfPastThreshold: Boolean) {
        withQueue { controller ->
            claimLocalPlayback("local_skip_previous")
            when {
                // With the flag set, 3500 ms into a track restarts it; at 1500 ms it moves to the
                // previous item with that item's remembered progress, or restarts when there is
                // none.
                restartIfPastThreshold &&
                    controller.currentPosition > PREVIOUS_RESTART_THRESHOLD_MS -> controller.seekTo(0L)
                controller.hasPreviousMediaItem() -> {
                    seekToQueueItemWithProgress(controller, controller.previousMediaItemIndex)
                }
                else -> controller.seekTo(0L)
            }
            controller.play()
        }
    }

    override fun setQueuePosition(index: Int) {
        withController { controller ->
            if (index in 0 until controller.mediaItemCount) {
                claimLocalPlayback("local_queue_position")
                seekToQueueItemWithProgress(controller, index)
                controller.play()
            }
        }
    }

    override fun moveQueueItem(fromIndex: Int, toIndex: Int) {
        withController { controller ->
            if (fromIndex in 0 until controller.mediaItemCount && toIndex in 0 until controller.mediaItemCount) {
                controller.moveMediaItem(fromIndex, toIndex)
            }
        }
    }

    override fun removeQueueItem(index: Int) {
        withController { controller ->
            if (index in 0 until controller.mediaItemCount) {
                controller.removeMediaItem(index)
            }
        }
    }

    override fun removeQueueItems(items: List<LocalPlaybackItem>) {
        val targetIds = items.mapTo(HashSet(), LocalPlaybackItem::id)
        if (targetIds.isEmpty()) return

        withController { controller ->
            for (index in controller.mediaItemCount - 1 downTo 0) {
                val item = LocalPlaybackMediaItemCodec.decode(controller.getMediaItemAt(index))
                if (item.id in targetIds) controller.removeMediaItem(index)
            }
        }
    }

    override fun removeQueueItemsShorterThan(durationMs: Long) {
        withController { controller ->
            for (index in controller.mediaItemCount - 1 downTo 0) {
                // Strictly shorter only: an item whose duration equals durationMs stays.
                if (LocalPlaybackMediaItemCodec.decode(controller.getMediaItemAt(index)).durationMs < durationMs) {
                    controller.removeMediaItem(index)
                }
            }
        }
    }

    override fun clearQueue() {
        withController { controller ->
            controller.stop()
            controller.clearMediaItems()
            PlaybackUtils.clearLocalOwner("local_queue_cleared")
        }
    }

    override fun toggleFavorite() {
        withQueue { controller ->
            val item = LocalPlaybackMediaItemCodec.decode(controller.currentMediaItem ?: return@withQueue)
            val song = LegacyPlaybackModelMapper.toSong(item)
            AsyncTaskRunner.execute(
                { LocalPlaylistStore.getInstance().toggleFavorite(song) },
                { _ -> },
                { error -> (error as Throwable).printStackTrace() }
            )
        }
    }

    private fun withController(action: (Media3LocalPlaybackController) -> Unit) {
        // Every connected-controller command in this class passes through this wrapper, so none
        // keeps its own controller reference.
        Media3LocalPlaybackControllerStore.runWhenConnected(action)
    }

    private fun withQueue(action: (Media3LocalPlaybackController) -> Unit) {
        Media3LocalPlaybackControllerStore.runWhenQueueAvailable(action)
    }

    private fun resumeController(controller: Media3LocalPlaybackController) {
        // Ownership is claimed even when audio is already playing, and prepare runs before play
        // each time so an idle player is readied first.
        claimLocalPlayback("local_resume")
        // Playback state 4 is "ended": restart from the current item.
        if (controller.mediaItemCount > 0 && controller.getPlaybackState() == 4) {
            val currentIndex = controller.currentMediaItemIndex
            // A negative current index falls back to item 0.
            controller.seekToDefaultPosition(currentIndex.takeIf { it >= 0 } ?: 0)
        }
        controller.prepare()
        controller.play()
    }

    private fun pauseController(controller: Media3LocalPlaybackController) {
        controller.pause()
    }

    private fun seekToQueueItemWithProgress(controller: Media3LocalPlaybackController, index: Int) {
        if (index !in 0 until controller.mediaItemCount) return

        val startPositionMs =
            runCatching { LocalPlaybackMediaItemCodec.decode(controller.getMediaItemAt(index)) }
                .getOrNull()
                ?.let(::rememberedPosition)
                ?: 0L
        controller.seekTo(index, startPositionMs)
    }

    private fun rememberedPosition(item: LocalPlaybackItem): Long =
        trackProgressStore?.resumePosition(item) ?: 0L

    private fun claimLocalPlayback(reason: String) {
        // The previous owner is kept only for the log line.
        val previousOwner = PlaybackUtils.playbackOwner
        PlaybackUtils.playbackOwner = "local"
        AppLog.d("PlaybackOwner", "CLAIM owner=local previous=$previousOwner reason=$reason")
        // The radio service is asked to yield only when one is returned; afterwards the source is
        // stored as "local".
        RadioPlaybackUtils.getRadioService()?.yieldToLocalPlayback(reason)
        PlaybackSourceCache.setSource(
            MusicPlayerApplication.getInstance(),
            "local"
        )
    }

    private companion object {
        // Past this position, skipping to the previous track restarts the current one instead.
        const val PREVIOUS_RESTART_THRESHOLD_MS = 2000L
    }
}
