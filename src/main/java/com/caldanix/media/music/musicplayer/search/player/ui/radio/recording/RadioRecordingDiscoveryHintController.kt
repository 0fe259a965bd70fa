/*
 * Decides whether a hint shown in recording mode may appear, based on a dismissed flag and a show
 * count capped at maxShows. Saved state comes in two steps: readState pulls the values from
 * SharedPreferences and applyState installs them. Until applyState or a mark call has run,
 * shouldShow returns false. markShown and markDismissed change the in-memory fields first, then
 * write a copy of both values to the default preferences on a background coroutine.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RadioRecordingDiscoveryHintController(
    private val maxShows: Int = DEFAULT_MAX_SHOWS,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    constructor(context: RadioRecordingDiscoveryHintControllerContext) :
        this(context.maxShows, context.ioDispatcher)

    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later persist calls still
     * run.
     */
    private val persistScope = CoroutineScope(SupervisorJob() + dispatcher)

    @Volatile
    private var prefsLoaded = false

    @Volatile
    private var dismissed = false

    @Volatile
    private var showCount = 0

    class State(
        val dismissed: Boolean,
        val showCount: Int
    )

    /**
     * Only reads: the fields stay unchanged until applyState. Missing keys give "not dismissed"
     * and a count of zero.
     */
    fun readState(prefs: SharedPreferences): State {
        return State(
            dismissed = prefs.getBoolean(PREF_DISMISSED, false),
            showCount = prefs.getInt(PREF_SHOW_COUNT, 0)
        )
    }

    fun applyState(state: State) {
        dismissed = state.dismissed
        showCount = state.showCount
        prefsLoaded = true
    }

    fun shouldShow(isRecordingMode: Boolean): Boolean {
        return isRecordingMode &&
            prefsLoaded &&
            !dismissed &&
            showCount < maxShows
    }

    fun markShown(context: Context) {
        // With maxShows 3, repeated calls give counts 1, 2, 3, 3, so the saved count never passes
        // the cap.
        showCount = (showCount + 1).coerceAtMost(maxShows)
        // Marks the state as loaded, so shouldShow can use these values even if applyState never
        // ran.
        prefsLoaded = true
        persist(context)
    }

    fun markDismissed(context: Context) {
        dismissed = true
        prefsLoaded = true
        persist(context)
    }

    private fun persist(context: Context) {
        val appContext = context.applicationContext
        // Copies the values before launching, so the write stores the state as of this call and
        // not what the fields hold when the coroutine runs.
        val nextDismissed = dismissed
        val nextShowCount = showCount
        persistScope.launch {
            try {
                // apply() updates the in-memory preferences and writes to disk in the background.
                // Any exception here is only logged, and the controller's fields keep their new
                // values.
                PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                    .putBoolean(PREF_DISMISSED, nextDismissed)
                    .putInt(PREF_SHOW_COUNT, nextShowCount)
                    .apply()
            } catch (t: Throwable) {
                AppLog.e(
                    TAG,
                    "recording hint preference persist failed: $t"
                )
            }
        }
    }

    private companion object {
        const val TAG = "RadioRecordingDiscoveryHint"
        const val DEFAULT_MAX_SHOWS = 0
        const val PREF_DISMISSED = "pref_radio_recording_hint_dismissed"
        const val PREF_SHOW_COUNT = "pref_radio_recording_hint_show_count"
    }
}
