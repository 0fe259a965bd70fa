/*
 * Turns each fragment lifecycle phase into one call on a coordinator. The resume, start, pause,
 * stop, destroy-view and destroy phases each take the state objects and actions they need from
 * four groups: state, playback, UI and cleanup. The controller holds no data of its own; mutable
 * data lives in the shared state context. That is how one phase undoes another, for example
 * metadata listener attachment is allowed at start and blocked at stop. It also has small step
 * methods for the fragment's view-building path, each running one or two actions, and forwards
 * save-state and options-menu calls to the host's callback objects.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import org.jetbrains.annotations.NotNull;


/** Routes {@link RadioFragment} lifecycle callbacks. */
public final class RadioFragmentLifecycleController {

    private final RadioFragment host;
    private final RadioLifecycleStateContext state;
    private final RadioLifecyclePlaybackActions playbackActions;
    private final RadioLifecycleUiActions uiActions;
    private final RadioLifecycleCleanupActions cleanupActions;

    public RadioFragmentLifecycleController(@NotNull RadioFragment host,
                                            @NotNull RadioLifecycleStateContext state,
                                            @NotNull RadioLifecyclePlaybackActions playbackActions,
                                            @NotNull RadioLifecycleUiActions uiActions,
                                            @NotNull RadioLifecycleCleanupActions cleanupActions) {
        this.host = host;
        this.state = state;
        this.playbackActions = playbackActions;
        this.uiActions = uiActions;
        this.cleanupActions = cleanupActions;
    }

    public final void afterResume() {
        // Every piece of resume work goes to RadioResumeCoordinator as its own argument, and the
        // coordinator decides order and conditions. The service-missing check is passed as a
        // lambda, so it is evaluated each time the coordinator asks rather than once here.
        RadioResumeCoordinator.afterSuper(host, host.getParentFragment(),
            state.getIdentity().getTag(),
            state.getInteraction().getMetadataListenerState(),
            state.getInteraction().getEngagementPromoState(),
            uiActions.getHost().getEnableOptionsMenu(),
            uiActions.getToolbar().getBindToolbarAsActionBar(),
            state.getInteraction().getToolbarActionState(),
            uiActions.getToolbar().getResolveToolbarMenuColor(),
            uiActions.getToolbar().getApplyCustomToolbarActionTint(),
            uiActions.getPager().getSyncRadioTabVisibility(),
            state.getInteraction().getReactiveSubscriptions(),
            uiActions.getSubscriptions().getSubscribeThemeChanges(),
            uiActions.getSubscriptions().getSubscribeSleepTimerStrip(),
            uiActions.getSubscriptions().getRegisterVisualizerPreferenceListener(),
            uiActions.getVisual().getSyncVisualizerPrefs(),
            uiActions.getVisual().getRequestThemeBackgroundApply(),
            playbackActions.getMiniPlayer().getRefreshCurrentSong(),
            playbackActions.getMiniPlayer().getAttachMetadataListener(),
            playbackActions.getMiniPlayer().getSyncPlaybackStateFromService(),
            playbackActions.getMiniPlayer().getSyncPlayPauseFromServiceOnResume(),
            () -> isRadioServiceMissing(this),
            playbackActions.getService().getPrepareServiceAndPlayer(),
            playbackActions.getService().getEnsurePlaybackServiceReady(),
            playbackActions.getNowPlaying().getConsumePendingSharedRadioRequest(),
            uiActions.getVisual().getHideVisualizerForLifecycle(),
            uiActions.getPager().getUpdateTabContentPadding(),
            state.getPager().getPagerTabState(),
            uiActions.getPager().getResolveLogicalTabForPagerPosition(),
            uiActions.getPager().getFocusRadioSection(),
            uiActions.getVisual().getUpdateEngagementPromoVisibility(),
            uiActions.getVisual().getUpdateVisualizerAnchor(),
            uiActions.getPager().getScheduleBottomInsetRefreshPasses(),
            uiActions.getVisual().getRefreshForegroundEntry()
        );
    }

