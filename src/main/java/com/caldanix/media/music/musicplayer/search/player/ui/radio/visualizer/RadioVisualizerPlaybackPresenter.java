/*
 * Turns a resolved playback policy into overlay visibility and spectrum animation. apply acts only
 * when presentation is enabled and this is the primary tab, otherwise it delegates to
 * stopWithoutAnimation. It resolves the policy, cancels any pending idle hide, sets overlay
 * visibility at once, then posts a DispatchRunnable5 to the view's queue. applyOverlayStateNow
 * either starts animation with the overlay shown, or stops and clears the spectrum and then keeps
 * the overlay or schedules the idle hide.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;

import unnamed.DispatchRunnable5;

/** Applies {@link RadioVisualizerPlaybackPolicy}. */
public final class RadioVisualizerPlaybackPresenter {
    public static final RadioVisualizerPlaybackPresenter INSTANCE = new RadioVisualizerPlaybackPresenter();
    private static final long IDLE_HIDE_DELAY_MS = 5000L;

    private RadioVisualizerPlaybackPresenter() {
    }

    private static final void applyOverlayStateNow(RadioVisualizerPlaybackPolicy.State policyState, RadioVisualizerVisibilitySetter setOverlayVisible, com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView view, Handler handler, Runnable runnable) {
        // The overlay is made visible before the view starts animating.
        if (policyState.getShouldAnimate()) {
            setOverlayVisible.setVisible(true);
            view.start();
        } else {
            view.stop();
            view.resetSpectrum();
            // Not kept but currently visible means the hide runs after 5000 ms rather than
            // immediately; if neither holds, nothing is scheduled.
            if (policyState.getShouldKeepOverlayVisible())
                setOverlayVisible.setVisible(true);
            else if (policyState.getOverlayCurrentlyVisible())
                handler.postDelayed(runnable, 5000L);
        }
    }

    /**
     * Apply visualizer playback state. Caller provides host readiness and lifecycle gates.
     */
    public static void applyOverlayState(@NonNull RadioVisualizerPlaybackPolicy.State policyState, @NonNull RadioVisualizerVisibilitySetter setOverlayVisible, @NonNull com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView view, @NonNull Handler handler, @NonNull Runnable runnable) {
        INSTANCE.applyOverlayStateNow(policyState, setOverlayVisible, view, handler, runnable);
    }

    public static void apply(boolean presentationEnabled, boolean primaryTab, boolean actuallyPlaying, boolean bandFlushActive, @Nullable com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView view, @Nullable View overlay, @NonNull Handler handler, @NonNull Runnable hideIdleRunnable, @NonNull Runnable stopWithoutAnimation, @NonNull RadioVisualizerVisibilitySetter setOverlayVisible) {
        if (presentationEnabled && primaryTab) {
            // A null view returns without running stopWithoutAnimation.
            if (view == null)
                return;

            RadioVisualizerPlaybackPolicy.State policyState = RadioVisualizerPlaybackPolicy.resolve(actuallyPlaying, bandFlushActive, overlay);
            // Cancelling first keeps a hide queued by an earlier idle state from hiding an overlay
            // that should now stay.
            handler.removeCallbacks(hideIdleRunnable);
            // Example: not playing, overlay visible, not kept: it stays visible now and the
            // deferred step schedules its hide.
            setOverlayVisible.setVisible(policyState.getShouldKeepOverlayVisible() || policyState.getOverlayCurrentlyVisible());
            view.post(new DispatchRunnable5(policyState, setOverlayVisible, view, handler, hideIdleRunnable, 11));
        } else {
            stopWithoutAnimation.run();
        }
    }
}
