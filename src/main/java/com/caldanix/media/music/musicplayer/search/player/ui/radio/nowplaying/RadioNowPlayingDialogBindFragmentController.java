/*
 * Adapts the dialog fragment's state to the static bind coordinator. bind pulls the context,
 * activity, palette, pending station id, recording controllers and style state from the held
 * contexts. It also supplies callbacks that route clicks to the transport, overflow, recording,
 * share and artwork collaborators. The record, share and overflow callbacks capture the snapshot
 * given to that bind call, so later clicks act on that snapshot until bind runs again. The static
 * helpers let listeners that hold only a controller reference trigger the queue and overflow
 * handlers.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import unnamed.AppHelpers;
import androidx.fragment.app.FragmentActivity;

public final class RadioNowPlayingDialogBindFragmentController {
    private final RadioNowPlayingDialogBindStateContext state;
    private final RadioNowPlayingDialogBindRecordingContext recordingContext;
    private final RadioNowPlayingDialogBindControllers controllers;
    private final RadioNowPlayingDialogBindActions actions;

    /**
     * Unpacks the grouped context, so both constructors end by setting the same four fields.
     */
    public RadioNowPlayingDialogBindFragmentController(RadioNowPlayingDialogBindControllerContext context) {
        this(
                context.getState(),
                context.getRecording(),
                context.getControllers(),
                context.getActions()
        );
    }

    public RadioNowPlayingDialogBindFragmentController(
            RadioNowPlayingDialogBindStateContext state,
            RadioNowPlayingDialogBindRecordingContext recording,
            RadioNowPlayingDialogBindControllers controllers,
            RadioNowPlayingDialogBindActions actions
    ) {
        this.state = state;
        this.recordingContext = recording;
        this.controllers = controllers;
        this.actions = actions;
    }

    /**
     * The host fragment must be attached, because requireContext and requireActivity throw
     * otherwise, before anything is bound.
     */
    public void bind(
            final View root,
            RadioNowPlayingSnapshot snapshot) {
        Context context = state.getHost().requireContext();
        FragmentActivity host = state.getHost().requireActivity();
        // Arguments reach the coordinator's parameters by position only. Inserting or reordering
        // one here shifts every following callback onto a different button. The palette flag and
        // effect mode are read with get() at this moment, so later changes apply on the next bind.
        RadioNowPlayingDialogBindCoordinator.bind(
                context,
                host,
                root,
                snapshot,
                state.getResolvedArtworkState().getDialogPaletteColors(),
                state.getUseArtworkScreenPalette().get(),
                recordingContext.getRecordingDialogState().getPendingStationId(),
                recordingContext.getRecordingRepeatController(),
                recordingContext.getRecordingSeekController(),
                recordingContext.getDiscoveryHintUiController(),
                state.getStyleState(),
                state.getRadioLoadingState(),
                () -> state.getHost().isAdded(),
                this::onShowQueue,
                this::onPrevious,
                actions.getPlayPauseClick(),
                this::onNext,
                this::onCycleEffect,
                actions.getRefreshDialog(),
                actions.getOpenLyricsSearch(),
                () -> onRecord(snapshot),
                actions.getOpenEqualizer(),
                actions.getShowSleepTimer(),
                () -> onShare(snapshot),
                event -> onOverflow(snapshot, event),
                this::onLoadArtwork,
                this::onStopRecording,
                actions.getScheduleEffects(),
                actions.getNowPlayingEffectMode().get()
        );
    }

    /**
     * The clicked view is ignored, and the queue dialog action runs the same way whatever view
     * triggered it.
     */
    private void onShowQueue(View button) {
        actions.getShowQueueDialog().run();
    }

    /** The queue button's click, for listeners that hold the controller. */
    public static void showQueue(RadioNowPlayingDialogBindFragmentController controller, View button) {
        controller.onShowQueue(button);
    }

    public void onPrevious() {
        controllers.getTransportController().previous();
    }

    public void onNext() {
        controllers.getTransportController().next();
    }

    public void onCycleEffect() {
        actions.getCycleNowPlayingEffect().run();
    }

    /**
     * Hands the snapshot captured at bind time to the recording dialog controller.
     */
    private void onRecord(RadioNowPlayingSnapshot snapshot) {
        recordingContext.getRecordingDialogController().handleRecordAction(snapshot);
    }

    /**
     * AppHelpers is resolved from the host's context when the call happens, so this throws if the
     * host fragment is no longer attached.
     */
    public void onStopRecording() {
        recordingContext
                .getRecordingDialogController()
                .stopFromDialog(AppHelpers.getInstance(state.getHost().requireContext()));
    }

    /**
     * Passes the host fragment and the bind-time snapshot to the share launcher.
     */
    private void onShare(RadioNowPlayingSnapshot snapshot) {
        RadioNowPlayingShareLauncher.share(state.getHost(), snapshot);
    }

    /**
     * Gives the overflow controller the clicked view and the snapshot from the bind that created
     * this callback.
     */
    private void onOverflow(RadioNowPlayingSnapshot snapshot, View view) {
        controllers.getOverflowController().show(view, snapshot);
    }

    /** The overflow button's click, for listeners that hold the controller. */
    public static void showOverflow(RadioNowPlayingDialogBindFragmentController controller, RadioNowPlayingSnapshot snapshot, View view) {
        controller.onOverflow(snapshot, view);
    }

    /**
     * Delegates to the loader held in controllers, so this method reference can stand in where the
     * coordinator expects a RadioDialogSnapshotArtworkLoader.
     */
    private void onLoadArtwork(
            ImageView logo,
            ImageView fallbackLogo,
            ImageView fallbackIcon,
            RadioNowPlayingSnapshot snapshot) {
        controllers.getArtworkLoader().load(logo, fallbackLogo, fallbackIcon, snapshot);
    }
}
