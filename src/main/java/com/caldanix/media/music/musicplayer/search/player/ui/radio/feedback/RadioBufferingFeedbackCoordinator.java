/*
 * Shows a "still buffering" notice only after a radio stream has kept loading for five seconds,
 * and at most once per session. onActiveWaitChanged starts or stops the wait by posting a Runnable
 * on the given Handler, and that Runnable calls onScheduledFeedbackFired; the fields showCount,
 * activeWaiting and pendingFeedback carry state between the two. dismiss and forceDismiss end the
 * session by resetting the count and asking RadioBufferingFeedbackPresenter to remove any visible
 * notice, while cancel only stops the wait and keeps the count.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.ZeroArgAction;

public final class RadioBufferingFeedbackCoordinator {
    private static final long INITIAL_FEEDBACK_DELAY_MS = 5000L;
    private static final int MAX_FEEDBACKS_PER_SESSION = 1;
    private static final Companion Companion = new Companion();

    private final Handler handler;
    /**
     * Notices fired since the last dismiss; once it reaches MAX_FEEDBACKS_PER_SESSION no further
     * timer is started.
     */
    private int showCount;
    private boolean activeWaiting;
    /**
     * Non-null only while a delayed callback is posted, so it also serves as the "already waiting"
     * guard.
     */
    private Runnable pendingFeedback;

    public RadioBufferingFeedbackCoordinator(Handler handler) {
        if (handler == null) throw new NullPointerException("handler");
        this.handler = handler;
    }

    public void dismiss() {
        dismiss(false);
    }

    public void forceDismiss() {
        dismiss(true);
    }

    private void dismiss(boolean unconditional) {
        stopScheduling();
        // Resetting the count here is what lets the next session show a notice again; cancel
        // deliberately leaves it untouched.
        showCount = 0;
        RadioBufferingFeedbackPresenter.dismissActiveBufferingFeedback(unconditional);
    }

    public void cancel() {
        stopScheduling();
    }

    public void onActiveWaitChanged(boolean loading,
                                    ZeroArgAction canShow, Runnable showBufferingFeedback) {
        if (showBufferingFeedback == null) throw new NullPointerException("showBufferingFeedback");
        // canShow is invoked only when loading is true, because of short-circuit evaluation; its
        // result must be a Boolean, and a null result would throw on unboxing.
        boolean activeLoading = loading && (Boolean) canShow.invoke();
        if (activeLoading) {
            activeWaiting = true;
            // With the limit of 1 already used, no timer is started; the notice is re-shown at
            // once if the presenter currently holds none, for example after a retry removed it.
            if (showCount >= MAX_FEEDBACKS_PER_SESSION) {
                if (!RadioBufferingFeedbackPresenter.hasActiveBufferingFeedback()) {
                    AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_REATTACH_AFTER_RETRY");
                    showBufferingFeedback.run();
                } else {
                    AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_ALREADY_SHOWN_SUPPRESSED");
                }
                return;
            }
            // Repeated loading reports keep the original timer instead of restarting the 5000 ms
            // countdown.
            if (pendingFeedback != null) return;
            AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_WAIT_START");
            scheduleFeedback(INITIAL_FEEDBACK_DELAY_MS, canShow, showBufferingFeedback);
        } else {
            stopScheduling();
        }
    }

    private void scheduleFeedback(long delayMs, ZeroArgAction canShow, Runnable showBufferingFeedback) {
        pendingFeedback = () -> onScheduledFeedbackFired(this, canShow, showBufferingFeedback);
        handler.postDelayed(pendingFeedback, delayMs);
    }

    /** The delayed feedback firing (BackgroundTask5 5 runs it too). */
    public static void onScheduledFeedbackFired(RadioBufferingFeedbackCoordinator coordinator, ZeroArgAction canShow,
            Runnable showBufferingFeedback) {
        // Cleared first so that a later onActiveWaitChanged can schedule again even when this call
        // returns early below.
        coordinator.pendingFeedback = null;
        // Both conditions are checked again because loading may have ended or become unshowable
        // during the delay.
        if (!coordinator.activeWaiting || !((Boolean) canShow.invoke())) {
            coordinator.stopScheduling();
            return;
        }
        if (coordinator.showCount >= MAX_FEEDBACKS_PER_SESSION) {
            AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_ALREADY_SHOWN_SUPPRESSED");
            return;
        }
        coordinator.showCount++;
        AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_FIRE");
        showBufferingFeedback.run();
        AppLog.d("RADIO_CONTEXT", "BUFFERING_FEEDBACK_SESSION_LIMIT_REACHED");
    }

    private void stopScheduling() {
        // removeCallbacks has to run before the reference is dropped, otherwise the posted
        // Runnable could no longer be cancelled.
        if (pendingFeedback != null) handler.removeCallbacks(pendingFeedback);
        pendingFeedback = null;
        activeWaiting = false;
    }

    public static final class Companion {
        private Companion() { }
    }
}
