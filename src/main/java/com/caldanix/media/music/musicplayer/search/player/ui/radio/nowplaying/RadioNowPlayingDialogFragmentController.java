/*
 * Runs the radio now-playing dialog for a fragment: opening it, refreshing it while visible,
 * dismissing it, and driving visual effects, a podcast-dismiss check and a recording tick on the
 * host handler. Shared state lives in the state and recording contexts passed in at construction.
 * The actions bundle supplies the playback, snapshot, artwork and effect callbacks. Most methods
 * gather current values from these and hand them to coordinator and policy classes. The callbacks
 * this controller builds reach back through its static access methods. Dismissal cancels the
 * pending podcast check, tears down the showing dialog, and only then clears the lifecycle state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.content.Context;
import android.view.View;

import unnamed.AppAlertDialog;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogOpenArtworkRefreshCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState;

import unnamed.AppUtils2;
import unnamed.ConsumerDispatcher;
import unnamed.HasFunctionDelegate;
import unnamed.MessageFormatter;
import unnamed.PlaybackUtils;
import unnamed.RadioEffectsAdapter;
import unnamed.RadioNowPlayingRunnable;
import unnamed.RadioPlaybackUtils;
import unnamed.StringUtils;

public final class RadioNowPlayingDialogFragmentController {
    private final RadioNowPlayingDialogRecordingContext recording;
    private final RadioNowPlayingDialogStateContext state;
    private final RadioNowPlayingDialogActions actions;
    private final RadioNowPlayingDialogPlaybackActions playbackActions;
    private final RadioNowPlayingDialogSnapshotActions snapshotActions;
    private final RadioNowPlayingDialogArtworkActions artworkActions;
    private final RadioNowPlayingDialogEffectActions effectActions;
    private final RadioNowPlayingDialogHostContext hostState;
    private final RadioNowPlayingDialogLifecycleContext dialogState;
    private final RadioNowPlayingDialogVisualContext visualState;
    private final RadioNowPlayingDialogArtworkContext artworkState;
    private final RadioNowPlayingDialogEffectsController effectsController;
    /**
     * Built once so that scheduleTickIfNeeded and cancelRecordingTick hand the tick scheduler the
     * very same instance.
     */
    private final Runnable recordingTickRunnable;
    private final RadioNowPlayingPodcastDismissScheduler podcastDismissScheduler;
    /**
     * The view supplier reads the lifecycle view each time it is called, not at construction, so
     * the debouncer always sees whichever dialog view is current.
     */
    private final RadioNowPlayingDialogEffectsDebouncer effectsDebouncer;

    /**
     * Unpacks the bundles into fields once. hostState must be assigned before the debouncer and
     * the podcast scheduler are built, because both take its handler. That same handler also
     * carries the recording tick.
     */
    public RadioNowPlayingDialogFragmentController(RadioNowPlayingDialogStateContext state, RadioNowPlayingDialogRecordingContext recording, RadioNowPlayingDialogActions actions) {
        this.state = state;
        this.recording = recording;
        this.actions = actions;
        playbackActions = actions.getPlayback();
        snapshotActions = actions.getSnapshot();
        artworkActions = actions.getArtwork();
        effectActions = actions.getEffect();
        hostState = state.getHost();
        dialogState = state.getDialog();
        visualState = state.getVisual();
        artworkState = state.getArtwork();
        effectsController = new RadioNowPlayingDialogEffectsController();
        recordingTickRunnable = new RadioNowPlayingRunnable(this, 4);
        effectsDebouncer = new RadioNowPlayingDialogEffectsDebouncer(hostState.getHandler(), () -> accessEffectsDebouncerView(this), new ConsumerDispatcher(3, this));
        podcastDismissScheduler = new RadioNowPlayingPodcastDismissScheduler(hostState.getHandler(), new RadioNowPlayingRunnable(this, 6));
    }

    // Static entry points invoked by the callback classes created in this controller.
    public static void accessPodcastDismissCheck(RadioNowPlayingDialogFragmentController controller) {
        runPodcastDismissCheck(controller);
    }

    /**
     * Ends in refreshIfVisible, exactly as accessPostRefreshIfVisible does.
     */
    public static void accessRecordingTick(RadioNowPlayingDialogFragmentController controller) {
        runRecordingTick(controller);
    }

    public static void accessPostRefreshIfVisible(RadioNowPlayingDialogFragmentController controller) {
        runPostRefreshIfVisible(controller);
    }

    /**
     * Returns the same lifecycle view as accessEffectsDebouncerView.
     */
    public static View accessVisualizerView(RadioNowPlayingDialogFragmentController controller) {
        return getVisualizerView(controller);
    }

    public static boolean accessSnowfallEnabled(RadioNowPlayingDialogFragmentController controller) {
        return isSnowfallEnabled(controller);
    }

    public static void accessScheduleTickIfNeeded(RadioNowPlayingDialogFragmentController controller) {
        controller.scheduleTickIfNeeded();
    }

    public static void accessRefreshDismiss(RadioNowPlayingDialogFragmentController controller) {
        dismissFromRefresh(controller);
    }

    public static void accessApplyEffects(RadioNowPlayingDialogFragmentController controller, View view) {
        controller.applyEffects(view);
    }

    public static View accessEffectsDebouncerView(RadioNowPlayingDialogFragmentController controller) {
        return getLifecycleView(controller);
    }

    /**
     * The flag passes straight through to dismiss(boolean).
     */
    public static void accessOpenDismiss(RadioNowPlayingDialogFragmentController controller, boolean continueRadioInterstitial) {
        dismissFromOpen(controller, continueRadioInterstitial);
    }

    public static void accessCancelRecordingTick(RadioNowPlayingDialogFragmentController controller) {
        controller.cancelRecordingTick();
    }

    public static boolean accessFragmentAdded(RadioNowPlayingDialogFragmentController controller) {
        return isFragmentAdded(controller);
    }

    private static final void runPodcastDismissCheck(RadioNowPlayingDialogFragmentController controller) {
        controller.dismissIfPodcastOrAudiobookPlayback();
    }

    private static final void runRecordingTick(RadioNowPlayingDialogFragmentController controller) {
        controller.refreshIfVisible();
    }

    private static final void runPostRefreshIfVisible(RadioNowPlayingDialogFragmentController controller) {
        controller.refreshIfVisible();
    }

    private static final void dismissFromOpen(RadioNowPlayingDialogFragmentController controller, boolean continueRadioInterstitial) {
        controller.dismiss(continueRadioInterstitial);
    }

    private static final void dismissFromRefresh(RadioNowPlayingDialogFragmentController controller) {
        controller.dismiss(false);
    }

    private final void applyEffects(View decor) {
        // A null decor view is ignored, so updateVisualizer only ever gets a real view from this
        // path.
        if (decor == null) {
            return;
        }
        updateVisualizer(decor);
    }

    /**
     * Drops any debounced effect work that is still pending on the handler.
     */
    public final void cancelEffects() {
        effectsDebouncer.cancel();
    }

    private final void dismissIfPodcastOrAudiobookPlayback() {
        // Acts only while the fragment is added and the lifecycle dialog is showing. The policy
        // then weighs three things: whether the dialog was opened from the shared mini player,
        // whether podcast or audiobook playback is current, and whether playback is active.
        if (RadioNowPlayingDialogVisibilityPolicy.isAddedShowing(hostState.getFragmentAdded().get(), dialogState.getLifecycleState().getDialog())) {
            boolean openedFromSharedMini = dialogState.getSharedMiniDialogState().getOpenedFromSharedMini();
            boolean isPodcastOrAudiobookPlayback = playbackActions.getCurrentPodcastOrAudiobookPlayback().isPodcastOrAudiobookPlayback();
            if (RadioNowPlayingPodcastDismissPolicy.shouldDismiss(openedFromSharedMini, isPodcastOrAudiobookPlayback, RadioPlaybackUtils.isPlaybackActive())) {
                // Passing false means the interstitial return state is cleared as well.
                dismiss(false);
            }
        }
    }

    /**
     * Tears the dialog down in a fixed order. The order is: cancel the podcast check, dismiss the
     * showing dialog with its view, clear lifecycle state, optionally clear the interstitial
     * state, clear the shared-mini flag, then run cleanup.
     */
    public final void dismiss(boolean continueRadioInterstitial) {
        // Cancelled first so that a queued podcast check cannot fire against a dialog that is
        // being torn down.
        podcastDismissScheduler.cancel();
        // Equality and hash come from the FunctionReferenceImpl, which holds the target controller and
        // the method name and signature. Two wrappers of the same method on the same controller
        // are therefore equal. The other local action classes below follow the same rule.
        final class DismissStopEffectsAction implements RadioDialogViewAction, HasFunctionDelegate {
            final RadioNowPlayingDialogFragmentController controller;

            @Override
            public final Function getFunctionDelegate() {
                return new FunctionReferenceImpl(1, controller, RadioNowPlayingDialogFragmentController.class, "stopEffects", "stopEffects(Landroid/view/View;)V", 0);
            }

            @Override
            public final void run(View view) {
                controller.stopEffects(view);
            }

            public DismissStopEffectsAction(RadioNowPlayingDialogFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public final boolean equals(Object obj) {
                if ((obj instanceof RadioDialogViewAction) && (obj instanceof HasFunctionDelegate)) {
                    return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) obj).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }
        // Reads the dialog and view while the lifecycle state still holds them, before the clear
        // on the next line.
        RadioNowPlayingDialogDismissCoordinator.dismissShowing(dialogState.getLifecycleState().getDialog(), dialogState.getLifecycleState().getView(), continueRadioInterstitial, new DismissStopEffectsAction(this), new RadioNowPlayingRunnable(this, 12));
        dialogState.getLifecycleState().clear();
        // Only a dismiss that does not continue to the radio interstitial drops the interstitial
        // return state; dismiss() keeps it by passing true.
        if (!continueRadioInterstitial) {
            dialogState.getReturnState().clearInterstitialOnDismiss();
        }
        dialogState.getSharedMiniDialogState().clearOpenedFromSharedMini();
        // Cleanup runs after every state reset above, and includes dismissing the recording
        // discovery hint through the recording context.
        RadioNowPlayingDialogDismissCoordinator.cleanupAfterStateClear(recording.getRecordingDiscoveryHintUiController()::dismiss, new RadioNowPlayingRunnable(this, 8));
    }

    /**
     * Defaults to continuing the interstitial. The podcast check and the refresh path call
     * dismiss(false) instead.
     */
    public final void dismiss() {
        dismiss(true);
    }

    /**
     * Returns whatever the open flow coordinator reports. The fragment-added flag is read once
     * here and passed as a plain value. The state objects are handed over themselves.
     */
    public final boolean open(Context context) {
        // Lets the open flow run refreshArtworkForDialogOpen with the snapshot it obtains.
        final class RefreshArtworkAction implements RadioNowPlayingSnapshotAction, HasFunctionDelegate {
            final RadioNowPlayingDialogFragmentController controller;

            @Override
            public final Function getFunctionDelegate() {
                return new FunctionReferenceImpl(1, controller, RadioNowPlayingDialogFragmentController.class, "refreshArtworkForDialogOpen", "refreshArtworkForDialogOpen(Lcom/caldanix/media/music/musicplayer/search/player/ui/radio/nowplaying/RadioNowPlayingSnapshot;)V", 0);
            }

            @Override
            public final void run(RadioNowPlayingSnapshot snapshot) {
                controller.refreshArtworkForDialogOpen(snapshot);
            }

            public RefreshArtworkAction(RadioNowPlayingDialogFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public final boolean equals(Object obj) {
                if ((obj instanceof RadioNowPlayingSnapshotAction) && (obj instanceof HasFunctionDelegate)) {
                    return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) obj).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }
        // Wraps applyEffects, which skips a null view.
        final class ApplyEffectsAction implements RadioDialogViewAction, HasFunctionDelegate {
            final RadioNowPlayingDialogFragmentController controller;

            @Override
            public final Function getFunctionDelegate() {
                return new FunctionReferenceImpl(1, controller, RadioNowPlayingDialogFragmentController.class, "applyEffects", "applyEffects(Landroid/view/View;)V", 0);
            }

            @Override
            public final void run(View view) {
                controller.applyEffects(view);
            }

            public ApplyEffectsAction(RadioNowPlayingDialogFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public final boolean equals(Object obj) {
                if ((obj instanceof RadioDialogViewAction) && (obj instanceof HasFunctionDelegate)) {
                    return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) obj).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }
        // Routes the dialog's own dismiss callback into handleDismissed.
        final class HandleDismissedAction implements RadioDialogDismissHandler, HasFunctionDelegate {
            final RadioNowPlayingDialogFragmentController controller;

            @Override
            public final Function getFunctionDelegate() {
                return new FunctionReferenceImpl(2, controller, RadioNowPlayingDialogFragmentController.class, "handleDismissed", "handleDismissed(Lunnamed/AppAlertDialog;Landroid/view/View;)V", 0);
            }

            @Override
            public final void onDismiss(AppAlertDialog dialog, View view) {
                controller.handleDismissed(dialog, view);
            }

            public HandleDismissedAction(RadioNowPlayingDialogFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public final boolean equals(Object obj) {
                if ((obj instanceof RadioDialogDismissHandler) && (obj instanceof HasFunctionDelegate)) {
                    return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) obj).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }
        return RadioNowPlayingDialogOpenFlowCoordinator.open(context, hostState.getFragmentAdded().get(), dialogState.getSharedMiniDialogState(), dialogState.getRefreshState(), dialogState.getLifecycleState(), dialogState.getReturnState(), playbackActions.getSyncPlaybackState(), playbackActions.getCurrentPodcastOrAudiobookPlayback(), playbackActions.getShowPodcastDialog(), snapshotActions.getSnapshotProvider(), new RefreshArtworkAction(this), new RadioEffectsAdapter(this), snapshotActions.getBindDialog(), new ApplyEffectsAction(this), new HandleDismissedAction(this), artworkActions.getRefreshServiceArtwork(), effectActions.getNowPlayingEffectMode(), new RadioNowPlayingRunnable(this, 5));
    }

    /**
     * Handles a dismiss raised by the dialog itself. The coordinator receives the lifecycle,
     * return, shared-mini and refresh state, together with the stop-effects, hint-dismiss,
     * promo-rotation and interstitial callbacks. Afterwards the shared mini player is refreshed
     * from the metadata in visualState.
     */
    private final void handleDismissed(AppAlertDialog dialog, View decor) {
        final class HandleDismissedStopEffectsAction implements RadioDialogViewAction, HasFunctionDelegate {
            final RadioNowPlayingDialogFragmentController controller;

            @Override
            public final Function getFunctionDelegate() {
                return new FunctionReferenceImpl(1, controller, RadioNowPlayingDialogFragmentController.class, "stopEffects", "stopEffects(Landroid/view/View;)V", 0);
            }

            @Override
            public final void run(View view) {
                controller.stopEffects(view);
            }

            public HandleDismissedStopEffectsAction(RadioNowPlayingDialogFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public final boolean equals(Object obj) {
                if ((obj instanceof RadioDialogViewAction) && (obj instanceof HasFunctionDelegate)) {
                    return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) obj).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }
        RadioNowPlayingDialogDismissCoordinator.handleDismissed(dialog, decor, dialogState.getLifecycleState(), dialogState.getReturnState(), dialogState.getSharedMiniDialogState(), dialogState.getRefreshState(), new HandleDismissedStopEffectsAction(this), recording.getRecordingDiscoveryHintUiController()::dismiss, new RadioNowPlayingRunnable(this, 12), new RadioNowPlayingRunnable(this, 8), effectActions.getRotateEngagementPromo(), effectActions.getShowReturnInterstitial());
        refreshSharedMiniFromDialogMetadata();
    }

    /**
     * Posts rather than calling refreshIfVisible inline, so the refresh runs later on the
     * handler's looper, outside the caller's stack.
     */
    public final void postRefreshIfVisible() {
        hostState.getHandler().post(new RadioNowPlayingRunnable(this, 11));
    }

    public final void refreshIfVisible() {
        // Returns early when the fragment has no context.
        Context context = hostState.getFragment().getContext();
        if (context == null) {
            return;
        }
        String tag = hostState.getTag();
        boolean fragmentAdded = hostState.getFragmentAdded().get();
        boolean openedFromSharedMini = dialogState.getSharedMiniDialogState().getOpenedFromSharedMini();
        boolean isPodcastOrAudiobookPlayback = playbackActions.getCurrentPodcastOrAudiobookPlayback().isPodcastOrAudiobookPlayback();
        // The podcast dismiss decision uses the same policy as
        // dismissIfPodcastOrAudiobookPlayback, but here it is passed to the refresh coordinator as
        // a boolean. A fresh status action wrapping the recording dialog controller is created on
        // every refresh.
        RadioNowPlayingDialogRefreshCoordinator.refresh(tag, context, fragmentAdded, RadioNowPlayingPodcastDismissPolicy.shouldDismiss(openedFromSharedMini, isPodcastOrAudiobookPlayback, RadioPlaybackUtils.isPlaybackActive()), dialogState.getLifecycleState(), dialogState.getRefreshState(), dialogState.getStyleState(), recording.getRecordingRepeatController(), playbackActions.getLoadingStateProvider(), snapshotActions.getSnapshotProvider(), new RadioNowPlayingRunnable(this, 7), new RadioNowPlayingRunnable(this, 8), new RefreshIfVisibleStatusAction(recording.getRecordingDialogController()), snapshotActions.getBindDialog(), effectActions.getNowPlayingEffectMode(), new RadioNowPlayingRunnable(this, 9), new RadioNowPlayingRunnable(this, 10));
    }

    public final void scheduleEffects() {
        // The added flag, showing flag and view are taken as of this call. When the debouncer
        // fires, it reads the view again through its supplier.
        effectsDebouncer.schedule(hostState.getFragmentAdded().get(), RadioNowPlayingDialogVisibilityPolicy.isShowing(dialogState.getLifecycleState().getDialog()), dialogState.getLifecycleState().getView());
    }

    private final void stopEffects(View decor) {
        effectsController.stop(decor);
    }

    private static final boolean isFragmentAdded(RadioNowPlayingDialogFragmentController controller) {
        return controller.hostState.getFragmentAdded().get();
    }

    private final void refreshArtworkForDialogOpen(RadioNowPlayingSnapshot snapshot) {
        // Passes the opened snapshot's station id alongside the current metadata (station, song,
        // artist). It also passes the in-flight key and the last lookup's station, key and URL,
        // plus whether a bitmap is resolved for a station. The coordinator uses these to decide
        // whether to call the force-refresh action.
        RadioDialogOpenArtworkRefreshCoordinator.refresh(snapshot.station.getStationIdProperty(), visualState.getMetadataState().getStationId(), visualState.getMetadataState().getSong(), visualState.getMetadataState().getArtist(), artworkState.getArtworkLookupState().getInFlightKey(), artworkState.getArtworkLookupState().getStationId(), artworkState.getArtworkLookupState().getArtworkKey(), artworkState.getArtworkLookupState().getArtworkUrl(), artworkState.getResolvedArtworkState().getStationId(), artworkState.getResolvedArtworkState().hasBitmap(), artworkActions.getForceArtworkRefresh());
    }

    private final void refreshSharedMiniFromDialogMetadata() {
        // A targeted refresh is requested when either the station id or the subtitle is non-blank;
        // only when both are blank does the mini player refresh everything. For example, a blank
        // id with song "Blue" and a blank artist gives subtitle "Blue", so a targeted refresh is
        // sent with the blank id.
        String stationId = visualState.getMetadataState().getStationId();
        String formatDialogMetadataSubtitle = formatDialogMetadataSubtitle(visualState.getMetadataState().getSong(), visualState.getMetadataState().getArtist());
        boolean stationIdBlank = StringUtils.isBlank(stationId);
        if (!stationIdBlank || !StringUtils.isBlank(formatDialogMetadataSubtitle)) {
            MiniPlayerFragment.Companion.requestRadioNowPlayingMetadataRefresh(stationId, formatDialogMetadataSubtitle);
        } else {
            MiniPlayerFragment.Companion.requestRefreshAll();
        }
    }

    /**
     * Trims both parts first. If both are non-blank, "Blue" and "Band" give "Blue - Band".
     * Otherwise the non-blank part wins, with song checked first. If both are blank, the trimmed
     * artist is returned, and it is itself blank.
     */
    private final String formatDialogMetadataSubtitle(String song, String artist) {
        String trimmedSong = StringUtils.trim(song).toString();
        String trimmedArtist = StringUtils.trim(artist).toString();
        return (StringUtils.isBlank(trimmedSong) || StringUtils.isBlank(trimmedArtist)) ? !StringUtils.isBlank(trimmedSong) ? trimmedSong : trimmedArtist : AppUtils2.concatThree(trimmedSong, " - ", trimmedArtist);
    }

    public final void updateVisualizer(View decor) {
        // Returns early without a context, since the density is read from its resources.
        Context context = hostState.getFragment().getContext();
        if (context == null) {
            return;
        }
        RadioNowPlayingDialogEffectsController radioNowPlayingDialogEffectsController = effectsController;
        boolean isVisualizerVisible = visualState.getVisualizerState().getVisible();
        boolean shouldRunEffects = effectActions.getShouldRunEffects().get();
        // The stored mode index is mapped through the normalizer on every call rather than used
        // raw.
        int modeIndex = effectActions.getNormalizeVisualizerModeIndex().map(visualState.getVisualizerState().getModeIndex());
        float density = context.getResources().getDisplayMetrics().density;
        // The snowfall preference is read fresh each time, with true passed as the fallback.
        boolean snowfallPreference = MessageFormatter.getBoolean("pref_snowfall", true);
        int effectMode = effectActions.getNowPlayingEffectMode().get();
        // Three separate adapters over this controller serve as callbacks. Hiding the visualizer
        // state is passed last.
        RadioEffectsAdapter addedCallback = new RadioEffectsAdapter(this);
        RadioEffectsAdapter viewCallback = new RadioEffectsAdapter(this);
        RadioEffectsAdapter runEffectsCallback = new RadioEffectsAdapter(this);
        RadioVisualizerState visualizerState = visualState.getVisualizerState();
        radioNowPlayingDialogEffectsController.apply(decor, false, isVisualizerVisible, shouldRunEffects, modeIndex, density, snowfallPreference, effectMode, addedCallback, viewCallback, runEffectsCallback, visualizerState::hide);
    }

    private final void scheduleTickIfNeeded() {
        // Uses recordingTickRunnable, the same instance cancelRecordingTick passes, so a cancel
        // targets the task this scheduled.
        RadioNowPlayingRecordingTickScheduler.scheduleIfNeeded(hostState.getFragment(), hostState.getHandler(), recordingTickRunnable);
    }

    private final void cancelRecordingTick() {
        RadioNowPlayingRecordingTickScheduler.cancel(hostState.getHandler(), recordingTickRunnable);
    }

    public final void schedulePodcastDismiss() {
        // Schedules the podcast dismiss check on the host handler; dismiss cancels it again.
        podcastDismissScheduler.schedule();
    }

    private static final View getLifecycleView(RadioNowPlayingDialogFragmentController controller) {
        // Returns the same view as getVisualizerView.
        return controller.dialogState.getLifecycleState().getView();
    }

    private static final boolean isSnowfallEnabled(RadioNowPlayingDialogFragmentController controller) {
        // Snowfall needs both the effects flag and the pref_snowfall preference, which is read
        // with true as its fallback.
        return controller.effectActions.getShouldRunEffects().get() && MessageFormatter.getBoolean("pref_snowfall", true);
    }

    /**
     * Splits a single context bundle into the state, recording and actions the main constructor
     * takes.
     */
    public RadioNowPlayingDialogFragmentController(RadioNowPlayingDialogControllerContext context) {
        this(context.getState(), context.getRecording(), context.getActions());
    }

    private static final View getVisualizerView(RadioNowPlayingDialogFragmentController controller) {
        return controller.dialogState.getLifecycleState().getView();
    }
}
