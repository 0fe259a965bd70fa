/*
 * Immutable bundle of resolved chrome colours, image-background settings and a theme signature
 * string. RadioThemeChromeStateResolver produces it, and the coordinator's two apply stages
 * consume it. Instances are made only through Companion.create, which passes its arguments to the
 * private constructor in the same order. The public final fields are read directly.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RadioThemeChromeState {
    /**
     * Single shared factory instance. Its constructor is private, so this instance is the only way
     * to reach create.
     */
    public static final Companion Companion = new Companion();
    /**
     * Filled by the resolver with the colour from AppUtils.getChipTextColor.
     */
    public final int miniSurfaceColor;
    /**
     * The opaque background that the card, accent, icon and timer colours were picked against.
     */
    public final int miniTextBackgroundColor;
    public final int contentScrimColor;
    /**
     * True only when the theme has an image background and showing it on main is enabled.
     */
    public final boolean showImageBackground;
    @Nullable
    public final String imageBackground;
    /**
     * The resolver fills this with the toolbar menu colour.
     */
    public final int textColor;
    public final int accentColor;
    public final int cardTextColor;
    public final int cardSubTextColor;
    /**
     * Accent picked for contrast against miniTextBackgroundColor. controlIconColor and
     * timerTextColor are blends of it toward white.
     */
    public final int readableAccentColor;
    public final int controlIconColor;
    public final int timerTextColor;
    /**
     * Compared by the coordinator with the last stored signature to decide whether the
     * post-signature stage runs.
     */
    @NonNull
    public final String themeUiSignature;

    private RadioThemeChromeState(
            int miniSurfaceColor,
            int miniTextBackgroundColor,
            int contentScrimColor,
            boolean showImageBackground,
            @Nullable String imageBackground,
            int textColor,
            int accentColor,
            int cardTextColor,
            int cardSubTextColor,
            int readableAccentColor,
            int controlIconColor,
            int timerTextColor,
            @NonNull String themeUiSignature
    ) {
        this.miniSurfaceColor = miniSurfaceColor;
        this.miniTextBackgroundColor = miniTextBackgroundColor;
        this.contentScrimColor = contentScrimColor;
        this.showImageBackground = showImageBackground;
        this.imageBackground = imageBackground;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.cardTextColor = cardTextColor;
        this.cardSubTextColor = cardSubTextColor;
        this.readableAccentColor = readableAccentColor;
        this.controlIconColor = controlIconColor;
        this.timerTextColor = timerTextColor;
        this.themeUiSignature = themeUiSignature;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument order must match the constructor. Apart from the two strings, every
         * parameter is an int or a boolean, so swapping two colours still compiles.
         */
        @NonNull
        public final RadioThemeChromeState create(
                int miniSurfaceColor,
                int miniTextBackgroundColor,
                int contentScrimColor,
                boolean showImageBackground,
                @Nullable String imageBackground,
                int textColor,
                int accentColor,
                int cardTextColor,
                int cardSubTextColor,
                int readableAccentColor,
                int controlIconColor,
                int timerTextColor,
                @NonNull String themeUiSignature
        ) {
            return new RadioThemeChromeState(
                    miniSurfaceColor,
                    miniTextBackgroundColor,
                    contentScrimColor,
                    showImageBackground,
                    imageBackground,
                    textColor,
                    accentColor,
                    cardTextColor,
                    cardSubTextColor,
                    readableAccentColor,
                    controlIconColor,
                    timerTextColor,
                    themeUiSignature
            );
        }
    }
}
