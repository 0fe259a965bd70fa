/*
 * Drives mini player navigation, browse context opening, playback context sync and queue button
 * refresh for the radio queue by forwarding state and callbacks to static coordinators. The
 * constructor unpacks the state context once into host, service, mini and dialog parts. Each
 * public method then reads current values or providers from those parts and passes them on.
 * Navigation dispatch gives the coordinator callbacks that re-enter this controller, and browse
 * opening adds a timeout callback, so both idle and timeout finish through endMiniNavigationUi.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniNavigationTimeoutAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerBrowseContextCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationDispatchAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioIntAction;
import com.google.android.material.tabs.TabLayout;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import unnamed.RadioPlaybackUtils;

public final class RadioQueueNavigationFragmentController {
    private final RadioQueueNavigationStateContext state;
    private final RadioQueueNavigationHostContext hostState;
    private final RadioQueueNavigationServiceContext serviceState;
    private final RadioQueueNavigationPagerActions pagerActions;
    private final RadioQueueMiniNavigationStateContext miniState;
    private final RadioQueueNavigationPlaybackActions playbackActions;
    private final RadioQueueDialogStateContext dialogState;

    /**
     * Takes the state, pager actions and playback actions from the combined controller context and
     * delegates to the three-argument constructor.
     */
    public RadioQueueNavigationFragmentController(@NotNull RadioQueueNavigationControllerContext context) {
        this(context.getState(), context.getPagerActions(), context.getPlaybackActions());
    }

    public RadioQueueNavigationFragmentController(
            @NotNull RadioQueueNavigationStateContext state,
            @NotNull RadioQueueNavigationPagerActions pagerActions,
            @NotNull RadioQueueNavigationPlaybackActions playbackActions
    ) {
        this.state = state;
        this.pagerActions = pagerActions;
        this.playbackActions = playbackActions;
        // The state context's getters return final fields, so caching its parts here yields the
        // same objects as reading through state on every call.
        this.hostState = state.getHost();
        this.serviceState = state.getService();
        this.miniState = state.getMini();
        this.dialogState = state.getDialog();
    }

    /**
     * Forwards a navigation request together with the focus-section destination and the
     * fragment-by-logical-tab lookup. New idle and dispatch callbacks are built on every call.
     * Because the dispatch callback calls this method again, a follow-up navigation from the
     * coordinator takes this same path. Both tab tags must be non-null, while the station id and
     * fallback title may be null.
     */
    public final void dispatchMiniPlayerNavigation(
            int mode,
            int targetPagerPosition,
            int targetLogicalTab,
            @NotNull String activeTabTag,
            @NotNull String targetFragmentTag,
            @Nullable String requestedStationId,
            @Nullable String fallbackTitle,
            int openLogicalTab
    ) {
        RadioQueueFragmentCoordinator.dispatchMiniNavigation(
                miniState.getNavigationController(),
                hostState.getHandler(),
                mode,
                targetPagerPosition,
                targetLogicalTab,
                activeTabTag,
                targetFragmentTag,
                requestedStationId,
                fallbackTitle,
                openLogicalTab,
                pagerActions.getDestinations().getFocusRadioSection(),
                pagerActions.getStation().getFragmentByLogicalTab(),
                miniNavigationIdleAction(),
                miniNavigationDispatchAction()
        );
    }

    /**
     * Ends mini navigation for the mode and hands the coordinator the transport-loading setter and
     * the playback-state sync runnable; the idle and timeout callbacks both land here.
     */
    public final void endMiniNavigationUi(int mode) {
        RadioQueueFragmentCoordinator.endMiniNavigation(
                miniState.getNavigationController(),
                mode,
                hostState.getHandler(),
                miniState.getMiniPlayerViewState(),
                playbackActions.getSetTransportLoading(),
                playbackActions.getSyncPlaybackState()
        );
    }

    /**
     * Calls endMiniNavigationUi with whatever mode the coordinator passes when navigation goes
     * idle.
     */
    private final RadioIntAction miniNavigationIdleAction() {
        return new RadioIntAction() {
            @Override
            public final void run(int mode) {
                endMiniNavigationUi(mode);
            }
        };
    }

    /**
     * Passes all eight navigation arguments unchanged to dispatchMiniPlayerNavigation.
     */
    private final RadioMiniPlayerNavigationDispatchAction miniNavigationDispatchAction() {
        return new RadioMiniPlayerNavigationDispatchAction() {
            @Override
            public void dispatch(
                    int mode,
                    int targetPagerPosition,
                    int targetLogicalTab,
                    @NotNull String activeTabTag,
                    @NotNull String targetFragmentTag,
                    @Nullable String requestedStationId,
                    @Nullable String fallbackTitle,
                    int openLogicalTab
            ) {
                dispatchMiniPlayerNavigation(
                        mode,
                        targetPagerPosition,
                        targetLogicalTab,
                        activeTabTag,
                        targetFragmentTag,
                        requestedStationId,
                        fallbackTitle,
                        openLogicalTab
                );
            }
        };
    }

    /**
     * Has the same effect as the idle action, ending the navigation UI for the given mode.
     */
    private final RadioMiniNavigationTimeoutAction miniNavigationTimeoutAction() {
        return new RadioMiniNavigationTimeoutAction() {
            @Override
            public void onTimeout(int mode) {
                endMiniNavigationUi(mode);
            }
        };
    }

    /**
     * The service, tabs and view pager are fetched from their providers at call time and cast to
     * TabLayout and ViewPager2, so the views present at that moment are used. The station id goes
     * in as a supplier, so it is read whenever the coordinator asks. The loading setter is wrapped
     * to fit the LoadingSetter type.
     */
    public final void openMiniPlayerBrowseContext() {
        RadioQueueNavigationChromeActions chrome = pagerActions.getChrome();
        RadioQueueNavigationDestinationActions destinations = pagerActions.getDestinations();
        RadioQueueNavigationStationActions station = pagerActions.getStation();
        RadioMiniPlayerBrowseContextCoordinator.open(
                (RadioPlaybackService) serviceState.getServiceProvider().get(),
                hostState.getGenresLogicalTab(),
                hostState.getHandler(),
                miniState.getNavigationController(),
                miniState.getMiniPlayerViewState(),
                (TabLayout) chrome.getTabsProvider().get(),
                (ViewPager2) chrome.getViewPagerProvider().get(),
                destinations.getOpenHome(),
                destinations.getOpenFavorites(),
                chrome.getResolvePagerPositionForLogicalTab(),
                station.getCurrentActiveStationId(),
                playbackActions.getSetStripSubtitle(),
                new RadioQueueLoadingSetterDelegate(playbackActions.getSetTransportLoading()),
                miniNavigationTimeoutAction(),
                miniNavigationDispatchAction()
        );
    }

    /**
     * Returns the coordinator's result. The current page's fragment is resolved by pager position
     * rather than by logical tab, and the host's context tag is attached.
     */
    public final boolean syncContextForTransportFromUi() {
        return RadioQueueFragmentCoordinator.syncContextForTransportFromUi(
                (RadioPlaybackService) serviceState.getServiceProvider().get(),
                (ViewPager2) pagerActions.getChrome().getViewPagerProvider().get(),
                pagerActions.getStation().getFragmentByPagerPosition(),
                hostState.getContextTag()
        );
    }

    /**
     * Pushes the station list, start index and current station metadata into the service under the
     * host context tag. Among the strings, only title must be non-null.
     */
    public final void syncContextFromNavigation(
            @NotNull List<? extends Station> stations,
            int startIndex,
            @NotNull String title,
            @Nullable String country,
            @Nullable String language,
            @Nullable String genre,
            @Nullable String streamUrl,
            @Nullable String stationId,
            @Nullable String imageUrl,
            @Nullable String subtitle,
            @Nullable String bitrate,
            @Nullable String codec
    ) {
        RadioQueueFragmentCoordinator.syncContextFromNavigation(
                (RadioPlaybackService) serviceState.getServiceProvider().get(),
                stations,
                startIndex,
                title,
                country,
                language,
                genre,
                streamUrl,
                stationId,
                imageUrl,
                subtitle,
                bitrate,
                codec,
                hostState.getContextTag()
        );
    }

    /**
     * Combines the two flags with values sampled now: podcast mode, whether the current station is
     * a favourite, and the radio loading flag. A later change to any of these needs another call.
     * The podcast controls updater is passed as a runnable for the coordinator to run.
     */
    public final void updateQueueButtons(boolean hasPrevious, boolean hasNext) {
        RadioQueueFragmentCoordinator.updateQueueButtons(
                hostState.getHost(),
                miniState.getMiniPlayerViewState(),
                dialogState.getDialogLifecycleState(),
                dialogState.getRecordingRepeatController(),
                dialogState.getDialogStyleState(),
                hasPrevious,
                hasNext,
                playbackActions.getSharedMiniPodcastMode().get(),
                RadioPlaybackUtils.isCurrentStationFavorite(),
                playbackActions.getRadioLoadingState().get(),
                playbackActions.getUpdateSharedMiniPodcastControls()
        );
    }
}
