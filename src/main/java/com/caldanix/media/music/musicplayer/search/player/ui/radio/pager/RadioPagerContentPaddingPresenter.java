/*
 * Sets the pager's relative padding to the stored base values, adding the visible bottom overlay
 * inset to the bottom edge, then runs the change callback. Example: base bottom 16 with an inset
 * of 56 gives a bottom of 72.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class RadioPagerContentPaddingPresenter {
    public static final RadioPagerContentPaddingPresenter INSTANCE = new RadioPagerContentPaddingPresenter();

    private RadioPagerContentPaddingPresenter() {
    }

    public static void apply(
            ViewPager2 viewPager,
            View bottomOverlayStack,
            RadioPagerContentPaddingState state,
            Runnable onChanged) {
        if (viewPager == null) return;
        int visibleInset = RadioBottomOverlayInsetResolver.visibleInsetPx(bottomOverlayStack);
        int bottom = state.getBaseBottom() + visibleInset;
        // When the computed padding equals the last applied set, neither the view nor the callback
        // is touched, which avoids repeated layout passes and listener calls.
        if (!state.update(
                state.getBaseStart(),
                state.getBaseTop(),
                state.getBaseEnd(),
                bottom)) {
            return;
        }
        viewPager.setPaddingRelative(
                state.getBaseStart(),
                state.getBaseTop(),
                state.getBaseEnd(),
                bottom);
        onChanged.run();
    }
}
