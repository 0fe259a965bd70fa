/*
 * Reads the radio visualizer and recording-hint preference states on a background dispatcher, then
 * hands them to a callback back on the lifecycle's coroutine scope. loadAsync first clears any
 * stored visualizer-enabled flag and then builds a Result from the same SharedPreferences
 * instance, so the reset happens before the state is read. The returned Job belongs to the
 * lifecycle scope, which cancels it on destroy. The shorter overload just supplies Dispatchers.IO.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * Loads preferences from the default SharedPreferences off the main thread and delivers the result
 * on the lifecycle scope.
 */
object RadioVisualizerPreferenceLoader {
    /** Receives the loaded preferences. */
    fun interface Callback {
        fun onLoaded(result: Result)
    }

    data class Result(
        val prefs: SharedPreferences,
        val visualizerState: RadioVisualizerPreferenceStore.State,
        val recordingHintState: RadioRecordingDiscoveryHintController.State
    )

    @JvmStatic
    fun loadAsync(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        defaultModeIndex: Int,
        recordingDiscoveryHintController: RadioRecordingDiscoveryHintController,
        ioDispatcher: CoroutineContext,
        callback: Callback
    ): Job {
        /**
         * Only the application context is captured by the coroutine, so a passed activity context
         * is not held by the background work.
         */
        val appContext = context.applicationContext
        return lifecycleOwner.lifecycle.coroutineScope.launch {
            val result = withContext(ioDispatcher) {
                val prefs = RadioVisualizerPreferenceStore.defaultPreferences(appContext)
                // Reset a previously persisted visualizer-enabled flag.
                RadioVisualizerPreferenceStore.disableIfFeatureUnavailable(prefs)
                Result(
                    prefs = prefs,
                    visualizerState = RadioVisualizerPreferenceStore.readPreferences(
                        prefs,
                        defaultModeIndex
                    ),
                    recordingHintState = recordingDiscoveryHintController.readState(prefs)
                )
            }
            // Runs after withContext returns, on the lifecycle scope's main dispatcher. If the
            // lifecycle is destroyed first, the job is cancelled and the callback is never
            // invoked.
            callback.onLoaded(result)
        }
    }

    @JvmStatic
    fun loadAsync(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        defaultModeIndex: Int,
        recordingDiscoveryHintController: RadioRecordingDiscoveryHintController,
        callback: Callback
    ): Job = loadAsync(
        lifecycleOwner, context, defaultModeIndex,
        recordingDiscoveryHintController, Dispatchers.IO, callback
    )
}
