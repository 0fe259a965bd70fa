/*
 * Derives the dialog's colour theme from palette colours when they are ready, or from the app
 * theme palette when not. Surface is computed first because text, secondary text, accent and
 * accent container are all chosen or blended against it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.PaletteColors;
import unnamed.PlaybackUiHelper;

public final class RadioNowPlayingDialogThemeResolver {

    public static final RadioNowPlayingDialogThemeResolver INSTANCE = new RadioNowPlayingDialogThemeResolver();

    private RadioNowPlayingDialogThemeResolver() {}

    @NonNull
    public static final RadioNowPlayingDialogTheme resolve(
            @NonNull Context context,
            @Nullable PaletteColors paletteColors,
            boolean paletteReady
    ) {
        int fallbackBase = PlaybackUiHelper.ensureOpaqueColor(
                PlaybackUiHelper.buildThemePalette(context).backgroundColor, context);
        // Palette colours are used only when paletteReady is true and paletteColors is non-null;
        // if either is missing, the code falls back. The fallback surface is forced to alpha 255.
        int surface = paletteReady && paletteColors != null
                ? AppUtils.getDarkBackgroundTint(paletteColors.secondaryColor, context)
                : ColorUtils.withAlpha(fallbackBase, 255);
        int header = paletteReady && paletteColors != null
                ? AppUtils.getLightBackgroundTint(paletteColors.primaryColor, context)
                : ColorUtils.withAlpha(ColorUtils.blend(surface, 0.12f, Color.BLACK), 255);
        int contentColor = PlaybackUiHelper.getSurfaceTextColor(context);
        // Contrast is picked twice against the surface at a ratio of 4.5, with the first result
        // fed into the second pick.
        int primaryText = PlaybackUiHelper.pickContrastColor(
                context,
                PlaybackUiHelper.pickContrastColor(context, contentColor, surface, 4.5),
                surface,
                4.5
        );
        int secondaryText = AppUtils.getContrastingColor(
                context,
                surface,
                ColorUtils.withAlpha(primaryText, 180)
        );
        // The accent needs only a 2.8 ratio against the surface, lower than the text ratio. The
        // fallback accent skips the contrast pick.
        int accent = paletteReady && paletteColors != null
                ? PlaybackUiHelper.pickContrastColor(context, paletteColors.accentColor, surface, 2.8)
                : PlaybackUiHelper.buildThemePalette(context).accent;
        int accentContainer = ColorUtils.blend(surface, 0.20f, accent);
        return new RadioNowPlayingDialogTheme(
                surface,
                header,
                primaryText,
                secondaryText,
                accent,
                accentContainer
        );
    }
}
