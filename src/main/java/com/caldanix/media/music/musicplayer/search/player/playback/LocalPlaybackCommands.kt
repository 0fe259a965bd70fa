/*
 * Sends playback commands. Direct calls pass the application context to
 * Media3LocalPlaybackCommandDispatcher. pendingIntent wraps a command in a broadcast to
 * LocalPlaybackCommandReceiver, carrying the command's enum name and two flags under the EXTRA_
 * keys. Widget refreshes go to LocalPlaybackWidgetUpdater.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object LocalPlaybackCommands {
    const val EXTRA_COMMAND = "local_playback_command"
    const val EXTRA_WIDGET_CONTROL = "extra_widget_control"
    const val EXTRA_PREFER_REMOTE_PLAYBACK = "extra_prefer_remote_playback"

    @JvmStatic
    fun launch(
        context: Context,
        command: LocalPlaybackCommand,
        widgetControl: Boolean = false
    ) {
        Media3LocalPlaybackCommandDispatcher.dispatch(
            context = context.applicationContext,
            command = command,
            fromWidget = widgetControl
        )
    }

    /**
     * Dispatches the same way as launch, with fromWidget always false.
     */
    @JvmStatic
    fun launchFromMediaButton(
        context: Context,
        command: LocalPlaybackCommand
    ) {
        Media3LocalPlaybackCommandDispatcher.dispatch(
            context = context.applicationContext,
            command = command,
            fromWidget = false
        )
    }

    @JvmStatic
    fun pendingIntent(
        context: Context,
        appWidgetId: Int,
        command: LocalPlaybackCommand,
        widgetControl: Boolean = false,
        preferRemotePlayback: Boolean = false
    ): PendingIntent {
        val intent = Intent(context.applicationContext, LocalPlaybackCommandReceiver::class.java)
            .putExtra(EXTRA_COMMAND, command.name)
            .putExtra(EXTRA_WIDGET_CONTROL, widgetControl)
            .putExtra(EXTRA_PREFER_REMOTE_PLAYBACK, preferRemotePlayback)
        // One distinct request code per widget and command
        val requestCode = appWidgetId * LocalPlaybackCommand.entries.size + command.ordinal
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take the
        // new extras. FLAG_IMMUTABLE stops senders from changing them.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @JvmStatic
    fun requestWidgetUpdate(context: Context, reason: String, targetAppWidgetIds: IntArray) {
        LocalPlaybackWidgetUpdater.update(
            context = context.applicationContext,
            action = reason,
            appWidgetIds = targetAppWidgetIds
        )
    }
}
