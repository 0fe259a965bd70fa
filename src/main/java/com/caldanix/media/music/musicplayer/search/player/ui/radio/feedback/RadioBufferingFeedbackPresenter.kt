/*
 * Keeps at most one tracked buffering snackbar, held in activeSnackbar and cancelAction, and gates
 * new feedback with a suppression deadline. show picks the first attached host view and then runs
 * markShownIfAllowed, which checks suppression and then any snackbar still shown or queued. It
 * shows a toast when no host exists; otherwise it builds an indefinite snackbar anchored above the
 * nearest usable bar. A non-forced dismissal keeps the snackbar while the radio service still
 * wants to play and is buffering or idle. The snackbar's own dismiss callback clears the fields
 * only while it is still the tracked one.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.media3.common.Player
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import unnamed.RadioPlaybackUtils
import unnamed.RadioStationUtils

/**
 * Shows buffering feedback for radio streams: an indefinite snackbar with an optional
 * cancel action, or a toast when no attached host view is available.
 */
object RadioBufferingFeedbackPresenter {
    /**
     * Set in showPersistentSnackbar; cleared by dismissal, by the dismiss callback, or when found
     * neither shown nor queued.
     */
    private var activeSnackbar: Snackbar? = null
    /**
     * The current snackbar's cancel callback, read before a forced dismissal clears it.
     */
    private var cancelAction: Runnable? = null

    // 0 = not suppressed, Long.MAX_VALUE = suppressed until cleared.
    private var suppressedUntilMs: Long = 0L

    /**
     * A timed suppression expires lazily: once elapsedRealtime reaches the deadline, the field is
     * reset to 0, so later calls skip the clock check.
     */
    @JvmStatic
    fun canShowBufferingFeedback(): Boolean {
        if (suppressedUntilMs == 0L) {
            return true
        }
        if (suppressedUntilMs == Long.MAX_VALUE) {
            return false
        }
        if (SystemClock.elapsedRealtime() < suppressedUntilMs) {
            return false
        }
        suppressedUntilMs = 0L
        return true
    }

    @JvmStatic
    fun suppressBufferingFor(durationMs: Long) {
        // Negative durations count as 0. For example, at clock 10_000 a request of 5_000 gives a
        // deadline of 15_000.
        val until = SystemClock.elapsedRealtime() + durationMs.coerceAtLeast(0L)
        suppressedUntilMs =
            if (suppressedUntilMs == Long.MAX_VALUE) {
                Long.MAX_VALUE
            } else {
                // maxOf keeps the later deadline, so a shorter request cannot cut an existing
                // longer one.
                maxOf(suppressedUntilMs, until)
            }
    }

    @JvmStatic
    fun suppressBufferingUntilCleared() {
        suppressedUntilMs = Long.MAX_VALUE
    }

    @JvmStatic
    fun clearBufferingSuppression() {
        suppressedUntilMs = 0L
    }

    /**
     * Dismisses a visible buffering snackbar. Unless [force] is set, the snackbar is kept
     * while the active player is still waiting on the stream.
     */
    @JvmStatic
    @JvmOverloads
    fun dismissActiveBufferingFeedback(force: Boolean = false) {
        // The wait check runs only when a snackbar exists; otherwise the fields are simply reset.
        if (!force && activeSnackbar != null && activePlaybackStillWaiting()) {
            AppLog.d(
                "RADIO_CONTEXT",
                "BUFFERING_FEEDBACK_DISMISS_IGNORED_STILL_WAITING"
            )
            return
        }
        activeSnackbar?.dismiss()
        activeSnackbar = null
        cancelAction = null
    }

    @JvmStatic
    fun hasActiveBufferingFeedback(): Boolean {
        val snackbar = activeSnackbar ?: return false
        // A snackbar that is neither shown nor queued no longer counts, and forgetting it lets the
        // next show proceed.
        if (snackbar.isShownOrQueued) {
            return true
        }
        AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_STALE_SNACKBAR_CLEARED")
        activeSnackbar = null
        return false
    }

