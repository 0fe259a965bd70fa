/*
 * Drives the radio visualizer overlay: showing and hiding it, keeping the mode index in range, and
 * loading, listening to and persisting visualizer preferences kept in RadioVisualizerState. The
 * constructor wires a playback poll scheduler and an idle-hide controller to the host's handler
 * and the render gates, and the static dispatch methods give shared callback classes access to
 * private members. Visibility changes funnel through setOverlayVisible, which re-anchors the
 * overlay and refreshes tab padding only when the presenter reports a change. Preferences load
 * asynchronously, and a result that arrives while the host is not ready is dropped.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintController;
import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.Assertions;
import unnamed.CallbackAdapter;
import unnamed.ControllerAction;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MultiHandler;
import unnamed.RadioVisualizerBooleanSupplier;
import unnamed.ResultCallback3;

public final class RadioVisualizerFragmentController {
    private final RadioVisualizerState state;
    private final RadioVisualizerHostContext host;
    private final RadioVisualizerRenderGates gates;
    private final RadioVisualizerUiActions actions;
    private final RadioVisualizerPlaybackPollScheduler playbackPollScheduler;
    private final RadioVisualizerIdleHideController idleHideController;

    public RadioVisualizerFragmentController(RadioVisualizerState state, RadioVisualizerHostContext host,
            RadioVisualizerRenderGates gates, RadioVisualizerUiActions actions) {
        this.state = state;
        this.host = host;
        this.gates = gates;
        this.actions = actions;
        // The scheduler shares the host's handler and readiness check and the canRender gate; the
        // supplier and action built with this call back into this controller.
        playbackPollScheduler = new RadioVisualizerPlaybackPollScheduler(host.getHandler(), host.getHostReady(), gates.getCanRender(), new RadioVisualizerBooleanSupplier(this, 0), new ControllerAction(this, 6));
        // The idle-hide controller gets setOverlayVisible as its setter, so an idle hide takes the
        // same anchor and padding path as every other visibility change.
        idleHideController = new RadioVisualizerIdleHideController(new RadioVisualizerBooleanSupplier(this, 1), new RadioVisualizerBooleanSupplier(this, 2), gates.getShouldRunEffects(), this::setOverlayVisible);
    }

    public RadioVisualizerFragmentController(RadioVisualizerControllerContext controllerContext) {
        this(controllerContext.getState(), controllerContext.getHost(), controllerContext.getGates(), controllerContext.getActions());
    }

    // Entry points invoked by the shared callback classes.
    public static void dispatchReapplyMode(RadioVisualizerFragmentController controller) {
        controller.reapplyMode();
    }

    public static void dispatchSyncedMode(RadioVisualizerFragmentController controller, int modeIndex) {
        controller.applySyncedMode(modeIndex);
    }

    public static void dispatchLayoutRefresh(RadioVisualizerFragmentController controller) {
        controller.refreshLayoutAfterHide();
    }

    public static void dispatchPreferencesLoaded(RadioVisualizerFragmentController controller,
            RadioRecordingDiscoveryHintController hintController, boolean animate, Runnable modeChanged,
            RadioVisualizerPreferenceLoader.Result result) {
        controller.loadPreferences(hintController, animate, modeChanged, result);
    }

    public static boolean dispatchHasOverlay(RadioVisualizerFragmentController controller) {
        return controller.hasOverlay();
    }

    public static boolean dispatchIsVisible(RadioVisualizerFragmentController controller) {
        return controller.isVisible();
    }

    public static boolean dispatchIsPollingVisible(RadioVisualizerFragmentController controller) {
        return controller.isPollingVisible();
    }

    public static void dispatchPreferenceModeChanged(RadioVisualizerFragmentController controller,
            Runnable modeChanged, int modeIndex) {
        controller.onPreferenceModeChanged(modeChanged, modeIndex);
    }

    private final boolean isPollingVisible() {
        return state.getVisible();
    }

    public final void updatePlaybackState() {
        // The gates are evaluated at call time, so each call passes their current values together
        // with the handler and the idle-hide runnable.
        RadioVisualizerPlaybackPresenter.apply(false, gates.getCanRender().getAsBoolean(), state.getVisible(), gates.getShouldRunEffects().getAsBoolean(), state.getView(), state.getOverlay(), host.getHandler(), idleHideController.getHideRunnable(), new ControllerAction(this, 3), this::setOverlayVisible);
    }

    private final void refreshLayoutAfterHide() {
        updateAnchor();
        actions.getUpdateTabContentPadding().run();
    }

    private final boolean isVisible() {
        return state.getVisible();
    }

    private final boolean hasOverlay() {
        return state.getOverlay() != null;
    }

    public final void setOverlayVisible(boolean visible) {
        // Anchoring and padding refresh run only when the presenter returns true; when it returns
        // false neither runs.
        if (RadioVisualizerOverlayPresenter.setVisible(state.getOverlay(), visible)) {
            updateAnchor();
            actions.getUpdateTabContentPadding().run();
        }
    }

    private final void reapplyMode() {
        applyMode(false);
    }

    private final void loadPreferences(RadioRecordingDiscoveryHintController hintController, boolean animate, Runnable modeChanged, RadioVisualizerPreferenceLoader.Result result) {
        // If the host is not ready, the whole result is dropped: preferences, hint state and
        // listener registration are all skipped.
        if (!host.getHostReady().getAsBoolean()) return;
        state.updatePreferences(result.getPrefs());
        hintController.applyState(result.getRecordingHintState());
        // Only an animated load applies the loaded visualizer state and then runs
        // hideForLifecycle; otherwise the current state is kept, though the listener is still
        // registered.
        if (animate) {
            state.apply(result.getVisualizerState());
            hideForLifecycle();
        }
        // Registration comes after updatePreferences so the listener is attached to the
        // preferences just loaded.
        registerPreferenceListener(modeChanged);
    }

    private final void onPreferenceModeChanged(Runnable modeChanged, int modeIndex) {
        // The order matters: the normalized index is stored before applyMode reads it, and the
        // callback runs last, after the mode is applied.
        setModeIndex(modeIndex);
        applyMode(false);
        modeChanged.run();
    }

    private final void applySyncedMode(int modeIndex) {
        // Only stores the index; syncModeFromPrefs applies the mode itself when the sync reports a
        // change.
        setModeIndex(modeIndex);
    }

    public final void syncModeFromPrefs(boolean animate) {
        // applyMode runs only when syncMode returns true.
        if (RadioVisualizerPreferenceCoordinator.syncMode(false, state.getPreferences(), defaultModeIndex(), new CallbackAdapter(0, this))) {
            applyMode(animate);
        }
    }

    public final void registerPreferenceListener(Runnable modeChanged) {
        // The previous listener is passed in and the returned one replaces it in state, so state
        // holds whatever register hands back.
        state.updatePreferenceListener(RadioVisualizerPreferenceCoordinator.register(false, state.getPreferences(), state.getPreferenceListener(), defaultModeIndex(), new MultiHandler(this, modeChanged, 11)));
    }

    public final void unregisterPreferenceListener() {
        // The listener stored after this call is whatever unregister returns.
        state.updatePreferenceListener(RadioVisualizerPreferenceCoordinator.unregister(state.getPreferences(), state.getPreferenceListener()));
    }

    public final void applyInitialState(Bundle savedInstanceState) {
        // The saved bundle and the default mode index both go to the store, whose result is
        // applied to state.
        state.apply(RadioVisualizerPreferenceStore.initialState(savedInstanceState, defaultModeIndex()));
    }

    public final void changeVisualization(View overlay) {
    }

    public final int defaultModeIndex() {
        return AudioSpectrumView.VisualizerMode.WAVE_FILLED.ordinal();
    }

    public final void hideForLifecycle() {
        // Polling is stopped and the pending idle hide is removed from the handler before the
        // overlay is hidden, so neither fires after the hide.
        stopPlaybackPolling();
        idleHideController.cancel(host.getHandler());
        RadioVisualizerOverlayPresenter.hideForLifecycle(state.getView(), state.getOverlay(), new ControllerAction(this, 1));
    }

    public final void hideOverlay() {
        RadioVisualizerOverlayCoordinator.hide(state, new ControllerAction(this, 2), new ControllerAction(this, 6), this::setOverlayVisible, new ControllerAction(this, 4), actions.getScheduleDialogEffects(), actions.getUpdateDialogVisualizer(), new ControllerAction(this, 8), actions.getUpdateTabContentPadding());
    }

    public final int labelRes(int modeIndex) {
        // The index is wrapped first so the values() lookup stays in range for any int, negative
        // ones included.
        AudioSpectrumView.VisualizerMode mode = AudioSpectrumView.VisualizerMode.values()[normalizeModeIndex(modeIndex)];
        // Cases number the modes from 1 in declaration order. Any other value reaches
        // the default, which asserts and returns 0.
        switch (mode.ordinal() + 1) {
            case 1:
                return R.string.radio_visualizer_style_bars;
            case 2:
                return R.string.radio_visualizer_style_rounded_bars;
            case 3:
                return R.string.radio_visualizer_style_peak_bars;
            case 4:
                return R.string.radio_visualizer_style_3d_bars;
            case 5:
                return R.string.radio_visualizer_style_depth;
            case 6:
                return R.string.radio_visualizer_style_mirror;
            case 7:
                return R.string.radio_visualizer_style_ring;
            default:
                Assertions.noWhenBranchMatched();
                return 0;
        }
    }

    public final void loadPreferencesAsync(LifecycleOwner scope, Context context, boolean animate, RadioRecordingDiscoveryHintController hintController, Runnable modeChanged) {
        // The callback captures animate, hintController and modeChanged; host readiness is checked
        // only when the result arrives, inside loadPreferences.
        RadioVisualizerPreferenceLoader.loadAsync(scope, context, defaultModeIndex(), hintController, result -> loadPreferences(hintController, animate, modeChanged, result));
    }

    public final int normalizeModeIndex(int modeIndex) {
        // The count is at least 1 so the modulo below can never divide by zero.
        int count = Math.max(1, AudioSpectrumView.VisualizerMode.values().length);
        int mod = modeIndex % count;
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up; with a count
        // of 7, -1 % 7 is -1 and becomes 6, while 15 becomes 1.
        return mod < 0 ? mod + count : mod;
    }

    public final void persistMode() {
        SharedPreferences prefs = state.getPreferences();
        // When state holds no preferences, nothing is persisted and no error is raised.
        if (prefs != null) {
            RadioVisualizerPreferenceStore.persistMode(prefs, state.getModeIndex());
        }
    }

    public final void persistVisibility() {
        SharedPreferences prefs = state.getPreferences();
        if (prefs != null) {
            RadioVisualizerPreferenceStore.persistVisibility(prefs, state.getVisible());
        }
    }

    public final void saveState(Bundle outState) {
        // A null bundle throws NullPointerException here, before anything is written.
        outState.getClass();
        RadioVisualizerPreferenceStore.saveState(outState, state.getVisible(), state.getModeIndex());
    }

    public final void setModeIndex(int modeIndex) {
        // Every index stored through this setter is normalized into range.
        state.setModeIndex(normalizeModeIndex(modeIndex));
    }

    public final void showOverlay() {
        RadioVisualizerOverlayCoordinator.show(false, state, gates.getCanRender().getAsBoolean(), new ControllerAction(this, 2), new ControllerAction(this, 3), actions.getUpdateDialogVisualizer(), new ControllerAction(this, 4), actions.getScheduleDialogEffects(), this::setOverlayVisible, new ControllerAction(this, 5), new ControllerAction(this, 6), new ControllerAction(this, 7), actions.getUpdateTabContentPadding());
    }

    public final void startPlaybackPolling() {
        playbackPollScheduler.start(false);
    }

    public final void stopPlaybackPolling() {
        playbackPollScheduler.stop();
    }

    public final void updateAnchor() {
        // Places the overlay above the view with id include_playerstrip.
        RadioVisualizerOverlayPresenter.anchorAbove(state.getOverlay(), R.id.include_playerstrip);
    }

    public final void applyMode(boolean animate) {
    }
}
