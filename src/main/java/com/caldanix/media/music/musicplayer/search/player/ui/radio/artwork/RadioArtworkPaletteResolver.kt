/*
 * Extracts palette colors from a bitmap off the main thread and reports the result through one of
 * two callbacks, with the work tied to a lifecycle owner.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImageStore
import unnamed.PaletteColors
import unnamed.SharedEventBus

/**
 * Resolves palette colors from station artwork on a background dispatcher.
 */
object RadioArtworkPaletteResolver {

    @JvmStatic
    @JvmOverloads
    fun resolveAsync(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        bitmap: Bitmap,
        fallbackSurfaceColor: Int,
        callback: Callback,
        failureCallback: Runnable,
        dispatchers: SharedEventBus = SharedEventBus()
    ) {
        // Runs in the lifecycle's coroutine scope, so destroying the owner cancels the job and
        // neither callback fires. It starts on main, so both callbacks run there.
        lifecycleOwner.lifecycle.coroutineScope.launch(dispatchers.main) {
            try {
                // Only the extraction runs on the io dispatcher, and withContext resumes on main
                // afterwards.
                val colors = withContext(dispatchers.io) {
                    ImageStore.extractColors(
                        bitmap = bitmap,
                        fallbackSurfaceColor = fallbackSurfaceColor
                    )
                }
                callback.onResolved(colors)
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancellation is neither logged nor reported as a failure.
                throw cancellation
            } catch (throwable: Throwable) {
                AppLog.e(throwable)
                // Also reached if onResolved itself throws, so failureCallback can run after
                // colors were delivered.
                failureCallback.run()
            }
        }
    }

    fun interface Callback {
        fun onResolved(colors: PaletteColors)
    }
}