    /**
     * Shows a snackbar on the first attached host view, or falls back to a toast
     * when there is none.
     */
    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context?,
        container: View?,
        mainShell: View?,
        activity: Activity?,
        miniPlayerContainer: View?,
        onCancel: Runnable? = null,
        messageRes: Int = R.string.radio_stream_buffering_retrying,
    ) {
        val host = resolveHost(container, mainShell, activity, miniPlayerContainer)
        // The toast path still obeys suppression and the active-snackbar check, but records
        // nothing, so a toast never blocks later feedback.
        if (host == null) {
            if (context != null && markShownIfAllowed()) {
                AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_TOAST_SHOW")
                Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
            }
            return
        }
        if (!markShownIfAllowed()) {
            return
        }
        showPersistentSnackbar(
            host,
            container,
            activity,
            miniPlayerContainer,
            onCancel,
            messageRes,
        )
    }

    private fun showPersistentSnackbar(
        host: View,
        container: View?,
        activity: Activity?,
        miniPlayerContainer: View?,
        onCancel: Runnable?,
        messageRes: Int,
    ) {
        // The old snackbar's callback fires later and sees a different activeSnackbar, so it
        // cannot clear the new one.
        activeSnackbar?.dismiss()
        activeSnackbar = null
        cancelAction = onCancel
        val snackbar =
            RadioStationUtils.makeStyledSnackbarRes(
                host,
                messageRes,
                BaseTransientBottomBar.LENGTH_INDEFINITE,
            )
        // Without onCancel there is no action button, and performCancelAction is never wired.
        if (onCancel != null) {
            snackbar.setAction(
                R.string.cancel
            ) { performCancelAction() }
        } else {
            AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_CANCEL_ACTION_MISSING")
        }
        resolveAnchor(host, container, activity, miniPlayerContainer)?.let { anchor ->
            snackbar.setAnchorView(anchor)
        }
        snackbar.addCallback(
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    // The identity check stops a replaced snackbar's late dismissal from wiping
                    // the state of its successor.
                    if (activeSnackbar === snackbar) {
                        activeSnackbar = null
                        cancelAction = null
                    }
                    AppLog.d(
                        "RADIO_CONTEXT",
                        "BUFFERING_FEEDBACK_SNACKBAR_DISMISSED event=$event",
                    )
                }
            }
        )
        // Tracked before show() so hasActiveBufferingFeedback reports it as soon as it is queued.
        activeSnackbar = snackbar
        snackbar.show()
        AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_SNACKBAR_SHOW")
    }

    /**
     * The container, the main shell and the activity content root only need to be attached, while
     * the mini player container must also be shown.
     */
    private fun resolveHost(
        container: View?,
        mainShell: View?,
        activity: Activity?,
        miniPlayerContainer: View?,
    ): View? =
        when {
            container != null && container.isAttachedToWindow -> container
            mainShell != null && mainShell.isAttachedToWindow -> mainShell
            else ->
                activity?.findViewById<View>(android.R.id.content)?.takeIf { it.isAttachedToWindow }
                    ?: if (miniPlayerContainer.isAnchorUsable()) miniPlayerContainer else null
        }

    /**
     * When the host is the container, only its actions row and then its transport row are tried,
     * and the activity-level bars are skipped. Other hosts try the local mini player host, then
     * the library bottom nav, then the mini player container.
     */
    private fun resolveAnchor(
        host: View,
        container: View?,
        activity: Activity?,
        miniPlayerContainer: View?,
    ): View? {
        if (host == container) {
            host.findViewById<View>(R.id.radio_now_playing_actions_row)
                ?.takeIf { it.isAnchorUsable() }
                ?.let { return it }
            return host.findViewById<View>(R.id.radio_now_playing_transport_row)?.takeIf {
                it.isAnchorUsable()
            }
        }
        activity?.findViewById<View>(R.id.localMiniPlayerHost)?.takeIf { it.isAnchorUsable() }
            ?.let { return it }
        activity?.findViewById<View>(R.id.libraryBottomNav)?.takeIf { it.isAnchorUsable() }
            ?.let { return it }
        if (miniPlayerContainer.isAnchorUsable()) {
            return miniPlayerContainer
        }
        return null
    }

    /**
     * A missing service, a stream error or any exception counts as not waiting. For example,
     * playWhenReady with STATE_IDLE gives true, while STATE_READY with no transport buffering
     * gives false.
     */
    private fun activePlaybackStillWaiting(): Boolean {
        val radioService = RadioPlaybackUtils.getRadioService() ?: return false
        return runCatching {
            if (radioService.hasStreamError()) {
                return@runCatching false
            }
            val playbackState = radioService.getCurrentPlaybackState()
            val transportBuffering = RadioPlaybackUtils.isBuffering()
            val intentToPlay =
                radioService.isPlayWhenReadyState() ||
                    radioService.isPlaybackRequestedOrPlaying() ||
                    transportBuffering
            intentToPlay &&
                (transportBuffering ||
                    playbackState == Player.STATE_BUFFERING ||
                    playbackState == Player.STATE_IDLE)
        }.getOrDefault(false)
    }

    /**
     * isShown requires the view and all its ancestors to be visible.
     */
    private fun View?.isAnchorUsable(): Boolean =
        this != null && isShown && isAttachedToWindow

    internal fun performCancelAction() {
        AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_CANCEL_CLICKED")
        // Captured first because the forced dismissal nulls cancelAction; the action then runs
        // after the snackbar is gone.
        val action = cancelAction
        dismissActiveBufferingFeedback(force = true)
        action?.run()
    }

    private fun markShownIfAllowed(): Boolean {
        // The suppression check runs first and may reset an expired deadline as a side effect.
        if (!canShowBufferingFeedback()) {
            AppLog.d(
                "RADIO_CONTEXT",
                "BUFFERING_FEEDBACK_HIGH_PRIORITY_SUPPRESSED",
            )
            return false
        }
        if (hasActiveBufferingFeedback()) {
            AppLog.d(
                "RADIO_CONTEXT",
                "BUFFERING_FEEDBACK_ACTIVE_DIALOG_SUPPRESSED",
            )
            return false
        }
        return true
    }
}
