/*
 * Manages the radio fragment's binding to RadioPlaybackService. prepareConnection builds a
 * connection only while no service instance is held. ensureReady binds through the application
 * context and, if the app is in the foreground, also starts the service. releaseBinding unbinds
 * with the context that ensureReady returned. The caller keeps the connection, the bind context
 * and its own bound flag, and passes them back in.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.RadioPlaybackService

object RadioPlaybackServiceBindingCoordinator {
    private const val TAG = "RadioFragment"

    /**
     * bindContext is the application context used for bindService and must be handed to
     * releaseBinding. bindingRequested is the Boolean that bindService returned.
     */
    data class BindResult(
        val bindContext: Context,
        val bindingRequested: Boolean
    )

    @JvmStatic
    fun prepareConnection(
        playbackService: RadioPlaybackService?,
        serviceController: RadioPlaybackServiceFragmentController,
        existingServiceConnection: ServiceConnection?
    ): ServiceConnection? {
        /**
         * With no service yet, a fresh connection is built. Otherwise the existing one is reused,
         * and that may be null.
         */
        return if (playbackService == null) {
            RadioPlaybackServiceConnection(serviceController)
        } else {
            existingServiceConnection
        }
    }

    @JvmStatic
    fun ensureReady(
        fragmentContext: Activity?,
        serviceConnection: ServiceConnection?,
        isServiceBound: Boolean
    ): BindResult? {
        // Null means nothing was done: there is no activity, no connection, or the service is
        // already bound.
        if (fragmentContext == null || serviceConnection == null || isServiceBound) {
            return null
        }
        val appContext = fragmentContext.applicationContext
        val radioServiceIntent = Intent(appContext, RadioPlaybackService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running, so binding alone can bring it
        // up.
        val bindingRequested = appContext.bindService(
            radioServiceIntent,
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // When the app is in the background, only the binding keeps the service alive.
        if (RadioServiceStartPolicy.isAppInForegroundForServiceStart()) {
            appContext.startService(radioServiceIntent)
        } else {
            AppLog.d(TAG, "Skipping RadioPlaybackService startService while app is backgrounded")
        }
        return BindResult(appContext, bindingRequested)
    }

    @JvmStatic
    fun releaseBinding(bindContext: Context?, serviceConnection: ServiceConnection?, isServiceBound: Boolean) {
        if (!isServiceBound || serviceConnection == null) {
            return
        }
        // unbindService throws if the connection is not registered. Any exception here is logged
        // and swallowed.
        try {
            bindContext?.unbindService(serviceConnection)
        } catch (_: Exception) {
            AppLog.e("error", "connection error")
        }
    }
}