    /**
     * True when the provider yields no service at this moment. The provider is read fresh on every
     * call.
     */
    private static boolean isRadioServiceMissing(RadioFragmentLifecycleController fragmentLifecycleController) {
        return fragmentLifecycleController.state.getServices().getRadioServiceProvider().get() == null;
    }

    /**
     * The service is read at call time and may be null, in which case the coordinator skips
     * listener registration and the state sync. The host fragment itself is passed as the
     * player-state listener.
     */
    public final void afterStart() {
        RadioFragmentLifecycleCoordinator.afterStart(state.getIdentity().getTag(),
            state.getInteraction().getMetadataListenerState(),
            uiActions.getHost().getRegisterNowPlayingRequestHost(),
            state.getServices().getRadioServiceProvider().get(),
            host,
            playbackActions.getMiniPlayer().getSyncPlaybackStateFromService(),
            playbackActions.getNowPlaying().getRefreshNowPlayingDialog(),
            playbackActions.getNowPlaying().getScheduleNowPlayingEffects(),
            state.getIdentity().getHandler(),
            uiActions.getHost().getConsumeSharedNowPlayingDialogRequest()
        );
    }

    /**
     * Runs after the superclass pause and gives the coordinator the reactive subscriptions and the
     * metadata detach action.
     */
    public final void afterPause() {
        RadioPauseCoordinator.afterSuper(state.getIdentity().getTag(),
            state.getInteraction().getReactiveSubscriptions(),
            cleanupActions.getServices().getDetachMetadataListener()
        );
    }

    /**
     * Blocks metadata attachment and detaches the listener before the superclass stop.
     */
    public final void beforeStop() {
        RadioFragmentLifecycleCoordinator.beforeStop(state.getInteraction().getMetadataListenerState(),
            state.getInteraction().getEngagementPromoState(),
            cleanupActions.getHost().getUnregisterNowPlayingRequestHost(),
            cleanupActions.getServices().getDetachMetadataListener()
        );
    }

    /**
     * Clears the player-state listener set in afterStart, but only if the provider has a service
     * now.
     */
    public final void afterStop() {
        RadioFragmentLifecycleCoordinator.afterStop(state.getServices().getRadioServiceProvider().get());
    }

    /**
     * The pager is taken from the pager host state here and passed along with that state and the
     * tab state. This lets the coordinator tear down the pager, dialogs, handler work and every
     * surface state before the superclass destroys the view.
     */
    public final void beforeDestroyView() {
        ViewPager2 vpRadioTabPages = state.getPager().getPagerHostState().getViewPager();
        RadioDestroyViewCoordinator.cleanupBeforeSuper(
            state.getIdentity().getTag(),
            state.getIdentity().getNavTag(),
            state.getIdentity().getFragmentInstanceId(),
            vpRadioTabPages,
            state.getInteraction().getMetadataListenerState(),
            state.getPager().getPagerHostState(),
            state.getPager().getPagerTabState(),
            state.getPager().getPagerCallback(),
            cleanupActions.getServices().getDetachMetadataListener(),
            state.getServices().getRadioServiceProvider().get(),
            cleanupActions.getUi().getDismissCurrentDialog(),
            state.getIdentity().getHandler(),
            state.getPager().getLibraryTabRebindScheduler(),
            state.getInteraction().getEngagementPromoState(),
            state.getSurface().getAppBarState(),
            state.getInteraction().getToolbarActionState(),
            state.getSurface().getFixedShortcutState(),
            state.getSurface().getMiniPlayerViewState(),
            state.getSurface().getThemeSurfaceState(),
            state.getSurface().getThemeStudioState()
        );
    }

    /**
     * The pager is read from host state at this moment. The coordinator unregisters the page
     * callback only when the pager is non-null.
     */
    public final void beforeDestroy() {
        RadioFragmentLifecycleCoordinator.beforeDestroy(state.getInteraction().getMetadataListenerState(),
            state.getPager().getPagerHostState().getViewPager(),
            state.getPager().getPagerCallback(),
            state.getPager().getPagerTabState(),
            cleanupActions.getServices().getDetachMetadataListener(),
            cleanupActions.getServices().getReleasePlaybackBinding(),
            cleanupActions.getServices().getUnbindLocalService(),
            cleanupActions.getUi().getCancelDialogEffects()
        );
    }

