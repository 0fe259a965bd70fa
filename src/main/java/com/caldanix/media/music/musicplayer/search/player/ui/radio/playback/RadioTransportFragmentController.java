/*
 * Connects the radio transport controls, meaning the mini player and the now-playing dialog
 * play/pause buttons and loading indicators, to the playback service. Live inputs come through
 * `RadioTransportProviders` at each call: the service, whether the host is added, and whether
 * podcast or audiobook playback is current. Mutable state is kept in the shared
 * `RadioTransportPlaybackStateContext`. Decisions go to static resolvers, and drawing goes through
 * `RadioTransportUiFragmentCoordinator`. Clicks must pass `acceptClick`, which also moves the
 * debounce timestamp, so it should be called once per click. A loading change made with
 * `setTransportLoading` reaches both the mini player and the dialog.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.view.View;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import com.privelor.jukebox.RadioPlaybackService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.fragment.app.Fragment;
import unnamed.RadioPlaybackUtils;

public final class RadioTransportFragmentController {
    private final Fragment host;
    private final String tag;
    private final RadioTransportUiStateContext uiState;
    private final RadioTransportPlaybackStateContext playbackState;
    private final RadioTransportProviders providers;
    private final RadioTransportActions actions;

    /**
     * Convenience constructor that unpacks a context bundle into the four state and provider
     * objects. The bundle itself must be non-null because its getters are called at once.
     */
    public RadioTransportFragmentController(
            Fragment fragment,
            String tag,
            RadioTransportControllerContext context
    ) {
        this(
                fragment,
                tag,
                context.getUiState(),
                context.getPlaybackState(),
                context.getProviders(),
                context.getActions()
        );
    }

    public RadioTransportFragmentController(
            @NonNull Fragment host,
            @NonNull String tag,
            @NonNull RadioTransportUiStateContext uiState,
            @NonNull RadioTransportPlaybackStateContext playbackState,
            @NonNull RadioTransportProviders providers,
            @NonNull RadioTransportActions actions
    ) {
        this.host = host;
        this.tag = tag;
        this.uiState = uiState;
        this.playbackState = playbackState;
        this.providers = providers;
        this.actions = actions;
    }

    /**
     * The host-added flag, the current loading flag and whether the service is requested or
     * playing are all read fresh. An accepted click records its time, so a second call within 350
     * ms is rejected. For example, accepted at 1000 ms, a call at 1200 ms returns false.
     */
    public boolean acceptClick() {
        return playbackState.getInteractionState().acceptClick(
                providers.getHostAdded().getAsBoolean(),
                playbackState.getInteractionState().isLoading(),
                canCancelTransportRequest()
        );
    }

    /**
     * Combines the service, the last callback's playWhenReady and playback state, and the local
     * loading flag. Unlike the two resolvers below, it ignores the podcast/audiobook flag.
     */
    public boolean isLoadingState() {
        return RadioPlaybackUiStateResolver.isLoadingState(
                providers.getServiceProvider().get(),
                playbackState.getPlaybackCallbackState().getPlayWhenReady(),
                playbackState.getPlaybackCallbackState().getPlaybackState(),
                playbackState.getInteractionState().isLoading()
        );
    }

    /**
     * True only while radio playback is active and local playback is not the primary source.
     */
    public boolean shouldRunNowPlayingEffects() {
        return isPlaybackActive() && !PlaybackSourceResolver.isLocalPlaybackPrimaryActive();
    }

    /**
     * Loading driven by prev/next navigation never counts as cancellable here, even when the
     * service is requested or playing.
     */
    public boolean isCancellableLoading() {
        return isLoadingState()
                && canCancelTransportRequest()
                && !playbackState.getInteractionState().isNavigationLoading();
    }

    /**
     * An unbound service, where the supplier returns null, yields false, so no request can be
     * cancelled.
     */
    public boolean canCancelTransportRequest() {
        RadioPlaybackService playbackService = providers.getServiceProvider().get();
        return playbackService != null && playbackService.isPlaybackRequestedOrPlaying();
    }

    /**
     * Also clears a pending mark whose 15-second window has passed.
     */
    public boolean isPlayPendingActive() {
        return playbackState.getInteractionState().isPlayPendingActive();
    }

    public void clearPlayPending() {
        playbackState.getInteractionState().clearPlayPending();
    }

    public void markPlayPending() {
        playbackState.getInteractionState().markPlayPending();
        // Turns on loading in both the mini player and the dialog, so the user sees the pending
        // play.
        setTransportLoading(true);
    }

    public void setNavigationLoading(
            @NonNull RadioDialogTransportDirection direction,
            boolean loading
    ) {
        // The direction is set before the loading flag. That way `setDialogLoading` receives it,
        // and `isCancellableLoading` sees navigation loading and reports false.
        playbackState.getInteractionState().setNavigationLoading(direction, loading);
        setTransportLoading(loading);
    }

    public RadioDialogTransportDirection navigationLoadingDirection() {
        return playbackState.getInteractionState().navigationLoadingDirection();
    }

    /**
     * Uses the podcast/audiobook flag instead of the local loading flag. This is the value shown
     * on play/pause buttons.
     */
    public boolean resolveIsPlayingForUi() {
        return RadioPlaybackUiStateResolver.resolveIsPlayingForUi(
                providers.getServiceProvider().get(),
                playbackState.getPlaybackCallbackState().getPlayWhenReady(),
                playbackState.getPlaybackCallbackState().getPlaybackState(),
                providers.getCurrentPodcastOrAudiobookPlayback().getAsBoolean()
        );
    }

    public boolean isPlaybackActive() {
        return RadioPlaybackUiStateResolver.isPlaybackActive(
                providers.getServiceProvider().get(),
                playbackState.getPlaybackCallbackState().getPlayWhenReady(),
                playbackState.getPlaybackCallbackState().getPlaybackState(),
                providers.getCurrentPodcastOrAudiobookPlayback().getAsBoolean()
        );
    }

    /**
     * The source label and a fresh service reference are passed to the syncer, which writes into
     * the shared callback state.
     */
    public void syncFieldsFromService(@NonNull String source) {
        RadioPlaybackStateSyncer.syncFieldsFromService(
                source,
                providers.getServiceProvider().get(),
                playbackState.getPlaybackCallbackState()
        );
    }

    /**
     * Clicks rejected by debounce or loading rules do nothing. Otherwise the executor gets the
     * service as read at this moment, plus callbacks. The callbacks can restore a shared snapshot,
     * mark a play pending, clear the shared-mini origin, update loading and play/pause views, and
     * record a play deferred until the service binds.
     */
    public void playPause(View miniPlayer) {
        if (!acceptClick()) {
            return;
        }

        // The service may be null here; the prepare and ensure-ready actions are passed along for
        // that path.
        RadioPlayPauseActionExecutor.execute(
                tag,
                providers.getServiceProvider().get(),
                miniPlayer,
                this::restoreSharedRadioSnapshotFromPodcastIfNeeded,
                () -> markPlayPending(),
                () -> {
                    playbackState.getSharedMiniDialogState().clearOpenedFromSharedMini();
                    actions.getClearPendingMiniStation().run();
                },
                this::setTransportLoading,
                this::setMiniPlayPause,
                this::setDialogPlayPause,
                pending -> playbackState.getPlaybackCallbackState().setPendingPlayRequestAfterBind(pending),
                actions.getPrepareServiceAndPlayer(),
                actions.getEnsureServiceReady()
        );
    }

    /**
     * Passes the opened-from-shared-mini flag, the global playback-active flag and the snapshot
     * provider to the restorer. Any exception it throws propagates to the executor.
     */
    private boolean restoreSharedRadioSnapshotFromPodcastIfNeeded(View miniPlayer) throws Exception {
        return RadioSharedRadioPlaybackRestorer.restoreFromPodcastMiniIfNeeded(
                host.getContext(),
                providers.getServiceProvider().get(),
                miniPlayer,
                R.id.radio_now_playing_action_play_pause,
                playbackState.getSharedMiniDialogState().getOpenedFromSharedMini(),
                RadioPlaybackUtils.isPlaybackActive(),
                providers.getSnapshotProvider(),
                () -> {
                    playbackState.getSharedMiniDialogState().clearOpenedFromSharedMini();
                    actions.getClearPendingMiniStation().run();
                },
                () -> setTransportLoading(true)
        );
    }

    /**
     * Leaves both surfaces idle and showing "not playing". `setTransportLoading(false)` also
     * clears the navigation direction.
     */
    public void resetTransportUiState() {
        setTransportLoading(false);
        setMiniLoading(false);
        setDialogLoading(false);
        setMiniPlayPause(false);
        setDialogPlayPause(false);
    }

    public void setTransportLoading(boolean loading) {
        // The interaction flag is updated before the views. The mini and dialog setters call
        // `isCancellableLoading` and `isLoadingState`, which read that flag.
        RadioTransportUiFragmentCoordinator.setTransportLoading(
                playbackState.getInteractionState(),
                loading,
                this::setMiniLoading,
                this::setDialogLoading
        );
    }

    public void setMiniLoading(boolean loading) {
        RadioTransportUiFragmentCoordinator.setMiniLoading(
                uiState.getMiniPlayerViewState(),
                loading,
                loading && isCancellableLoading()
        );
    }

    public void setDialogLoading(boolean loading) {
        RadioTransportUiFragmentCoordinator.setDialogLoading(
                host,
                uiState.getDialogLifecycleState(),
                uiState.getRecordingRepeatController(),
                uiState.getDialogStyleState(),
                loading,
                loading && isCancellableLoading(),
                isLoadingState(),
                playbackState.getInteractionState().navigationLoadingDirection()
        );
    }

    public void setMiniPlayPause(boolean playing) {
        RadioTransportUiFragmentCoordinator.setMiniPlayPause(
                uiState.getMiniPlayerViewState(),
                playing
        );
    }

    public void setDialogPlayPause(boolean playing) {
        RadioTransportUiFragmentCoordinator.setDialogPlayPause(
                uiState.getDialogLifecycleState(),
                playing
        );
    }

}
