/*
 * Recolors the fixed shortcut cards, icons and titles from a background color and an accent color.
 * apply derives one card color, chooses a single content color for every title and icon, then sets
 * a background on each of the three cards through applyBackground. Both methods return early when
 * the fragment is not added, because requireContext throws for a detached fragment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import unnamed.ColorUtils;
import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.ThemeColors;

public final class RadioFixedShortcutThemePresenter {
    public static final RadioFixedShortcutThemePresenter INSTANCE = new RadioFixedShortcutThemePresenter();

    private RadioFixedShortcutThemePresenter() {
    }

    public static final void apply(
            Fragment fragment,
            TextView browseTitle,
            TextView savedTitle,
            ImageView searchIcon,
            ImageView browseIcon,
            ImageView savedIcon,
            View searchCard,
            View browseCard,
            View savedCard,
            int backgroundColor,
            int accentColor) {
        if (!fragment.isAdded()) {
            return;
        }

        Context context = fragment.requireContext();

        // One blended color, from blendColors with 0.1f, is shared by all three cards and also
        // feeds the contrast pick in the default branch below.
        int cardColor = ColorUtils.blendColors(backgroundColor, 0.1f, accentColor);
        boolean isNightTheme = RadioStationUtils.isNightTheme(context);
        boolean isImageCardStyleSoft = RadioStationUtils.isImageCardStyleSoft(context);
        ThemeColors baseThemeColors = PlaybackUiHelper.buildThemePalette(context);
        int resolvedBaseColor = PlaybackUiHelper.ensureOpaqueColor(baseThemeColors.baseColor, context);

        // Soft card style takes priority over the night theme. With soft cards the color is picked
        // against the resolved base color, in night theme it is fixed, and otherwise it is picked
        // against cardColor.
        int contentColor;
        if (isImageCardStyleSoft) {
            contentColor = PlaybackUiHelper.pickContrastColor(
                    context,
                    baseThemeColors.accentColor,
                    resolvedBaseColor,
                    4.5d);
        } else if (isNightTheme) {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
            contentColor = -1;
        } else {
            contentColor = PlaybackUiHelper.getContrastTextColor(cardColor, context);
        }

        if (browseTitle != null) {
            browseTitle.setTextColor(contentColor);
        }
        if (savedTitle != null) {
            savedTitle.setTextColor(contentColor);
        }
        if (searchIcon != null) {
            searchIcon.setColorFilter(contentColor);
        }
        if (browseIcon != null) {
            browseIcon.setColorFilter(contentColor);
        }
        if (savedIcon != null) {
            savedIcon.setColorFilter(contentColor);
        }

        INSTANCE.applyBackground(fragment, searchCard, cardColor);
        INSTANCE.applyBackground(fragment, browseCard, cardColor);
        INSTANCE.applyBackground(fragment, savedCard, cardColor);
    }

    /**
     * Re-reads the card style for each card, so the soft style yields an outline drawable and
     * ignores cardColor. A null card is skipped.
     */
    private final void applyBackground(Fragment fragment, View card, int cardColor) {
        if (card == null || !fragment.isAdded()) {
            return;
        }
        Context context = fragment.requireContext();
        card.setBackground(
                RadioStationUtils.isImageCardStyleSoft(context)
                        ? RadioStationUtils.createOutlineBackground(context)
                        : RadioStationUtils.createCardDrawable(cardColor, context));
    }
}
