/*
 * Stateless static operations that change the dialog's effect views, which are looked up by id
 * under the root passed in: a raindrop view, a legacy snowfall view and the spectrum visualizer.
 * Callers keep the running flags and pass them in, and these methods return the new value.
 * applySnowfallActive returns false only when a non-snow mode finds no raindrop view, while the
 * disable, drain and stop methods always return false. Effect mode 1 uses the legacy snowfall view
 * and every other mode uses the raindrop view. applyVisualizerPresentation turns an effect mode
 * into a visualizer mode and a placement, and builds new ConstraintLayout params on every call.
 * The snow methods and stopVisualizer accept a null root.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RaindropView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SnowfallView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.Assertions;
import unnamed.BannerStyle;

public final class RadioNowPlayingDialogEffectsPresenter {
    public static final RadioNowPlayingDialogEffectsPresenter INSTANCE = new RadioNowPlayingDialogEffectsPresenter();

    private RadioNowPlayingDialogEffectsPresenter() {
    }

    /** dp in pixels, at the display's density. */
    private static int dp(float dp) {
        // Uses system display metrics rather than a view's context and rounds to the nearest
        // pixel. Example: at density 2.0, dp(92) gives 184.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    private boolean isSnowMode(int effectMode) {
        // Only mode 1 counts as snow; every other value goes to the raindrop view's own effect
        // modes.
        return effectMode == 1;
    }

    public static final boolean applySnowfallActive(View view, int effectMode, boolean snowRunning) {
        RaindropView rain = view != null ? (RaindropView) view.findViewById(R.id.radio_now_playing_snow) : null;
        SnowfallView legacyRain = view != null ? (SnowfallView) view.findViewById(R.id.radio_now_playing_snow_legacy) : null;
        if (INSTANCE.isSnowMode(effectMode)) {
            // In snow mode the raindrop view is hidden even when the legacy view is missing, and
            // the method still returns true.
            if (legacyRain != null) {
                if (rain != null) {
                    rain.setVisibility(View.GONE);
                }
                boolean alreadySnowing = legacyRain.isSnowing();
                // letItSnow runs only when the caller's flag is false, the view is not snowing, or
                // the view is hidden. A visible view that is already snowing is left as it is, so
                // repeated apply calls do not restart the flakes.
                if (!snowRunning || !alreadySnowing || legacyRain.getVisibility() != View.VISIBLE) {
                    legacyRain.setVisibility(View.VISIBLE);
                    legacyRain.letItSnow();
                }
                // Raised on every call to keep the effect above the other children of its parent.
                legacyRain.bringToFront();
            }
            if (rain != null) {
                rain.setVisibility(View.GONE);
                // Cleared as well as hidden so the raindrop view holds no particles while the
                // legacy view is in use.
                rain.clear();
            }
            return true;
        }
        if (rain == null) {
            return false;
        }
        if (legacyRain != null) {
            legacyRain.setVisibility(View.GONE);
        }
        // setEffectMode's boolean result is used as a changed flag, and a change forces a restart.
        // Example: running, visible, snowing and in the same mode, the view only gets
        // bringToFront.
        boolean modeChanged = rain.setEffectMode(effectMode);
        if (!snowRunning || !rain.isSnowing() || modeChanged || rain.getVisibility() != View.VISIBLE) {
            rain.setVisibility(View.VISIBLE);
            rain.letItSnow();
        }
        rain.bringToFront();
        return true;
    }

    public static final boolean applyVisualizerAnimation(@NonNull AudioSpectrumView visualizer, boolean shouldRun, boolean visualizerRunning) {
        if (shouldRun) {
            // start is called only on the transition to running. When already running, the view is
            // only made visible again if it was hidden.
            if (!visualizerRunning) {
                visualizer.setVisibility(View.VISIBLE);
                visualizer.start();
                return true;
            }
            if (visualizer.getVisibility() != View.VISIBLE) {
                visualizer.setVisibility(View.VISIBLE);
            }
            return true;
        }
        // stop is skipped when not running, but the spectrum is always reset and the view always
        // hidden.
        if (visualizerRunning) {
            visualizer.stop();
        }
        visualizer.resetSpectrum();
        visualizer.setVisibility(View.GONE);
        return false;
    }

    public static final void applyVisualizerPresentation(@NonNull AudioSpectrumView visualizer, int effectMode, float dimModeScale) {
        AudioSpectrumView.VisualizerMode[] modes = AudioSpectrumView.VisualizerMode.values();
        // The divisor is at least 1. Java's % keeps the sign of effectMode, so negatives are
        // shifted up. Example: effectMode -1 gives -1 % N = -1, which becomes N-1, the last mode.
        int safeCount = Math.max(1, AudioSpectrumView.VisualizerMode.values().length);
        int index = effectMode % safeCount;
        if (index < 0) {
            index += safeCount;
        }

        AudioSpectrumView.VisualizerMode mode = modes[index];
        BannerStyle placementStyle;
        // GALAXY_RING uses the HALO placement and the other listed modes use PANEL. Any other value
        // calls Assertions.noWhenBranchMatched and returns before the layout is touched.
        switch (mode) {
            case GALAXY_RING:
                placementStyle = BannerStyle.HALO;
                break;
            case BARS_CLASSIC:
            case BARS_ROUNDED:
            case BARS_PEAK:
            case WAVE_FILLED:
            case DEPTH_STACK:
            case MIRROR_SPECTRUM:
                placementStyle = BannerStyle.PANEL;
                break;
            default:
                Assertions.noWhenBranchMatched();
                return;
        }

        // Constraint layout params that position the visualizer for the chosen style.
        ConstraintLayout.LayoutParams layoutParams;
        switch (placementStyle) {
            case PANEL:
                // Every size is multiplied by dimModeScale before dp. At a scale of 1.5 the
                // height argument is 138.
                layoutParams = new ConstraintLayout.LayoutParams(0, dp(92.0f * dimModeScale));
                layoutParams.leftToLeft = 0;
                layoutParams.rightToRight = 0;
                // The panel sits below the logo. A vertical bias of 0.24 places it nearer the top
                // of the space between the logo and the parent's bottom.
                layoutParams.topToBottom = R.id.radio_now_playing_logo;
                layoutParams.bottomToBottom = 0;
                layoutParams.matchConstraintDefaultWidth = 2;
                layoutParams.matchConstraintPercentWidth = 0.94f;
                layoutParams.matchConstraintMaxWidth = dp(560 * dimModeScale);
                layoutParams.horizontalBias = 0.5f;
                layoutParams.verticalBias = 0.24f;
                layoutParams.topMargin = dp(2 * dimModeScale);
                layoutParams.bottomMargin = dp(6 * dimModeScale);
                break;
            case HALO:
                // The halo is a centered 1:1 square filling the parent's width, capped at 420 dp
                // times the scale on both sides.
                layoutParams = new ConstraintLayout.LayoutParams(0, 0);
                layoutParams.leftToLeft = 0;
                layoutParams.rightToRight = 0;
                layoutParams.topToTop = 0;
                layoutParams.bottomToBottom = 0;
                layoutParams.dimensionRatio = "1:1";
                layoutParams.matchConstraintDefaultWidth = 2;
                layoutParams.matchConstraintPercentWidth = 1.0f;
                layoutParams.matchConstraintMaxWidth = dp(420 * dimModeScale);
                layoutParams.matchConstraintMaxHeight = dp(420 * dimModeScale);
                layoutParams.horizontalBias = 0.5f;
                layoutParams.verticalBias = 0.5f;
                break;
            default:
                layoutParams = new ConstraintLayout.LayoutParams(0, 0);
                layoutParams.leftToLeft = 0;
                layoutParams.rightToRight = 0;
                layoutParams.topToTop = 0;
                layoutParams.bottomToBottom = 0;
                layoutParams.matchConstraintDefaultWidth = 0;
                layoutParams.matchConstraintDefaultHeight = 0;
                break;
        }

        visualizer.setLayoutParams(layoutParams);
        // The halo placement gets a larger galaxy ring radius factor, 0.43, than the panel, 0.30.
        visualizer.setGalaxyRingRadiusFactor(placementStyle == BannerStyle.HALO ? 0.43f : 0.30f);
        visualizer.setBackgroundFillColor(Color.TRANSPARENT);
        float alpha;
        // The panel is the most opaque placement at 0.92, and the halo is drawn at 0.64.
        switch (placementStyle) {
            case PANEL:
                alpha = 0.92f;
                break;
            case HALO:
                alpha = 0.64f;
                break;
            default:
                alpha = 0.38f;
                break;
        }
        visualizer.setAlpha(alpha);
        // The background is removed and outline clipping turned off, so nothing is drawn behind
        // the visualizer or clips it.
        visualizer.setBackground(null);
        visualizer.setClipToOutline(false);
    }

    /**
     * Clears and hides both snow views whether or not they were running.
     */
    public static final boolean disableSnowfall(View view) {
        RaindropView rain = view != null ? (RaindropView) view.findViewById(R.id.radio_now_playing_snow) : null;
        SnowfallView legacyRain = view != null ? (SnowfallView) view.findViewById(R.id.radio_now_playing_snow_legacy) : null;
        if (rain != null) {
            rain.clear();
            rain.setVisibility(View.GONE);
        }
        if (legacyRain != null) {
            legacyRain.clear();
            legacyRain.setVisibility(View.GONE);
        }
        return false;
    }

    public static final boolean disableVisualizer(AudioSpectrumView visualizer, boolean visualizerRunning) {
        // The view is always hidden, but stop and resetSpectrum are called only when
        // visualizerRunning is true.
        INSTANCE.hideVisualizer(visualizer, visualizerRunning);
        return false;
    }

    public static final boolean drainSnowfall(View view, boolean snowRunning) {
        RaindropView rain = view != null ? (RaindropView) view.findViewById(R.id.radio_now_playing_snow) : null;
        SnowfallView legacyRain = view != null ? (SnowfallView) view.findViewById(R.id.radio_now_playing_snow_legacy) : null;
        // removeSnow is called on each view that the flag marks as running or that reports snowing
        // itself. Visibility is not changed, so the controller decides when to hide.
        if ((snowRunning || (rain != null && rain.isSnowing())) && rain != null) {
            rain.removeSnow();
        }
        if ((snowRunning || (legacyRain != null && legacyRain.isSnowing())) && legacyRain != null) {
            legacyRain.removeSnow();
        }
        return false;
    }

    /**
     * Changes only visibility. Nothing is cleared, so hidden views keep any particles they hold.
     */
    public static final void hideSnowfall(View view) {
        View rain = view != null ? (RaindropView) view.findViewById(R.id.radio_now_playing_snow) : null;
        View legacySnow = view != null ? (SnowfallView) view.findViewById(R.id.radio_now_playing_snow_legacy) : null;
        if (rain != null) {
            rain.setVisibility(View.GONE);
        }
        if (legacySnow != null) {
            legacySnow.setVisibility(View.GONE);
        }
    }

    private void hideVisualizer(@Nullable AudioSpectrumView visualizer, boolean visualizerRunning) {
        if (visualizer == null) {
            return;
        }
        if (visualizerRunning) {
            visualizer.stop();
            visualizer.resetSpectrum();
        }
        visualizer.setVisibility(View.GONE);
    }

    /**
     * Makes both views visible, including one that was not snowing.
     */
    public static final void showSnowfallWhileDraining(View view) {
        View rain = view != null ? (RaindropView) view.findViewById(R.id.radio_now_playing_snow) : null;
        View legacyRain = view != null ? (SnowfallView) view.findViewById(R.id.radio_now_playing_snow_legacy) : null;
        if (rain != null) {
            rain.setVisibility(View.VISIBLE);
        }
        if (legacyRain != null) {
            legacyRain.setVisibility(View.VISIBLE);
        }
    }

    public static final boolean stopSnowfall(View view, boolean snowRunning) {
        RaindropView rain = view != null ? (RaindropView) view.findViewById(R.id.radio_now_playing_snow) : null;
        SnowfallView legacyRain = view != null ? (SnowfallView) view.findViewById(R.id.radio_now_playing_snow_legacy) : null;
        // The views are cleared only when the caller's flag says snow was running, but they are
        // always hidden.
        if (rain != null) {
            if (snowRunning) {
                rain.clear();
            }
            rain.setVisibility(View.GONE);
        }
        if (legacyRain != null) {
            if (snowRunning) {
                legacyRain.clear();
            }
            legacyRain.setVisibility(View.GONE);
        }
        return false;
    }

    public static final AudioSpectrumView stopVisualizer(View view, boolean visualizerRunning) {
        AudioSpectrumView visualizer = view != null ? (AudioSpectrumView) view.findViewById(R.id.radio_now_playing_visualizer) : null;
        // The found view is returned so the caller can compare it with the instance it treats as
        // active.
        INSTANCE.hideVisualizer(visualizer, visualizerRunning);
        return visualizer;
    }
}
