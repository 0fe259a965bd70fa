/*
 * Drives a radio screen's side of the playback service: binding readiness, connect and disconnect
 * handling, reaction to each player state change, foreground now-playing refresh and teardown. The
 * service is fetched from its provider at call time, and the paths here that use it directly check
 * it for null. Player events enter through onStateChanged, which gates on the fragment and view,
 * picks a buffering feedback action, then hands every UI update to the state change coordinator.
 * syncPlaybackStateFromService feeds the same method, and handleConnected reaches it through that
 * sync.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.app.Activity;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingForegroundEntryCoordinator;
import com.privelor.jukebox.RadioPlaybackService;

import org.jetbrains.annotations.NotNull;

import unnamed.RadioServiceBinding;

public final class RadioPlaybackServiceFragmentController {
    @NotNull
    private final RadioPlaybackServiceStateContext state;

    @NotNull
    private final RadioPlaybackMetadataActions metadataActions;

    @NotNull
    private final RadioPlaybackArtworkActions artworkActions;

    @NotNull
    private final RadioPlaybackTransportActions transportActions;

    @NotNull
    private final RadioPlaybackSurfaceActions surfaceActions;

    @NotNull
    private final Runnable onServiceConnected;

    /**
     * Built from the identity handler and owned by this controller, so buffering feedback
     * scheduling is separate for each controller instance.
     */
    @NotNull
    private final RadioBufferingFeedbackCoordinator bufferingFeedbackCoordinator;

    public RadioPlaybackServiceFragmentController(@NotNull RadioPlaybackServiceStateContext state, @NotNull RadioPlaybackMetadataActions metadataActions, @NotNull RadioPlaybackArtworkActions artworkActions, @NotNull RadioPlaybackTransportActions transportActions, @NotNull RadioPlaybackSurfaceActions surfaceActions, @NotNull Runnable onServiceConnected) {
        this.state = state;
        this.metadataActions = metadataActions;
        this.artworkActions = artworkActions;
        this.transportActions = transportActions;
        this.surfaceActions = surfaceActions;
        this.onServiceConnected = onServiceConnected;
        this.bufferingFeedbackCoordinator = new RadioBufferingFeedbackCoordinator(state.getIdentity().getHandler());
    }

    public RadioPlaybackServiceFragmentController(@NotNull RadioPlaybackServiceControllerContext context) {
        this(context.getState(), context.getMetadataActions(), context.getArtworkActions(), context.getTransportActions(), context.getSurfaceActions(), context.getOnServiceConnected());
    }

    private final boolean hasActiveStreamError(RadioPlaybackService service) {
        // Any failure while querying the service counts as no stream error.
        try {
            return service != null && service.hasStreamError();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Decides whether to start waiting for buffering feedback. State 2 always waits. Otherwise, a
     * wait needs either z or a service reporting requested or active playback, and then only state
     * 1 qualifies. Example: z false and service null with state 1 gives false, while z true with
     * state 1 gives true.
     */
    private final boolean isWaitingForPlaybackFeedback(RadioPlaybackService service, boolean z, int playbackState) {
        if (playbackState == 2) {
            return true;
        }
        if (!z && (service == null || !service.isPlaybackRequestedOrPlaying())) {
            return false;
        }
        return playbackState == 1;
    }

    /**
     * State 3 counts only when playWhenReady is set, so state 3 while paused does not dismiss.
     */
    private final boolean shouldDismissBufferingFeedback(boolean playWhenReady, int playbackState) {
        return playWhenReady && playbackState == 3;
    }

    public final void cancelBufferingFeedback() {
        this.bufferingFeedbackCoordinator.forceDismiss();
    }

    /**
     * The activity is read from its provider at call time and cast without a check, so the
     * provider must supply an Activity.
     */
    public final void ensureReady() {
        RadioPlaybackServiceBindingState serviceBindingState = this.state.getBinding().getServiceBindingState();
        Activity activity = (Activity) this.state.getBinding().getActivityProvider().get();
        serviceBindingState.ensureReady(activity);
    }

    public final void handleConnected(@NotNull RadioServiceBinding binding) {
        // The sync lambda and the refreshForegroundEntry reference let the coordinator run them
        // mid-sequence against this controller's current state. markTransportPlayPending serves as
        // the start-pending-playback step.
        RadioPlaybackServiceConnectionCoordinator.handleConnected(binding, this.state.getBinding().getServiceBindingState(), this.state.getIdentity().getPlayerStateListener(), this.metadataActions.getAttachMetadataListener(), this.metadataActions.getRefreshCurrentSong(), () -> syncPlaybackStateFromService(), this::refreshForegroundEntry, this.metadataActions.getConsumePendingSharedRadioRequest(), this.state.getPlayback().getPlaybackCallbackState(), this.transportActions.getState().getMarkTransportPlayPending());
        this.onServiceConnected.run();
    }

    public final void handleDisconnected() {
        RadioPlaybackServiceConnectionCoordinator.handleDisconnected(this.state.getBinding().getServiceBindingState());
    }

    public final void onStateChanged(boolean playWhenReady, int playbackState) {
        // If the fragment is not added or its view is detached, feedback is cancelled and the
        // event is dropped before the callback state is updated, so that state keeps its previous
        // values.
        if (!this.state.getGates().getFragmentAdded().get() || !this.state.getGates().getViewAttached().get()) {
            this.bufferingFeedbackCoordinator.cancel();
            return;
        }
        // Stored before the feedback and UI steps run.
        this.state.getPlayback().getPlaybackCallbackState().update(playWhenReady, playbackState);
        RadioPlaybackService service = (RadioPlaybackService) this.state.getBinding().getServiceProvider().get();
        // The feedback choices are exclusive and ordered: ready-and-playing dismisses, a stream
        // error cancels, and a waiting state starts a wait. If none applies, the current feedback
        // is left as it is. Example: playWhenReady true with state 3 dismisses even when the
        // service reports an error.
        if (shouldDismissBufferingFeedback(playWhenReady, playbackState)) {
            this.bufferingFeedbackCoordinator.dismiss();
        } else if (hasActiveStreamError(service)) {
            this.bufferingFeedbackCoordinator.cancel();
        } else if (isWaitingForPlaybackFeedback(service, playWhenReady, playbackState)) {
            // The readiness check is passed as a lambda, so the gates and presenter are read each
            // time the coordinator invokes it rather than fixed now.
            this.bufferingFeedbackCoordinator.onActiveWaitChanged(true, () -> isReadyForBufferingFeedback(this), this.surfaceActions.getDialog().getShowBufferingFeedback());
        }
        String str = this.state.getIdentity().getTag();
        boolean valueOrDefault = this.state.getGates().getPlayPendingActive().get();
        boolean valueOrDefault2 = this.state.getPlayback().getTransportInteractionState().isLoading();
        String invoke = this.state.getStation().getStationLabelProvider().get();
        // Queue navigation flags fall back to false when no service is bound. The other inputs are
        // read from live providers at this moment, and all UI effects are delegated to the
        // coordinator.
        RadioPlaybackStateChangeCoordinator.apply(str, playWhenReady, playbackState, valueOrDefault, valueOrDefault2, invoke, service != null ? service.canPlayPrevious() : false, service != null ? service.canPlayNext() : false, this.transportActions.getState().getSetTransportPlaying(), this.transportActions.getState().getClearTransportPlayPending(), this.metadataActions.getLogRadioMeta(), this.transportActions.getState().getSetTransportLoading(), this.metadataActions.getRefreshCurrentSong(), this.transportActions.getUi().getResetVisualizerSpectrum(), this.transportActions.getUi().getSetMiniPlayLoading(), this.transportActions.getUi().getSetDialogLoading(), this.transportActions.getUi().getSetMiniPlayPause(), this.transportActions.getAudio().getPauseLocalPlayback(), this.surfaceActions.getDialog().getRefreshDialog(), this.surfaceActions.getDialog().getScheduleDialogEffects(), this.surfaceActions.getDialog().getUpdateQueueButtons(), this.surfaceActions.getChrome().getNotifyTabsPlaybackChanged(), this.surfaceActions.getChrome().getUpdateVisualizerPlaybackState(), this.surfaceActions.getChrome().getUpdateEngagementPromoVisibility(), this.surfaceActions.getChrome().getMaybeShowRatePrompt());
    }

    /**
     * Needs both gates true and the presenter's own permission; any false value blocks showing the
     * feedback.
     */
    private static final boolean isReadyForBufferingFeedback(RadioPlaybackServiceFragmentController radioPlaybackServiceFragmentController) {
        return radioPlaybackServiceFragmentController.state.getGates().getFragmentAdded().get() && radioPlaybackServiceFragmentController.state.getGates().getViewAttached().get() && RadioBufferingFeedbackPresenter.canShowBufferingFeedback();
    }

    public final void prepareServiceAndPlayer() {
        this.state.getBinding().getServiceBindingState().prepare(this);
    }

    /**
     * Every input, including the current service and station id, is read at call time. The station
     * id provider is also passed as an object alongside its current value.
     */
    public final void refreshForegroundEntry(@NotNull String reason) {
        RadioNowPlayingForegroundEntryCoordinator.refresh(this.state.getIdentity().getTag(), reason, (RadioPlaybackService) this.state.getBinding().getServiceProvider().get(), this.state.getStation().getActiveStationIdProvider().currentStationId(), this.state.getGates().getDialogShowing().get(), this.state.getIdentity().getHandler(), this.metadataActions.getRefreshCurrentSong(), this.surfaceActions.getDialog().getRefreshDialog(), this.artworkActions.getForceArtworkRefresh(), this.state.getStation().getActiveStationIdProvider(), this.artworkActions.getRefreshServiceArtwork());
    }

    /**
     * Teardown order: feedback is cancelled, then metadata attach is blocked before the listener
     * is detached. Next, a bound service has its player state listener set to null. Only then is
     * the binding state released with the caller's clearBinder choice.
     */
    public final void release(boolean clearBinder) {
        this.bufferingFeedbackCoordinator.cancel();
        this.state.getPlayback().getMetadataListenerState().blockAttach();
        this.metadataActions.getDetachMetadataListener().run();
        RadioPlaybackService service = (RadioPlaybackService) this.state.getBinding().getServiceProvider().get();
        if (service != null) {
            service.setOnChangePlayerStateListener(null);
        }
        this.state.getBinding().getServiceBindingState().release(clearBinder);
    }

    /**
     * Writes service fields into the callback state. Unlike syncPlaybackStateFromService, it
     * passes no onStateChanged callback.
     */
    public final void syncPlaybackStateFieldsFromService() {
        RadioPlaybackStateSyncer.syncFieldsFromService(this.state.getIdentity().getTag(), (RadioPlaybackService) this.state.getBinding().getServiceProvider().get(), this.state.getPlayback().getPlaybackCallbackState());
    }

    /**
     * Passes onStateChanged as the callback, so a sync goes through the same gates, feedback and
     * UI steps as a live player event.
     */
    public final void syncPlaybackStateFromService() {
        RadioPlaybackStateSyncer.syncFromService(this.state.getIdentity().getTag(), (RadioPlaybackService) this.state.getBinding().getServiceProvider().get(), this::onStateChanged);
    }
}
