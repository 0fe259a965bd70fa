/*
 * Applies the radio screen's layout mode to its header views. The toolbar collapse mode, the media
 * card and the collapse toggle are set the same way in both modes. compactMode only decides
 * whether the player top view, the station top controls and the bottom spacer are gone or visible.
 * Any view argument may be null and is then skipped.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RadioLayoutModePresenter {
    public static final RadioLayoutModePresenter INSTANCE = new RadioLayoutModePresenter();

    private RadioLayoutModePresenter() {
    }

    public static final void apply(boolean compactMode, View collapsingToolbar, View mediaCard,
                                   View collapseToggle, View playerTopViewFallback, View stationTopControlsFallback,
                                   View bottomControlsSpacer) {
        ViewGroup.LayoutParams layoutParams = null;
        if (collapsingToolbar != null) {
            layoutParams = collapsingToolbar.getLayoutParams();
        }
        if (layoutParams instanceof CollapsingToolbarLayout.LayoutParams) {
            CollapsingToolbarLayout.LayoutParams collapsibleParams = (CollapsingToolbarLayout.LayoutParams) layoutParams;
            // Collapse mode 0 is COLLAPSE_MODE_OFF, so the toolbar gets no pin or parallax
            // behavior. The params are set back on the view so the change takes effect.
            collapsibleParams.setCollapseMode(0);
            collapsingToolbar.setLayoutParams(collapsibleParams);
        }
        if (mediaCard != null) {
            // The media card is hidden with zero height in both modes and its alpha is reset to
            // fully opaque; its layout params must not be null here.
            mediaCard.setVisibility(View.GONE);
            mediaCard.setAlpha(1.0f);
            ViewGroup.LayoutParams mediaCardParams = mediaCard.getLayoutParams();
            mediaCardParams.height = 0;
            mediaCard.setLayoutParams(mediaCardParams);
        }
        if (collapseToggle != null) {
            collapseToggle.setVisibility(View.GONE);
        }
        if (playerTopViewFallback != null) {
            playerTopViewFallback.setVisibility(compactMode ? View.GONE : View.VISIBLE);
        }
        if (stationTopControlsFallback != null) {
            // Alpha is reset to 1 before visibility is set, so a view left at partial alpha
            // reappears fully opaque when shown.
            stationTopControlsFallback.setAlpha(1.0f);
            stationTopControlsFallback.setVisibility(compactMode ? View.GONE : View.VISIBLE);
        }
        if (bottomControlsSpacer != null) {
            bottomControlsSpacer.setAlpha(1.0f);
            bottomControlsSpacer.setVisibility(compactMode ? View.GONE : View.VISIBLE);
        }
    }
}
