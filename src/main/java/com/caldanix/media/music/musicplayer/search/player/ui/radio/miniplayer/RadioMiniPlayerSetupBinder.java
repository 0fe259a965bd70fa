/*
 * Wires up the mini player strip: sets accessibility text, applies a background built from the
 * theme accent, attaches click handlers and prepares the lyrics button. Every view argument may be
 * null and is skipped when it is, so a layout without some controls still binds the rest. All
 * behaviour goes to the caller's callbacks, and the binder keeps no references after it returns.
 * It always finishes by running onRequestLegacyStripUi, after the listeners are set.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioLyricsButtonPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.ThemeColors;

public final class RadioMiniPlayerSetupBinder {
    public static final RadioMiniPlayerSetupBinder INSTANCE = new RadioMiniPlayerSetupBinder();

    private RadioMiniPlayerSetupBinder() {
    }

    public static final void bind(
            @NotNull Context context,
            @Nullable View playerStrip,
            @Nullable View playLayout,
            @Nullable PlayPauseView playPauseButton,
            @Nullable ImageButton prevButton,
            @Nullable ImageButton nextButton,
            @Nullable ImageButton lyricsButton,
            @Nullable TextView stripTimerView,
            @Nullable TextView stripTitleView,
            @Nullable TextView stripTextView,
            @Nullable ImageView stripLogoView,
            @Nullable String lyricsArtist,
            @Nullable String lyricsSong,
            boolean canHandleTap,
            @NotNull Runnable onPlayLayoutClick,
            @NotNull View.OnClickListener onPlayPauseClick,
            @NotNull Runnable onSkipPrevious,
            @NotNull Runnable onSkipNext,
            @NotNull Runnable onTimerClick,
            @NotNull Runnable onLyricsClick,
            @NotNull Runnable onViewsUnavailable,
            @NotNull Runnable onRequestLegacyStripUi
    ) {
        if (prevButton != null) {
            prevButton.setContentDescription(context.getString(R.string.skip_prev));
        }
        if (nextButton != null) {
            nextButton.setContentDescription(context.getString(R.string.skip_next));
        }
        // The timer starts hidden, but its click handler is attached now, so it calls onTimerClick
        // once something else makes the timer visible.
        if (stripTimerView != null) {
            stripTimerView.setVisibility(View.GONE);
            stripTimerView.setOnClickListener(v -> onTimerClick.run());
        }
        // The logo is marked as not important for accessibility, so screen readers skip it even
        // though it gets a click listener below.
        if (stripLogoView != null) {
            stripLogoView.setContentDescription(null);
            stripLogoView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        int accentColor = PlaybackUiHelper.ensureOpaqueColor(palette.accentColor, context);
        // The same opaque accent colour is passed for both colour arguments of the gradient
        // background.
        Drawable backgroundDrawable = RadioStationUtils.createGradientBackground(context, accentColor, accentColor);
        if (playerStrip != null) {
            playerStrip.setBackground(backgroundDrawable);
        }
        if (playLayout != null) {
            // Give the play layout its own drawable instance when one can be created.
            Drawable.ConstantState constantState = backgroundDrawable.getConstantState();
            Drawable playLayoutBackground = constantState == null ? null : constantState.newDrawable();
            // When the drawable has no constant state, the strip's drawable object is used as is,
            // so the strip and the play layout share one instance.
            playLayout.setBackground(playLayoutBackground == null ? backgroundDrawable : playLayoutBackground);
        }

        // One listener instance serves the play layout, title, subtitle, logo and the strip
        // itself, so a tap on any of them runs onPlayLayoutClick.
        View.OnClickListener playLayoutTapListener = v -> onPlayLayoutClick.run();
        if (playLayout != null) {
            playLayout.setOnClickListener(playLayoutTapListener);
        }
        if (stripTitleView != null) {
            stripTitleView.setOnClickListener(playLayoutTapListener);
        }
        if (stripTextView != null) {
            stripTextView.setOnClickListener(playLayoutTapListener);
        }
        if (stripLogoView != null) {
            stripLogoView.setOnClickListener(playLayoutTapListener);
        }
        if (playerStrip != null) {
            playerStrip.setOnClickListener(playLayoutTapListener);
        }

        // When taps cannot be handled, the caller is told through onViewsUnavailable, but binding
        // goes on and the transport listeners below are still set.
        if (!canHandleTap) {
            onViewsUnavailable.run();
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(onPlayPauseClick);
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(v -> onSkipPrevious.run());
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(v -> onSkipNext.run());
        }
        if (lyricsButton != null) {
            // A null artist or song is replaced with an empty string before the presenter gets it.
            RadioLyricsButtonPresenter.apply(
                    lyricsButton,
                    lyricsArtist == null ? "" : lyricsArtist,
                    lyricsSong == null ? "" : lyricsSong
            );
            lyricsButton.setOnClickListener(v -> onLyricsClick.run());
        }
        onRequestLegacyStripUi.run();
    }
}
