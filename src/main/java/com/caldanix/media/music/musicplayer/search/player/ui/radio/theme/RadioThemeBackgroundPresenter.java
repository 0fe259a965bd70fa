/*
 * Paints the radio screen's background views in one of two modes, chosen by usesDarkSurface. In
 * the dark-surface mode, the artwork image is loaded and shown, and the app bar, toolbar and
 * content container are made transparent. Otherwise, the image is cleared and hidden, the bar
 * widgets take topToolbarColor, and the content container gets a drawable built from
 * contentScrimColor. The tabs, pager and header backgrounds are transparent in both modes. Any
 * view argument may be null and is then skipped.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import unnamed.RadioStationUtils;
import unnamed.ShuttleUtils;

public final class RadioThemeBackgroundPresenter {
    public static final RadioThemeBackgroundPresenter INSTANCE = new RadioThemeBackgroundPresenter();

    private RadioThemeBackgroundPresenter() {
    }

    public static final void apply(
            @NonNull Fragment fragment,
            @Nullable TabLayout radioTabs,
            @Nullable ViewPager2 viewPager,
            @Nullable View radioImageScrimView,
            @Nullable ImageView radioImageBackgroundView,
            @Nullable View radioHeaderBackgroundView,
            @Nullable AppBarLayout radioAppBar,
            @Nullable CollapsingToolbarLayout radioCollapsingToolbar,
            @Nullable View radioCollapsingContainer,
            @Nullable Toolbar radioToolbar,
            @Nullable View radioContentContainer,
            boolean usesDarkSurface,
            @Nullable String imageBackground,
            int topToolbarColor,
            int contentScrimColor
    ) {
        // The helpers below call requireActivity and requireContext, so nothing is touched once
        // the fragment is no longer added.
        if (!fragment.isAdded()) {
            return;
        }

        // The scrim is hidden and its alpha set to zero in both modes.
        INSTANCE.applyBottomScrim(radioImageScrimView, usesDarkSurface);
        if (radioTabs != null) {
            radioTabs.setBackgroundColor(Color.TRANSPARENT);
        }
        if (viewPager != null) {
            viewPager.setBackgroundColor(Color.TRANSPARENT);
        }

        // This runs before the bar colours are set, so in the dark-surface mode the image load has
        // already started when the bars go transparent.
        INSTANCE.applyBackgroundImage(fragment, radioImageBackgroundView, usesDarkSurface, imageBackground);
        if (radioHeaderBackgroundView != null) {
            radioHeaderBackgroundView.setBackgroundColor(Color.TRANSPARENT);
        }
        // For example, with usesDarkSurface false and topToolbarColor 0xFF202020, the app bar,
        // collapsing toolbar, its container and the toolbar all get 0xFF202020. With
        // usesDarkSurface true, all four become transparent.
        int surfaceColor = topToolbarColor;

        if (usesDarkSurface) {
            surfaceColor = Color.TRANSPARENT;
        }
        if (radioAppBar != null) {
            radioAppBar.setBackgroundColor(surfaceColor);
        }
        if (radioCollapsingToolbar != null) {
            radioCollapsingToolbar.setBackgroundColor(surfaceColor);
        }
        if (radioCollapsingContainer != null) {
            radioCollapsingContainer.setBackgroundColor(surfaceColor);
        }
        if (radioToolbar != null) {
            radioToolbar.setBackgroundColor(surfaceColor);
        }

        // The content container comes last and uses contentScrimColor, which the bar widgets never
        // read.
        INSTANCE.applyContentBackground(fragment, radioContentContainer, usesDarkSurface, contentScrimColor);
    }

    private final void applyBackgroundImage(@NonNull Fragment fragment, @Nullable ImageView radioImageBackgroundView, boolean usesDarkSurface, @Nullable String imageBackground) {
        if (radioImageBackgroundView == null) {
            return;
        }
        if (usesDarkSurface) {
            radioImageBackgroundView.setVisibility(View.VISIBLE);
            // The load goes through ShuttleUtils with the fragment's activity. The image string
            // may be null and is passed on as given, together with the current added flag.
            ShuttleUtils.loadBackgroundArtwork(fragment.requireActivity(), imageBackground, radioImageBackgroundView, fragment.isAdded());
            return;
        }
        // The drawable is cleared as well as the view hidden, so artwork loaded in the
        // dark-surface mode is not kept once the light mode applies.
        radioImageBackgroundView.setImageDrawable(null);
        radioImageBackgroundView.setVisibility(View.GONE);
    }

    private final void applyBottomScrim(@Nullable View radioImageScrimView, boolean usesDarkSurface) {
        if (radioImageScrimView == null) {
            return;
        }
        radioImageScrimView.setVisibility(View.GONE);
        radioImageScrimView.setAlpha(0.0f);
    }

    private final void applyContentBackground(@NonNull Fragment fragment, @Nullable View radioContentContainer, boolean usesDarkSurface, int contentScrimColor) {
        if (radioContentContainer == null) {
            return;
        }
        Context context = fragment.requireContext();
        // In the dark-surface mode, the container is made transparent and no drawable is built.
        if (usesDarkSurface) {
            radioContentContainer.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        if (usesDarkSurface) {
            radioContentContainer.setBackground(RadioStationUtils.createCardBackground(context));
            return;
        }
        // Otherwise, the background is a new drawable built by RadioStationUtils from
        // contentScrimColor and the fragment's context on each call.
        radioContentContainer.setBackground(RadioStationUtils.createBackgroundDrawable(contentScrimColor, context));
    }
}
