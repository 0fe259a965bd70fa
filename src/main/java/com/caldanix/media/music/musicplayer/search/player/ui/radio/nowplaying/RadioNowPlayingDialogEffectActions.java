/*
 * Bundles the five collaborators used when handling Now Playing particle mode: an effects-enabled
 * check, a visualizer mode index mapper, the active effect mode provider, and two actions that
 * rotate the engagement promo and show the return interstitial. All are null-checked at
 * construction and only read back through getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import java.util.Objects;

/** Collaborators used by Now Playing particle-mode handling. */
public final class RadioNowPlayingDialogEffectActions {
    private final RadioBooleanProvider shouldRunEffects;
    private final RadioIntMapper normalizeVisualizerModeIndex;
    /**
     * Supplies the active particle mode as an int, which RadioNowPlayingDialogEffectMode.from can
     * turn into a mode.
     */
    private final RadioNowPlayingDialogEffectModeProvider nowPlayingEffectMode;
    private final Runnable rotateEngagementPromo;
    private final Runnable showReturnInterstitial;

    public RadioNowPlayingDialogEffectActions(RadioBooleanProvider shouldRunEffects,
                                              RadioIntMapper normalizeVisualizerModeIndex,
                                              RadioNowPlayingDialogEffectModeProvider nowPlayingEffectMode,
                                              Runnable rotateEngagementPromo,
                                              Runnable showReturnInterstitial) {
        // Each argument must be non-null; a null throws NullPointerException named after the
        // parameter, for example "showReturnInterstitial", so callers can use any getter's result
        // without a null check.
        this.shouldRunEffects = Objects.requireNonNull(shouldRunEffects, "shouldRunEffects");
        this.normalizeVisualizerModeIndex = Objects.requireNonNull(normalizeVisualizerModeIndex, "normalizeVisualizerModeIndex");
        this.nowPlayingEffectMode = Objects.requireNonNull(nowPlayingEffectMode, "nowPlayingEffectMode");
        this.rotateEngagementPromo = Objects.requireNonNull(rotateEngagementPromo, "rotateEngagementPromo");
        this.showReturnInterstitial = Objects.requireNonNull(showReturnInterstitial, "showReturnInterstitial");
    }

    public RadioBooleanProvider getShouldRunEffects() {
        return shouldRunEffects;
    }

    public RadioIntMapper getNormalizeVisualizerModeIndex() {
        return normalizeVisualizerModeIndex;
    }

    public RadioNowPlayingDialogEffectModeProvider getNowPlayingEffectMode() {
        return nowPlayingEffectMode;
    }

    public Runnable getRotateEngagementPromo() {
        return rotateEngagementPromo;
    }

    public Runnable getShowReturnInterstitial() {
        return showReturnInterstitial;
    }
}
