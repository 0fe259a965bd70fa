/*
 * Computes the radio chrome colours from the stored theme settings, the theme palette, the
 * settings manager and the optional mini and dialog artwork palettes. Text colours are picked
 * against an opaque mini text background using contrast targets. The accent, icon and timer
 * colours are derived from the theme accent. Every contributing value is flattened into a
 * pipe-separated signature, which the coordinator compares with the last one applied.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarTintPresenter;

import unnamed.AppThemeState;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.PaletteColors;
import unnamed.PlaybackUiHelper;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeColors;
import unnamed.SettingsManager;

public final class RadioThemeChromeStateResolver {
    public static final RadioThemeChromeStateResolver INSTANCE = new RadioThemeChromeStateResolver();

    private RadioThemeChromeStateResolver() {
    }

    /**
     * Null palettes are allowed. A null mini palette makes the surface fall back to the chip
     * colour, and each null palette is written as a placeholder in the signature. A null
     * bgOnMainEnabled counts as disabled.
     */
    @NonNull
    public static final RadioThemeChromeState resolve(
            @NonNull Context context,
            @Nullable PaletteColors miniPaletteColors,
            @Nullable PaletteColors dialogPaletteColors,
            boolean shouldUseArtworkBackground,
            @Nullable Boolean bgOnMainEnabled
    ) {
        // Theme settings are loaded from the context on each call, so every resolve reflects the
        // values stored at that moment.
        AppThemeState themeState = StationPlaybackUtils.loadThemeSettings(context).themeState;
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        // The theme accent serves as the starting colour from which readableAccentColor is picked.
        int surface = palette.accentColor;

        SettingsManager themePreferences = SettingsManager.getInstance();

        int miniSurfaceBase = AppUtils.getChipTextColor(context, false);
        // The artwork tint is used only when the caller enables it and a mini palette exists. For
        // example, enabled with a null palette still takes the opaque chip colour.
        int miniSurfaceRaw = (shouldUseArtworkBackground && miniPaletteColors != null)
                ? AppUtils.getDarkBackgroundTint(miniPaletteColors.backgroundColor, context)
                : PlaybackUiHelper.ensureOpaqueColor(miniSurfaceBase, context);
        // The contrast picks below all measure against this colour.
        int miniTextBackgroundColor = ColorUtils.withAlpha(miniSurfaceRaw, 255);
        int contentScrimColor = palette.contentScrimColor;

        String imageBackground = themeState.imageBackground;
        // Both conditions must hold: the theme has an image background, and its show-on-main
        // setting is on.
        boolean showImageBackground = themeState.hasImageBackground() && themeState.showBackgroundOnMain;
        int textMenuColor = RadioToolbarTintPresenter.resolveMenuColor(context);

        int miniTextContrastBase = PlaybackUiHelper.getContrastTextColor(miniTextBackgroundColor, context);
        // The 4.5 target passed here is the WCAG minimum contrast ratio for normal text. The
        // accent, icon and timer picks pass the smaller 2.8.
        int cardTextColor = PlaybackUiHelper.pickContrastColor(context, miniTextContrastBase, miniTextBackgroundColor, 4.5);
        // Secondary text starts from the helper's secondary colour for this background and is then
        // adjusted by getContrastingColor against the same background.
        int cardSubTextColor = AppUtils.getContrastingColor(
                context,
                miniTextBackgroundColor,
                PlaybackUiHelper.getSecondaryTextColor(miniTextBackgroundColor, context)
        );
        int readableAccentColor = PlaybackUiHelper.pickContrastColor(context, surface, miniTextBackgroundColor, 2.8);
        // Icons and the timer both start from readableAccentColor blended toward white, by 0.35
        // for icons and 0.25 for the timer. Each is then picked against the same background with
        // the 2.8 target.
        int controlIconColor = PlaybackUiHelper.pickContrastColor(
                context,
                ColorUtils.blend(readableAccentColor, 0.35f, Color.WHITE),
                miniTextBackgroundColor,
                2.8
        );
        int timerTextColor = PlaybackUiHelper.pickContrastColor(
                context,
                ColorUtils.blend(readableAccentColor, 0.25f, Color.WHITE),
                miniTextBackgroundColor,
                2.8
        );

        // Every input that affects the chrome, so an unchanged theme can be detected and skipped.
        String themeUiSignature =
                textMenuColor + "|" +
                        miniSurfaceBase + "|" +
                        surface + "|" +
                        palette.primaryColor + "|" +
                        palette.secondaryColor + "|" +
                        cardTextColor + "|" +
                        cardSubTextColor + "|" +
                        timerTextColor + "|" +
                        contentScrimColor + "|" +
                        themePreferences.isFontColorEnabled() + "|" +
                        themePreferences.getFontColor() + "|" +
                        themeState.hasImageBackground() + "|" +
                        imageBackground + "|" +
                        (bgOnMainEnabled != null && bgOnMainEnabled ? 1 : 0) + "|" +
                        themeState.blurStrength + "|" +
                        themeState.textContrast + "|" +
                        themePreferences.getBooleanPref("pref_radio_artwork_screen_palette", true) + "|" +
                        themePreferences.getBooleanPref("pref_radio_artwork_screen_palette", true) + "|" +
                        (dialogPaletteColors != null
                                ? (dialogPaletteColors.primaryColor + "_" + dialogPaletteColors.backgroundColor)
                                : "dialog_none") + "|" +
                        (miniPaletteColors != null
                                ? (miniPaletteColors.primaryColor + "_" + miniPaletteColors.backgroundColor)
                                : "mini_none");

        // The menu colour becomes textColor, the theme accent becomes accentColor, and
        // miniSurfaceBase rather than the tinted surface is stored as miniSurfaceColor. In the
        // signature, an absent dialog palette writes dialog_none, and a mini palette with primary
        // 10 and background 20 writes 10_20. A bgOnMainEnabled that is null or false writes 0.
        return RadioThemeChromeState.Companion.create(
                miniSurfaceBase,
                miniTextBackgroundColor,
                contentScrimColor,
                showImageBackground,
                imageBackground,
                textMenuColor,
                palette.accentColor,
                cardTextColor,
                cardSubTextColor,
                readableAccentColor,
                controlIconColor,
                timerTextColor,
                themeUiSignature
        );
    }
}
