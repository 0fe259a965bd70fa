/*
 * Applies the mini strip's colours and depth to its views in one pass. The primary colour goes to
 * the title, subtitle, lyrics icon and podcast-speed text, and the accent goes to the play/pause
 * control and loading spinner. The prev/next icons and the timer text each get their own colour.
 * Every view is optional and is skipped when null, so the same call serves layouts with or without
 * these controls. Nothing is stored between calls.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;

import java.util.WeakHashMap;

import org.jetbrains.annotations.Nullable;

import unnamed.AppUtils;
import unnamed.ViewCompatHelper;

public final class RadioMiniStripThemePresenter {
    public static final RadioMiniStripThemePresenter INSTANCE = new RadioMiniStripThemePresenter();

    private RadioMiniStripThemePresenter() {
    }

    public static final void apply(
            @Nullable View stripView,
            @Nullable View playLayout,
            @Nullable TextView titleView,
            @Nullable TextView subtitleView,
            @Nullable TextView stripTimerView,
            @Nullable PlayPauseView playPauseView,
            @Nullable ProgressBar playLoadingView,
            @Nullable ImageButton prevButton,
            @Nullable ImageButton nextButton,
            @Nullable ImageButton lyricsButton,
            @Nullable TextView podcastSpeedButton,
            float stripElevation,
            int primaryColor,
            int accentColor,
            int transportIconColor,
            int stripTimerColor
    ) {
        // The strip and the play layout both get the same value, used for elevation and for
        // translation Z alike.
        INSTANCE.applyElevation(stripView, stripElevation);
        INSTANCE.applyElevation(playLayout, stripElevation);

        if (titleView != null) {
            titleView.setTextColor(primaryColor);
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(primaryColor);
        }
        if (stripTimerView != null) {
            stripTimerView.setTextColor(stripTimerColor);
        }
        if (stripTimerView != null) {
            // Timer alpha is set back to full, so an earlier alpha change on the timer does not
            // last past theming.
            stripTimerView.setAlpha(1.0f);
        }
        if (playPauseView != null) {
            playPauseView.invalidateColors(accentColor);
        }
        if (playPauseView != null) {
            AppUtils.applyAccentGlow(playPauseView, true);
        }
        INSTANCE.tintLoadingView(playLoadingView, accentColor);

        if (prevButton != null) {
            prevButton.setColorFilter(transportIconColor);
        }
        if (nextButton != null) {
            nextButton.setColorFilter(transportIconColor);
        }
        if (lyricsButton != null) {
            lyricsButton.setColorFilter(primaryColor);
        }
        if (podcastSpeedButton != null) {
            podcastSpeedButton.setTextColor(primaryColor);
        }
    }

    /**
     * Does nothing for a null view; otherwise sets elevation and translation Z to the same value
     * through ViewCompatHelper.
     */
    private final void applyElevation(@Nullable View view, float elevation) {
        if (view == null) {
            return;
        }
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        ViewCompatHelper.setElevation(view, elevation);
        ViewCompatHelper.setTranslationZ(view, elevation);
    }

    /**
     * Tints the spinner twice: first through the indeterminate tint list, then by tinting the
     * mutated indeterminate drawable and setting it back. mutate() keeps the tint from reaching
     * other drawables that share the same constant state.
     */
    private final void tintLoadingView(@Nullable ProgressBar playLoadingView, int accentColor) {
        if (playLoadingView == null) {
            return;
        }
        // Any exception here is swallowed, so a tinting failure does not stop apply from going on
        // to colour the transport buttons after the spinner.
        try {
            playLoadingView.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
            Drawable indeterminateDrawable = playLoadingView.getIndeterminateDrawable();
            if (indeterminateDrawable == null) {
                return;
            }
            Drawable tinted = indeterminateDrawable.mutate();
            tinted.setTint(accentColor);
            playLoadingView.setIndeterminateDrawable(tinted);
        } catch (Exception ignored) {
        }
    }
}
