/*
 * Drives the dialog's two effects, the spectrum visualizer and the falling snow or rain views,
 * from the flags passed to each apply call. apply updates the visualizer first and then the snow,
 * and the presenter makes the actual view changes. The running flags the presenter returns are
 * kept in fields, so later calls start a view only when it is not already running. When night ends
 * with snow still enabled, the snow drains instead of stopping. The views stay visible and a check
 * re-posts itself every 500 ms until no view is snowing, and only then are they hidden. stop hides
 * both effects at once.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RaindropView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SnowfallView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Objects;

public final class RadioNowPlayingDialogEffectsController {
    private static final Companion Companion = new Companion();
    /**
     * Delay between drain checks. A check that still finds snow posts the next one, so hiding lags
     * the last flake by up to this long.
     */
    private static final long SNOW_DRAIN_CHECK_MS = 500;

    /**
     * A different visualizer instance here resets visualizerRunning, so the new view gets started
     * instead of being treated as already running.
     */
    private AudioSpectrumView activeVisualizerView;
    /**
     * True while a drain check is posted, which keeps a second one from being queued. It is
     * cleared at the start of each check and whenever snow is started or disabled.
     */
    private boolean snowDrainHideScheduled;
    private boolean snowRunning;
    private boolean visualizerRunning;
    private int lastVisualizerMode = -1;

    private final SnowfallView findSnowLegacy(View dialogView) {
        return dialogView.findViewById(R.id.radio_now_playing_snow_legacy);
    }

    /**
     * Drain checks are posted on the legacy view when it exists and on the raindrop view
     * otherwise; with neither view nothing is posted.
     */
    private final View findSnowPostTarget(View dialogView) {
        SnowfallView legacySnowView = dialogView.findViewById(R.id.radio_now_playing_snow_legacy);
        if (legacySnowView != null) {
            return legacySnowView;
        }
        return dialogView.findViewById(R.id.radio_now_playing_snow);
    }

    private final RaindropView findSnowRaindrop(View dialogView) {
        return dialogView.findViewById(R.id.radio_now_playing_snow);
    }

    /**
     * A view that is missing counts as not snowing, so a dialog without snow views is never
     * treated as draining.
     */
    private final boolean isSnowfallRunning(View dialogView) {
        RaindropView currentSnowView = findSnowRaindrop(dialogView);
        if (currentSnowView != null && currentSnowView.isSnowing()) {
            return true;
        }
        SnowfallView legacySnowView = findSnowLegacy(dialogView);
        return legacySnowView != null && legacySnowView.isSnowing();
    }

    // Hides the snow once it has drained, as long as the dialog still shows the same snow views.
    public final void runSnowHideAfterDrain(View currentView, RadioEffectsReadyProvider isReady, RadioEffectsDialogViewProvider getView, RadioEffectsKeepSnowProvider shouldKeepSnow) {
        // Cleared first so the rescheduling call below can post the next check.
        this.snowDrainHideScheduled = false;
        View dialogView = getView.getView();
        if (!isReady.isReady() || dialogView == null) {
            return;
        }
        RaindropView refreshedSnowView = dialogView.findViewById(R.id.radio_now_playing_snow);
        SnowfallView legacySnowView = dialogView.findViewById(R.id.radio_now_playing_snow_legacy);
        // currentView is the root given when the check was scheduled. If the dialog now holds
        // different snow view instances, the check ends without hiding anything or rescheduling.
        if (!Objects.equals(refreshedSnowView, findSnowRaindrop(currentView))
                || !Objects.equals(legacySnowView, findSnowLegacy(currentView))) {
            return;
        }
        // A keep-snow answer also ends the loop and leaves the views as they are.
        if (shouldKeepSnow.shouldKeepSnow()) {
            return;
        }
        if (isSnowfallRunning(dialogView)) {
            scheduleSnowHideAfterDrain(currentView, isReady, getView, shouldKeepSnow);
        } else {
            RadioNowPlayingDialogEffectsPresenter.hideSnowfall(currentView);
        }
    }

    private final void scheduleSnowHideAfterDrain(View currentView, RadioEffectsReadyProvider isReady, RadioEffectsDialogViewProvider getView, RadioEffectsKeepSnowProvider shouldKeepSnow) {
        if (this.snowDrainHideScheduled) {
            return;
        }
        this.snowDrainHideScheduled = true;
        View snowPostTarget = findSnowPostTarget(currentView);
        // With no target view the flag stays true, so later schedule calls return early until
        // updateSnowfall or a run clears it.
        if (snowPostTarget != null) {
            snowPostTarget.postDelayed(() -> runSnowHideAfterDrain(currentView, isReady, getView, shouldKeepSnow), SNOW_DRAIN_CHECK_MS);
        }
    }

    private final void stopSnowfallSlowly(View dialogView, RadioEffectsReadyProvider isReady, RadioEffectsDialogViewProvider getView, RadioEffectsKeepSnowProvider shouldKeepSnow) {
        // drainSnowfall always returns false, yet the views may keep reporting isSnowing while
        // existing flakes finish, which is what the check below tests.
        this.snowRunning = RadioNowPlayingDialogEffectsPresenter.drainSnowfall(dialogView, this.snowRunning);
        if (isSnowfallRunning(dialogView)) {
            // Visibility is forced on so the draining flakes stay on screen until the delayed
            // hide.
            RadioNowPlayingDialogEffectsPresenter.showSnowfallWhileDraining(dialogView);
            scheduleSnowHideAfterDrain(dialogView, isReady, getView, shouldKeepSnow);
            return;
        }
        RadioNowPlayingDialogEffectsPresenter.hideSnowfall(dialogView);
    }

    private final void updateSnowfall(
            @Nullable View dialogView,
            boolean isNight,
            int snowMode,
            boolean snowEnabled,
            @NonNull RadioEffectsReadyProvider isReady,
            @NonNull RadioEffectsDialogViewProvider getView,
            @NonNull RadioEffectsKeepSnowProvider shouldKeepSnow
    ) {
        // Example: isNight=true with snow enabled starts or keeps snow; snow disabled clears it at
        // once whatever the time of day; isNight=false with snow enabled takes the slow drain
        // path.
        if (isNight && snowEnabled) {
            this.snowDrainHideScheduled = false;
            this.snowRunning = RadioNowPlayingDialogEffectsPresenter.applySnowfallActive(dialogView, snowMode, this.snowRunning);
        } else if (!snowEnabled) {
            this.snowDrainHideScheduled = false;
            this.snowRunning = RadioNowPlayingDialogEffectsPresenter.disableSnowfall(dialogView);
        } else {
            stopSnowfallSlowly(dialogView, isReady, getView, shouldKeepSnow);
        }
    }

    private final void updateVisualizer(
            @Nullable View dialogView,
            boolean visualizerEnabled,
            boolean isPlaying,
            boolean isNight,
            int effectMode,
            float dimModeScale,
            @NonNull Runnable onHidden
    ) {
        // dialogView is non-null here because apply returns early on null; a layout without a
        // visualizer leaves the visualizer untouched but snow is still updated.
        AudioSpectrumView visualizer = dialogView.findViewById(R.id.radio_now_playing_visualizer);
        if (visualizer == null) {
            return;
        }
        if (!visualizerEnabled) {
            this.visualizerRunning = RadioNowPlayingDialogEffectsPresenter.disableVisualizer(visualizer, this.visualizerRunning);
            if (Objects.equals(this.activeVisualizerView, visualizer)) {
                this.activeVisualizerView = null;
            }
            // onHidden runs on every call made while the visualizer is disabled, not just the
            // first one.
            onHidden.run();
            return;
        }
        // Made non-interactive so the visualizer does not take touches or focus from views it
        // covers.
        visualizer.setClickable(false);
        visualizer.setFocusable(false);
        if (!Objects.equals(this.activeVisualizerView, visualizer)) {
            this.activeVisualizerView = visualizer;
            this.visualizerRunning = false;
        }
        RadioNowPlayingDialogEffectsPresenter.applyVisualizerPresentation(visualizer, effectMode, dimModeScale);
        visualizer.setModeByIndex(effectMode, false);
        if (this.lastVisualizerMode != effectMode) {
            this.lastVisualizerMode = effectMode;
        }
        // The animation runs only while playing at night. For example, isPlaying=true with
        // isNight=false stops it, resets it and hides it.
        this.visualizerRunning = RadioNowPlayingDialogEffectsPresenter.applyVisualizerAnimation(visualizer, isPlaying && isNight, this.visualizerRunning);
    }

    public final void apply(
            @Nullable View dialogView,
            boolean visualizerEnabled,
            boolean isPlaying,
            boolean isNight,
            int effectMode,
            float dimModeScale,
            boolean snowEnabled,
            int snowMode,
            @NonNull RadioEffectsReadyProvider isReady,
            @NonNull RadioEffectsDialogViewProvider getView,
            @NonNull RadioEffectsKeepSnowProvider shouldKeepSnow,
            @NonNull Runnable onHidden
    ) {
        // A null root does nothing at all, and onHidden is not run.
        if (dialogView == null) {
            return;
        }
        updateVisualizer(dialogView, visualizerEnabled, isPlaying, isNight, effectMode, dimModeScale, onHidden);
        updateSnowfall(dialogView, isNight, snowMode, snowEnabled, isReady, getView, shouldKeepSnow);
    }

    public final void stop(@Nullable View dialogView) {
        if (dialogView == null) {
            return;
        }
        // stopVisualizer returns the view it found, or null, so the active reference is dropped
        // only when it matches.
        AudioSpectrumView visualizer = RadioNowPlayingDialogEffectsPresenter.stopVisualizer(dialogView, this.visualizerRunning);
        this.visualizerRunning = false;
        if (Objects.equals(this.activeVisualizerView, visualizer)) {
            this.activeVisualizerView = null;
        }
        this.snowRunning = RadioNowPlayingDialogEffectsPresenter.stopSnowfall(dialogView, this.snowRunning);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
