/*
 * Static helpers that position, hide and show the visualizer overlay, each doing nothing to a null
 * overlay. anchorAbove pins the overlay's bottom to the top of another view, hideForLifecycle
 * silences the spectrum before hiding, and setVisible reports whether there was an overlay to
 * change.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.view.View;
import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioVisualizerOverlayPresenter {
    public static final RadioVisualizerOverlayPresenter INSTANCE = new RadioVisualizerOverlayPresenter();

    private RadioVisualizerOverlayPresenter() {
    }

    /**
     * Without ConstraintLayout params only a relayout is requested; when bottomToTop already
     * equals anchorId nothing happens, so repeated calls with the same id trigger no layout pass.
     */
    public static final void anchorAbove(@androidx.annotation.Nullable View overlayView, int anchorId) {
        if (overlayView != null) {
            ViewGroup.LayoutParams layoutParams = overlayView.getLayoutParams();
            ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;

            if (params == null)
                overlayView.requestLayout();
            else if (params.bottomToTop != anchorId) {
                params.bottomToTop = anchorId;
                // Reassigning the params makes the view apply the changed constraint.
                overlayView.setLayoutParams(params);
                overlayView.requestLayout();
            }
        }
    }

    /**
     * The spectrum is stopped and reset even when overlayView is null, but onAfterHide runs only
     * when an overlay was actually hidden.
     */
    public static final void hideForLifecycle(@androidx.annotation.Nullable AudioSpectrumView spectrumView, @androidx.annotation.Nullable View overlayView, @org.jetbrains.annotations.NotNull Runnable onAfterHide) {
        final Runnable runAfterHide = onAfterHide;
        if (spectrumView != null)
            spectrumView.stop();

        if (spectrumView != null)
            spectrumView.resetSpectrum();

        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
            runAfterHide.run();
        }
    }

    /**
     * Returns true if the overlay exists (caller may run side effects afterwards).
     */
    public static final boolean setVisible(@androidx.annotation.Nullable View overlayView, boolean visible) {
        if (overlayView == null)
            return false;
        else {
            // Hiding uses GONE rather than INVISIBLE, so the overlay also gives up its layout
            // space.
            overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return true;
        }
    }
}
