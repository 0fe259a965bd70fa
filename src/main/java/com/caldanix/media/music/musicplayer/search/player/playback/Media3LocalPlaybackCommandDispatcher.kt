/*
 * Carries out playback commands either on the radio service or on the active local playback
 * client. dispatch first offers widget commands to routeToRemoteIfActive; if the radio service
 * takes the command, the local client is never called and the widgets are refreshed. Otherwise
 * each command maps to one client method, except the two library commands. Those go to
 * playLibrary, which builds a start request on an IO coroutine and then switches to the main
 * thread to call play. An empty library, an empty saved queue or a failed load produces no
 * playback.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import android.content.Context
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RadioPlaybackUtils

internal object Media3LocalPlaybackCommandDispatcher {
    private const val TAG = "LocalPlaybackCommand"
    /**
     * SupervisorJob keeps a failed launch from cancelling the scope, so later library commands can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun dispatch(
        context: Context,
        command: LocalPlaybackCommand,
        fromWidget: Boolean,
        allowRestartIfRemoteIdle: Boolean = false,
    ) {
        // Only widget commands try the remote route; for any other caller the command always goes
        // to the local client.
        if (fromWidget && routeToRemoteIfActive(context, command, allowRestartIfRemoteIdle)) {
            // The local client is not called on this path, so the widgets are refreshed here
            // directly, with updateBackground false.
            LocalPlaybackWidgetUpdater.updateAll(context, updateBackground = false)
            return
        }

        // The client is looked up on each call, so the command goes to whichever client is active
        // at that moment.
        val playback = LocalPlaybackClients.getActive()
        when (command) {
            LocalPlaybackCommand.TOGGLE_PLAYBACK -> playback.togglePlayback()
            LocalPlaybackCommand.PLAY -> playback.resume()
            LocalPlaybackCommand.PAUSE -> playback.pause()
            LocalPlaybackCommand.STOP -> playback.stopAndDismissNotification()
            LocalPlaybackCommand.NEXT -> playback.skipNext()
            LocalPlaybackCommand.PREVIOUS -> playback.skipPrevious(true)
            LocalPlaybackCommand.TOGGLE_SHUFFLE -> playback.toggleShuffle()
            LocalPlaybackCommand.CYCLE_REPEAT -> playback.cycleRepeat()
            LocalPlaybackCommand.TOGGLE_FAVORITE -> playback.toggleFavorite()
            LocalPlaybackCommand.PLAY_LIBRARY -> playLibrary(context, shuffle = false)
            LocalPlaybackCommand.SHUFFLE_LIBRARY -> playLibrary(context, shuffle = true)
        }
    }

    /**
     * Returns at once; the outcome is only visible later, so the caller cannot tell whether
     * playback started.
     */
    private fun playLibrary(context: Context, shuffle: Boolean) {
        scope.launch {
            // Any exception while loading or restoring becomes a failure result that is logged
            // below instead of escaping the coroutine.
            val requestResult = runCatching {
                if (shuffle) {
                    val allItems = LocalPlaybackMediaStoreSource(context).loadAll()
                    if (allItems.isEmpty()) {
                        null
                    } else {
                        // The start index lies in 0 until size; for a library of 50 items, any
                        // index from 0 to 49 can be chosen.
                        val randomIndex = kotlin.random.Random.nextInt(allItems.size)
                        LocalPlaybackStartRequest(allItems, randomIndex, shuffle = true)
                    }
                } else {
                    // The request keeps only the saved queue, index and shuffle flag; positionMs
                    // and repeatMode are not carried into it.
                    val restored = LocalPlaybackStateStore(context).restore()
                    if (restored.items.isEmpty()) {
                        null
                    } else {
                        LocalPlaybackStartRequest(
                            items = restored.items,
                            startIndex = restored.currentIndex,
                            shuffle = restored.shuffleEnabled,
                        )
                    }
                }
            }
            requestResult.exceptionOrNull()?.let { AppLog.e(TAG, "Library command failed: $shuffle", it) }
            // A failure and a null request both end the coroutine here without playing anything.
            val request = requestResult.getOrNull() ?: return@launch
            withContext(Dispatchers.Main.immediate) {
                // The client is fetched again after loading, so the request goes to whichever
                // client is active when loading finishes.
                LocalPlaybackClients.getActive().play(request)
            }
        }
    }

    // Sends the command to the radio service when remote playback is in charge; returns true if handled there.
    private fun routeToRemoteIfActive(
        context: Context,
        command: LocalPlaybackCommand,
        allowRestartIfRemoteIdle: Boolean,
    ): Boolean {
        // Unless a restart is allowed, commands are routed remotely only while remote playback is
        // primary; allowing a restart skips this check so that an idle radio can be started below.
        if (!allowRestartIfRemoteIdle && !PlaybackSourceResolver.isRemotePlaybackPrimary()) return false

        val radioService = RadioPlaybackUtils.getRadioService()
        if (radioService != null) {
            // Only toggle, play, pause, next and previous are forwarded; any other command returns
            // false and falls back to the local client.
            when (command) {
                LocalPlaybackCommand.TOGGLE_PLAYBACK -> {
                    // Buffering counts as playing, so a toggle during buffering pauses instead of
                    // resuming.
                    if (RadioPlaybackUtils.isPlayingOrBuffering() || RadioPlaybackUtils.isBuffering()) {
                        radioService.pauseFromUser()
                    } else {
                        radioService.resumeFromUser()
                    }
                }

                LocalPlaybackCommand.PLAY -> radioService.resumeFromUser()
                LocalPlaybackCommand.PAUSE -> radioService.pauseFromUser()
                LocalPlaybackCommand.NEXT -> radioService.playNext()
                LocalPlaybackCommand.PREVIOUS -> radioService.playPrevious()
                else -> return false
            }
            AppLog.d(TAG, "WIDGET_ROUTED_REMOTE command=$command")
            return true
        }

        // With no radio service instance, only toggle and play may restart remote playback, and
        // only when the caller allows it.
        if (allowRestartIfRemoteIdle && (
                command == LocalPlaybackCommand.TOGGLE_PLAYBACK ||
                    command == LocalPlaybackCommand.PLAY
                )
        ) {
            val started = RadioPlaybackUtils.startPlaybackCommand(context)
            AppLog.d(TAG, "WIDGET_REMOTE_RESTART command=$command requested=$started")
            // A false result from startPlaybackCommand sends the command on to the local client.
            return started
        }

        return false
    }

}
