package com.caldanix.media.music.musicplayer.search.player.playback

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ConfiguredExecutor
import unnamed.ScheduledTask2

/**
 * The one media3 controller of LocalPlaybackService for the whole app. It connects on first use,
 * runs controller actions on the main thread once connected (or once a queue is loaded), and keeps
 * the latest playback snapshot for listeners.
 */
object Media3LocalPlaybackControllerStore {
    private const val TAG = "LocalPlaybackStore"
    private val mainHandler = Handler(Looper.getMainLooper())
    private val snapshotListeners = CopyOnWriteArrayList<(LocalPlaybackSnapshot) -> Unit>()
    private val pendingConnected = ArrayList<(MediaController) -> Unit>()
    private val pendingQueue = ArrayList<(MediaController) -> Unit>()
    private val bindings = LinkedHashMap<Long, LocalPlaybackConnectionListener>()
    private var nextHandleId = 1L
    private var controllerFuture: ListenableFuture<MediaController>? = null
    private var controller: MediaController? = null

    @Volatile
    private var latestSnapshot = LocalPlaybackSnapshot()

    private val controllerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            publish(player)
            if (player.mediaItemCount > 0) drain(pendingQueue, player as MediaController)
        }
    }

    /** The latest snapshot, its position read from the connected controller (on the main thread), as it moves on between events. */
    fun snapshot(): LocalPlaybackSnapshot {
        val current = controller?.takeIf { it.isConnected && Looper.myLooper() == Looper.getMainLooper() } ?: return latestSnapshot
        return latestSnapshot.copy(positionMs = current.currentPosition.coerceAtLeast(0L))
    }

    fun addSnapshotListener(listener: (LocalPlaybackSnapshot) -> Unit) {
        snapshotListeners.addIfAbsent(listener)
    }

    fun removeSnapshotListener(listener: (LocalPlaybackSnapshot) -> Unit) {
        snapshotListeners.remove(listener)
    }

    fun isConnected(): Boolean = controller?.isConnected == true

    /** Called by the service on every relevant player event, with the service's own player. */
    fun publishServicePlayerState(player: Player) {
        publish(player)
    }

    fun runWhenConnected(action: (MediaController) -> Unit) {
        post {
            val current = controller
            if (current != null && current.isConnected) {
                action(current)
            } else {
                if (current != null) {
                    current.removeListener(controllerListener)
                    current.release()
                    controller = null
                    controllerFuture = null
                }
                pendingConnected.add(action)
                ensureController(MusicPlayerApplication.getInstance())
            }
        }
    }

    /** Like runWhenConnected, but waits until the player holds at least one item. */
    fun runWhenQueueAvailable(action: (MediaController) -> Unit) {
        runWhenConnected { connected ->
            if (connected.mediaItemCount > 0) action(connected) else pendingQueue.add(action)
        }
    }

    fun bind(context: Context, listener: LocalPlaybackConnectionListener): LocalPlaybackConnectionHandle {
        val handle = LocalPlaybackConnectionHandle(nextHandleId++)
        bindings[handle.`getId$app`()] = listener
        mainHandler.post(ScheduledTask2(handle.`getId$app`(), listener, context.applicationContext))
        return handle
    }

    fun unbind(handle: LocalPlaybackConnectionHandle) {
        bindings.remove(handle.`getId$app`())
    }

    /** Runs the deferred part of bind: the listener hears of the connection unless it was unbound. */
    @JvmStatic
    fun connect(handleId: Long, listener: LocalPlaybackConnectionListener, context: Context) {
        if (bindings[handleId] !== listener) return
        runWhenConnected {
            if (bindings[handleId] === listener) listener.onLocalPlaybackConnected()
        }
        ensureController(context)
    }

    /**
     * Volume keys adjust the cast device's volume while playback is routed to one; otherwise the
     * key is left to the system.
     */
    fun handleVolumeKey(keyCode: Int): Boolean {
        val current = controller ?: return false
        if (!current.isConnected || current.deviceInfo.playbackType != DeviceInfo.PLAYBACK_TYPE_REMOTE) return false
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> current.increaseDeviceVolume(C.VOLUME_FLAG_SHOW_UI)
            KeyEvent.KEYCODE_VOLUME_DOWN -> current.decreaseDeviceVolume(C.VOLUME_FLAG_SHOW_UI)
            else -> return false
        }
        return true
    }

    @JvmStatic
    fun prewarm(context: Context) {
        post { ensureController(context) }
    }

    @JvmStatic
    fun post(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    private fun post(block: () -> Unit) = post(Runnable(block))

    private fun ensureController(context: Context?) {
        if (controllerFuture != null || context == null) return
        val appContext = context.applicationContext
        val token = SessionToken(appContext, ComponentName(appContext, LocalPlaybackService::class.java))
        val future = MediaController.Builder(appContext, token).buildAsync()
        controllerFuture = future
        future.addListener({
            val connected = runCatching { future.get() }.getOrElse { error ->
                AppLog.e(TAG, "CONTROLLER_CONNECT_FAILED", error)
                controllerFuture = null
                notifyDisconnected()
                return@addListener
            }
            controller = connected
            connected.addListener(controllerListener)
            publish(connected)
            drain(pendingConnected, connected)
            if (connected.mediaItemCount > 0) drain(pendingQueue, connected)
        }, ConfiguredExecutor(3))
    }

    private fun notifyDisconnected() {
        pendingConnected.clear()
        pendingQueue.clear()
        for (listener in bindings.values.toList()) listener.onLocalPlaybackDisconnected()
    }

    private fun drain(actions: MutableList<(MediaController) -> Unit>, connected: MediaController) {
        val ready = actions.toList()
        actions.clear()
        for (action in ready) action(connected)
    }

    private fun publish(player: Player) {
        val queue = List(player.mediaItemCount) { index ->
            runCatching { LocalPlaybackMediaItemCodec.decode(player.getMediaItemAt(index)) }.getOrNull()
        }.filterNotNull()
        val current = player.currentMediaItem?.let { runCatching { LocalPlaybackMediaItemCodec.decode(it) }.getOrNull() }
        val parameters = player.playbackParameters
        val snapshot = LocalPlaybackSnapshot(
            currentItem = current,
            queue = queue,
            currentIndex = player.currentMediaItemIndex.coerceAtLeast(0),
            positionMs = player.currentPosition.coerceAtLeast(0L),
            durationMs = player.duration.takeIf { it != C.TIME_UNSET } ?: (current?.durationMs ?: 0L),
            isPlaying = player.isPlaying,
            isPlaybackRequested = player.playWhenReady,
            isBuffering = player.playbackState == Player.STATE_BUFFERING,
            audioSessionId = AppAudioEffectsCoordinator.registeredSession(AppAudioEffectsCoordinator.Owner.LOCAL),
            playbackSpeed = parameters.speed,
            playbackPitch = parameters.pitch,
            shuffleMode = if (player.shuffleModeEnabled) LocalPlaybackShuffleMode.ON else LocalPlaybackShuffleMode.OFF,
            repeatMode = when (player.repeatMode) {
                Player.REPEAT_MODE_ONE -> LocalPlaybackRepeatMode.ONE
                Player.REPEAT_MODE_ALL -> LocalPlaybackRepeatMode.ALL
                else -> LocalPlaybackRepeatMode.OFF
            },
            canSkipPrevious = player.hasPreviousMediaItem(),
            canSkipNext = player.hasNextMediaItem(),
        )
        if (snapshot == latestSnapshot) return
        latestSnapshot = snapshot
        for (listener in snapshotListeners) listener(snapshot)
    }
}
