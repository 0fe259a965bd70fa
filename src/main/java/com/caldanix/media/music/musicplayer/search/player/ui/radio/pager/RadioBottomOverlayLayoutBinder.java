/*
 * Wires overlay layout changes to an inset callback. bind optionally triggers a spectrum request,
 * then registers one LayoutChangeListener2, built around onInsetChanged, on the spectrum and
 * controls overlays. runIfLayoutChanged takes the new and old bounds of a layout change and passes
 * them to a size check before running its callback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;

import unnamed.LayoutChangeListener2;

public final class RadioBottomOverlayLayoutBinder {

    public static final RadioBottomOverlayLayoutBinder INSTANCE = new RadioBottomOverlayLayoutBinder();

    private RadioBottomOverlayLayoutBinder() {}

    public static void runIfLayoutChanged(Runnable onLayoutChanged, View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        runIfBoundsChanged(onLayoutChanged, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    public static final void bind(AudioSpectrumView spectrumView, View spectrumOverlay, View controlsOverlay,
                                  Runnable requestSpectrum, Runnable onInsetChanged) {
        // requestSpectrum runs only when a spectrum view exists; the view is not used for anything
        // else here.
        if (spectrumView != null) {
            requestSpectrum.run();
        }
        // The same listener instance is registered on each overlay that is not null, so both
        // overlays share one callback.
        LayoutChangeListener2 listener = new LayoutChangeListener2(2, onInsetChanged);
        if (spectrumOverlay != null) {
            spectrumOverlay.addOnLayoutChangeListener(listener);
        }
        if (controlsOverlay != null) {
            controlsOverlay.addOnLayoutChangeListener(listener);
        }
    }

    // Runs the callback only when the view's width or height changed.
    private static final void runIfBoundsChanged(Runnable onLayoutChanged, View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only size is compared. A view moved from (0,0,100,50) to (10,10,110,60) keeps width 100
        // and height 50, so the callback is skipped.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        onLayoutChanged.run();
    }
}
