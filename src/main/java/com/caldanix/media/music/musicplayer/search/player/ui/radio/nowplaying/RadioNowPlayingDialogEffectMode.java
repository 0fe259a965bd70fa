/*
 * Defines the two particle effects of the Now Playing dialog, each tied to a button icon, an
 * accessibility description and the integer id it is stored under. Static helpers turn a stored id
 * back into a mode, falling back to SNOWFALL for unknown ids, and switch to the other mode. The
 * nested Companion only forwards to those static methods.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * Particle effect modes of the Now Playing dialog, keyed by their persisted particle mode id.
 */
public enum RadioNowPlayingDialogEffectMode {
    SNOWFALL(R.drawable.ic_effect_mode_snowflake_24dp, R.string.a11y_radio_now_playing_effect_snowfall, 1),
    HEART(R.drawable.ic_effect_mode_heart_24dp, R.string.a11y_radio_now_playing_effect_heart, 2);

    public static final Companion Companion = new Companion();

    @DrawableRes
    private final int buttonIcon;
    @StringRes
    private final int contentDescription;
    private final int particleMode;

    RadioNowPlayingDialogEffectMode(
            @DrawableRes int buttonIcon,
            @StringRes int contentDescription,
            int particleMode
    ) {
        this.buttonIcon = buttonIcon;
        this.contentDescription = contentDescription;
        this.particleMode = particleMode;
    }

    @DrawableRes
    public int getButtonIcon() {
        return buttonIcon;
    }

    @StringRes
    public int getContentDescription() {
        return contentDescription;
    }

    public int getParticleMode() {
        return particleMode;
    }

    public static RadioNowPlayingDialogEffectMode from(int persistedMode) {
        // Only HEART's id 2 selects HEART; every other value, such as 0, 1 or -1, yields SNOWFALL.
        return persistedMode == HEART.particleMode ? HEART : SNOWFALL;
    }

    /**
     * Normalises a stored id: particleMode(2) is 2, while particleMode(5) goes through the
     * fallback and returns 1.
     */
    public static int particleMode(int persistedMode) {
        return from(persistedMode).particleMode;
    }

    /**
     * Toggles between the two modes after the fallback, so next(1) and next(7) both give HEART and
     * next(2) gives SNOWFALL.
     */
    public static RadioNowPlayingDialogEffectMode next(int persistedMode) {
        return from(persistedMode) == SNOWFALL ? HEART : SNOWFALL;
    }

    public static final class Companion {
        private Companion() {
        }

        public RadioNowPlayingDialogEffectMode from(int persistedMode) {
            return RadioNowPlayingDialogEffectMode.from(persistedMode);
        }

        public RadioNowPlayingDialogEffectMode next(int persistedMode) {
            return RadioNowPlayingDialogEffectMode.next(persistedMode);
        }

        public int particleMode(int persistedMode) {
            return RadioNowPlayingDialogEffectMode.particleMode(persistedMode);
        }
    }
}