    /**
     * Runs before the superclass pause: the metadata state, theme studio close, preference
     * listener removal, promo state and visualizer hiding go to the pause coordinator.
     */
    public final void beforePause() {

        RadioPauseCoordinator.beforeSuper(state.getInteraction().getMetadataListenerState(),
            cleanupActions.getUi().getCloseThemeStudio(),
            cleanupActions.getUi().getUnregisterVisualizerPreferenceListener(),
            state.getInteraction().getEngagementPromoState(),
            uiActions.getVisual().getHideVisualizerForLifecycle()
            );
    }

    /**
     * Convenience constructor that takes all five dependencies from a context bundle.
     */
    public RadioFragmentLifecycleController(@NotNull RadioFragmentLifecycleControllerContext context) {
        this(context.getHost(), context.getState(), context.getPlaybackActions(), context.getUiActions(),
            context.getCleanupActions());
    }

    // The steps of the view-building path in RadioFragmentBaseLegacy.

    /** Looks the mini player's views up in the new root. */
    public final void bindConfigurationCacheAndSeedUi(@NotNull View root) {
        state.getSurface().getMiniPlayerViewState().bind(root);
    }

    /** Shows the service's current station and play state on the new views. */
    public final void restorePersistedStateAndUi(Bundle savedInstanceState) {
        // Play/pause is synced before the song refresh, the same order onViewCreated uses.
        // savedInstanceState is not read.
        playbackActions.getMiniPlayer().getSyncPlayPauseFromServiceOnResume().run();
        playbackActions.getMiniPlayer().getRefreshCurrentSong().run();
    }

    /**
     * Delegates entirely to restorePersistedStateAndUi; there is no other setup step.
     */
    public final void setUpUi(Bundle savedInstanceState) {
        restorePersistedStateAndUi(savedInstanceState);
    }

    /** Registers the back-press callback for the view's lifetime, as onViewCreated does. */
    public final void attachBackPressHandler() {
        BackPressCallbacks.register(host, host.getViewLifecycleOwner(), host::consumeBackPress);
    }

    /**
     * Posts the attach to the handler so it runs on a later loop pass rather than now. The reason
     * argument is not used, and each call posts another attach.
     */
    public final void scheduleBackPressedCallbackSync(String reason) {
        state.getIdentity().getHandler().post(this::attachBackPressHandler);
    }

    public final void saveInstanceState(@NotNull Bundle outState) {
        // Forwards to the host's callback object instead of saving anything here.
        host.radioFragmentHostCallbacks().onSaveInstanceState(outState);
    }

    public final void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        host.radioToolbarHostMenuCallbacks().onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both applyThemeIfPending and refreshThemeSync run the same theme background request. Neither
     * checks for a pending state first.
     */
    public final void applyThemeIfPending() {
        uiActions.getVisual().getRequestThemeBackgroundApply().run();
    }

    public final void refreshThemeSync() {
        uiActions.getVisual().getRequestThemeBackgroundApply().run();
    }

    /**
     * Registers the now-playing request host, the same action afterStart passes to its
     * coordinator.
     */
    public final void bindHost() {
        uiActions.getHost().getRegisterNowPlayingRequestHost().run();
    }

    public final void bindForegroundInfrastructure() {
        uiActions.getVisual().getRefreshForegroundEntry().run();
    }

    /**
     * Only syncs play/pause from the service; unlike restorePersistedStateAndUi, it does not
     * refresh the song.
     */
    public final void consumePendingResumeSync() {
        playbackActions.getMiniPlayer().getSyncPlayPauseFromServiceOnResume().run();
    }

    /**
     * Dismisses whatever dialog is current, using the same action the destroy-view cleanup uses.
     */
    public final void dismiss() {
        cleanupActions.getUi().getDismissCurrentDialog().run();
    }

    /**
     * Identical to beforePause and runs the full pre-pause cleanup, so calling both repeats that
     * work.
     */
    public final void pausePlaybackUi() {
        beforePause();
    }
}
