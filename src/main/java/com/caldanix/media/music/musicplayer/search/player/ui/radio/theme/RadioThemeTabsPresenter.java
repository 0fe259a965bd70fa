/*
 * Styles a Material TabLayout for the radio top tabs. It makes the built-in tab text transparent
 * and builds a selection indicator in the theme accent color. Then it sets the indicator height
 * and passes title binding and text colors to RadioTopTabPresenter. The carousel setting picks a
 * single rounded pill 4 dp tall or three stacked rounded layers 10 dp tall.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioTopTabPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioTopTabTitleProvider;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import unnamed.ColorUtils;
import unnamed.PlaybackUiHelper;

public final class RadioThemeTabsPresenter {
    public static final RadioThemeTabsPresenter INSTANCE = new RadioThemeTabsPresenter();

    private RadioThemeTabsPresenter() {
    }

    public static final void apply(
            Fragment fragment,
            TabLayout topTabs,
            int currentTab,
            RadioTopTabTitleProvider titleProvider,
            int selectedColor,
            int unselectedColor
    ) {
        // Returns before touching the tabs if they are null or the fragment is detached, where
        // requireContext would throw.
        if (topTabs == null || !fragment.isAdded()) {
            return;
        }

        // Both selected and unselected states are transparent, so TabLayout's own tab text never
        // shows.
        topTabs.setTabTextColors(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT);

        Context context = fragment.requireContext();
        Drawable indicator;
        if (!PlaybackUiHelper.isCarouselEnabled(context)) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            int accentColor = PlaybackUiHelper.buildThemePalette(context).accentColor;
            drawable.setColor(accentColor);
            // A radius of 999 dp exceeds any indicator height; GradientDrawable limits it to half
            // the shorter side, giving fully round ends.
            drawable.setCornerRadius(context.getResources().getDisplayMetrics().density * 999f);
            indicator = drawable;
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            // Example at density 2: indicator 20 px, outer inset 12 px, inner inset 3 × 2 = 6 px.
            int indicatorHeightPx = Math.round(10f * density);
            int outerInsetPx = Math.round(6f * density);
            int innerInsetPx = Math.round(3f * density);
            int accentColor = PlaybackUiHelper.buildThemePalette(context).accentColor;

            // The outer and middle layers use the accent at alpha values 74 and 128 through
            // ColorUtils.withAlpha; the core comes from ColorUtils.blendTowards with white.
            int outerColor = ColorUtils.withAlpha(accentColor, 74);
            int midColor = ColorUtils.withAlpha(accentColor, 128);
            int coreColor = ColorUtils.blendTowards(accentColor, 0.12f, android.graphics.Color.WHITE);

            GradientDrawable outerLayer = new GradientDrawable();
            outerLayer.setShape(GradientDrawable.RECTANGLE);
            outerLayer.setColor(outerColor);
            outerLayer.setCornerRadius(context.getResources().getDisplayMetrics().density * 999f);

            GradientDrawable midLayer = new GradientDrawable();
            midLayer.setShape(GradientDrawable.RECTANGLE);
            midLayer.setColor(midColor);
            midLayer.setCornerRadius(context.getResources().getDisplayMetrics().density * 999f);

            GradientDrawable coreLayer = new GradientDrawable();
            coreLayer.setShape(GradientDrawable.RECTANGLE);
            coreLayer.setColor(coreColor);
            coreLayer.setCornerRadius(context.getResources().getDisplayMetrics().density * 999f);

            // Zero insets, so these wrappers add no offset; placement comes from setLayerInset
            // below.
            InsetDrawable outerInset = new InsetDrawable(
                    outerLayer,
                    0,
                    0,
                    0,
                    0);
            InsetDrawable midInset = new InsetDrawable(
                    midLayer,
                    0,
                    0,
                    0,
                    0);
            InsetDrawable coreInset = new InsetDrawable(
                    coreLayer,
                    0,
                    0,
                    0,
                    0);

            LayerDrawable layered = new LayerDrawable(new Drawable[]{outerInset, midInset, coreInset});
            layered.setLayerInset(0, 0, 0, 0, 0);
            // Top insets push the later layers down to the bottom of the bounds. At density 2 with
            // a 20 px indicator, the middle layer's top inset is 8 px and it covers the bottom 12
            // px. The core's top inset is 14 px and it covers the bottom 6 px.
            layered.setLayerInset(1, 0, indicatorHeightPx - outerInsetPx, 0, 0);
            layered.setLayerInset(2, 0, indicatorHeightPx - innerInsetPx, 0, 0);
            indicator = layered;
        }
        topTabs.setSelectedTabIndicator(indicator);
        topTabs.setSelectedTabIndicatorColor(selectedColor);
        // For example, 4 dp is 8 px at density 2; carousel mode uses the 10 dp layered height.
        topTabs.setSelectedTabIndicatorHeight(PlaybackUiHelper.isCarouselEnabled(context)
                ? Math.round(10f * context.getResources().getDisplayMetrics().density)
                : Math.round(4f * fragment.getResources().getDisplayMetrics().density));
        // Title style first, then views are bound, then text colors are set. Unselected text uses
        // unselectedColor and a second tone at alpha 190; selectedColor goes only to the
        // indicator.
        RadioTopTabPresenter.applyReadableTitleStyle(topTabs);
        RadioTopTabPresenter.bindViews(fragment, topTabs, currentTab, titleProvider);
        RadioTopTabPresenter.updateTextColors(
                fragment,
                topTabs,
                currentTab,
                titleProvider,
                unselectedColor,
                ColorUtils.withAlpha(unselectedColor, 190));
        // Redraws and remeasures the tabs after the indicator drawable, its height and the tab
        // views changed.
        topTabs.invalidate();
        topTabs.requestLayout();
    }
}
