/*
 * Wires a freshly inflated radio view to the fragment's long-lived state and action objects in a
 * fixed order. bind first unpacks the state context and action bundles into locals and logs the
 * creation, then binds the root view into the state holders so later steps can read the toolbar,
 * ViewPager2, shortcuts and mini player views from them. After that it sets up the toolbar, mini
 * player, engagement promo, bottom overlay and pager, applies title, layout mode, playback
 * preparation, theme background and insets, and finally pads the pager content and may start a
 * background cache warm. It returns the ViewPager2 taken from the pager host state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.audio.RadioAudioVolumeSetup;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoViewSetup;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerSetupBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioBottomOverlayLayoutBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerContentPaddingState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerSetupBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioRootLayoutLogger;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioRootViewStateBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarSetupBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.concurrent.ExecutorService;

import unnamed.BackgroundTask;
import unnamed.FontLoader;
import androidx.fragment.app.FragmentActivity;
import unnamed.LogMessageBuilder;
import unnamed.RadioCacheWarmer;
import unnamed.SettingsManager;

/**
 * Holds no state; all work happens in the static bind method, and everything it touches lives in
 * the objects passed to it.
 */
public final class RadioCreateViewCoordinator {
    /**
     * Single instance, kept single by the private constructor.
     */
    @NonNull
    public static final RadioCreateViewCoordinator INSTANCE = new RadioCreateViewCoordinator();

    private RadioCreateViewCoordinator() {
    }

    /**
     * Expects a fragment attached to an activity, since requireContext and requireActivity throw
     * IllegalStateException otherwise. savedInstanceState is a flag rather than a Bundle, and bind
     * only writes it to the creation log.
     */
    public static final ViewPager2 bind(
            View view,
            final RadioFragment fragment,
            @NonNull RadioViewStateContext stateContext,
            @NonNull RadioViewActions actions,
            boolean savedInstanceState) {
            final android.content.Context appContext = fragment.requireContext();
            final FragmentActivity act = fragment.requireActivity();
            // Each context and action getter is called once up front, and the locals hold those
            // sub-objects for the rest of the method.
            final RadioViewIdentityContext identityContext = stateContext.getIdentity();
            final RadioViewPagerStateContext pagerContext = stateContext.getPager();
            final RadioViewChromeStateContext chromeContext = stateContext.getChrome();
            final RadioViewContentStateContext contentContext = stateContext.getContent();
            final RadioViewConfigContext configContext = stateContext.getConfig();
            final RadioViewToolbarActions toolbarActions = actions.getToolbar();
            final RadioViewToolbarMenuActions toolbarMenuActions = toolbarActions.getMenu();
            final RadioViewToolbarChromeActions toolbarChromeActions = toolbarActions.getChrome();
            final RadioViewMiniPlayerActions miniPlayerActions = actions.getMiniPlayer();
            final RadioViewMiniPlayerChromeActions miniPlayerChromeActions = miniPlayerActions.getChrome();
            final RadioViewMiniPlayerTransportActions miniPlayerTransportActions = miniPlayerActions.getTransport();
            final RadioViewPagerActions pagerActions = actions.getPager();
            final RadioViewPagerContentActions pagerContentActions = pagerActions.getContent();
            final RadioViewPagerNavigationActions pagerNavigationActions = pagerActions.getNavigation();
            final RadioViewPagerSetupActions pagerSetupActions = pagerActions.getSetup();
            final RadioViewSetupActions setupActions = actions.getSetup();
            final RadioViewPlaybackActions playbackActions = actions.getPlayback();
            // viewTag goes to the toolbar binder and the theme background log line; navTag goes to
            // the lifecycle log and the pager binder.
            final String viewTag = identityContext.getTag();
            final String navTag = identityContext.getNavTag();
            // The pinned tab supplier and the embedded flag are evaluated once, at this call, and
            // feed only the lifecycle log line below.
            final int resolvedPinnedLogicalTab = configContext.getResolvePinnedLogicalTab().getAsInt();
            final boolean embeddedSingleTabModeInView = configContext.getEmbeddedSingleTabMode().get();
            final RadioPagerHostState pagerHostState = pagerContext.getPagerHostState();
            final RadioAppBarState appBarState = chromeContext.getAppBarState();
            final RadioToolbarActionState toolbarActionState = chromeContext.getToolbarActionState();
            final RadioFixedShortcutState fixedShortcutState = chromeContext.getFixedShortcutState();
            final RadioThemeSurfaceState themeSurfaceState = chromeContext.getThemeSurfaceState();
            final RadioThemeStudioState themeStudioState = chromeContext.getThemeStudioState();
            final RadioVisualizerState visualizerState = contentContext.getVisualizerState();
            final RadioLibraryTabState libraryTabState = pagerContext.getLibraryTabState();
            final RadioMiniPlayerViewState miniPlayerViewState = contentContext.getMiniPlayerViewState();
            final RadioEngagementPromoState engagementPromoState = contentContext.getEngagementPromoState();
            final RadioMetadataState metadataState = contentContext.getMetadataState();
            final RadioPagerTabState pagerTabState = pagerContext.getPagerTabState();
            final RadioPagerContentPaddingState pagerContentPaddingState = pagerContext.getPagerPaddingState();
            // The hex identity hash tells view instances apart across repeated creations; the
            // destroy coordinator logs its ViewPager2 in the same form.
            AppLog.d(navTag, LogMessageBuilder.buildFiveStrings(
                    "RADIO_HOST_LIFECYCLE event=onCreateView fragment=", identityContext.getFragmentInstanceId(),
                    " view=", Integer.toHexString(System.identityHashCode(view)),
                    " pinnedLogical=").append(resolvedPinnedLogicalTab).append(" embedded=")
                    .append(embeddedSingleTabModeInView).append(" saved=").append(savedInstanceState).toString());

            // Theme studio views are bound before the root binder runs and before the theme studio
            // host setup further down.
            RadioThemeStudioHostCoordinator.bindViews(view, themeStudioState);

            // Fills the pager, app bar, toolbar, shortcut and theme surface states from this view;
            // the getters used below, starting with the ViewPager2 on the next line, read these
            // states only after this call.
            RadioRootViewStateBinder.bind(
                    view,
                    pagerHostState,
                    appBarState,
                    toolbarActionState,
                    fixedShortcutState,
                    themeSurfaceState);
            // Read once after root binding; this same reference is passed to the pager binder and
            // the layout logger, and returned.
            final ViewPager2 vp = pagerHostState.getViewPager();
            // Hands the toolbar's four action views, the three fixed shortcuts and the menu
            // callbacks to the toolbar binder in one call.
            RadioToolbarSetupBinder.bind(
                    fragment,
                    toolbarActionState.getToolbar(),
                    toolbarActionState.getSavedAction(),
                    toolbarActionState.getSearchAction(),
                    toolbarActionState.getSkinAction(),
                    toolbarActionState.getMoreAction(),
                    fixedShortcutState.getSearch(),
                    fixedShortcutState.getBrowse(),
                    fixedShortcutState.getSaved(),
                    viewTag,
                    toolbarMenuActions.getDescribeToolbarAction(),
                    toolbarMenuActions.getOpenSearch(),
                    toolbarMenuActions.getShowTopActionPaywall(),
                    toolbarMenuActions.getShowOverflowMenu(),
                    toolbarMenuActions.getEnsureToolbarActionsTouchable());

            // Clear visualizer views held from a previous view instance.
            visualizerState.clearViews();

            // The immersive layout preference is read on every view creation with false as the
            // fallback, so a changed setting takes effect the next time the view is built.
            boolean immersiveLayout = SettingsManager.getInstance()
                    .getBooleanPref("pref_immersive_radio_layout", false);
            appBarState.updateImmersiveLayoutEnabled(immersiveLayout);

            // Library tab state is emptied before the availability refresh so the refresh does not
            // build on entries kept from a previous view.
            libraryTabState.clear();
            pagerContentActions.getRefreshLibraryAvailability().run();

            // Binds the mini player views to this root; RadioMiniPlayerSetupBinder reads this
            // state's getters afterwards.
            miniPlayerViewState.bind(view);
            // The banner-ads setting from the config context is passed with the promo state; the
            // promo setup action further down runs only after this binding.
            RadioEngagementPromoViewSetup.bindState(
                    appContext,
                    view,
                    engagementPromoState,
                    configContext.getBannerAdsEnabled());
            // Theme studio host setup and visualizer anchoring run here, after the theme studio
            // views were bound and the old visualizer views cleared above.
            setupActions.getSetupThemeStudioHost().run();
            setupActions.getUpdateVisualizerAnchor().run();
            // The show-legacy-strip flag is read once through get() at this point, while the click
            // handlers and the play-pause sync are passed as objects for the binder to use later.
            RadioMiniPlayerSetupBinder.bind(
                    appContext,
                    miniPlayerViewState.getPlayLayout(),
                    miniPlayerViewState.getStripView(),
                    miniPlayerViewState.getPlayPauseButton(),
                    miniPlayerViewState.getPreviousButton(),
                    miniPlayerViewState.getNextButton(),
                    miniPlayerViewState.getLyricsButton(),
                    miniPlayerViewState.getPodcastSpeedButton(),
                    miniPlayerViewState.getTitleView(),
                    miniPlayerViewState.getSubtitleView(),
                    miniPlayerViewState.getLogoView(),
                    metadataState.getArtist(),
                    metadataState.getSong(),
                    miniPlayerChromeActions.getShowLegacyMiniStrip().get(),
                    miniPlayerChromeActions.getMiniPlayerClick(),
                    miniPlayerTransportActions.getPlayPauseClick(),
                    miniPlayerTransportActions.getMiniPreviousClick(),
                    miniPlayerTransportActions.getMiniNextClick(),
                    miniPlayerTransportActions.getPodcastSpeedClick(),
                    miniPlayerChromeActions.getOpenLyricsSearch(),
                    miniPlayerChromeActions.getHideLegacyMiniStrip(),
                    miniPlayerTransportActions.getSyncPlayPauseFromService());
            setupActions.getSetupEngagementPromo().run();

            // The content padding action given to the overlay binder is the same one run
            // explicitly near the end of bind.
            RadioBottomOverlayLayoutBinder.bind(
                    visualizerState.getView(),
                    visualizerState.getOverlay(),
                    themeSurfaceState.getBottomOverlayStack(),
                    setupActions.getApplyVisualizerMode(),
                    pagerContentActions.getUpdateTabContentPadding());
            // The pager binder gets the initial tab resolver, both directions of the logical tab
            // to pager position mapping and the persister, so it can translate between logical
            // tabs and positions either way.
            RadioPagerSetupBinder.bindInitial(
                    view,
                    fragment,
                    vp,
                    pagerHostState,
                    pagerTabState,
                    pagerContentPaddingState,
                    pagerContext.getPagerCallback(),
                    pagerTabState.getTabColorSelectionListener(),
                    navTag,
                    pagerSetupActions.getBindPagerTabs(),
                    pagerNavigationActions.getResolveInitialLogicalTab(),
                    pagerNavigationActions.getResolvePagerPositionForLogicalTab(),
                    pagerNavigationActions.getResolveLogicalTabForPagerPosition(),
                    pagerNavigationActions.getPersistCurrentLogicalTab(),
                    pagerNavigationActions.getNotifyUnifiedPagerSwipeOwner(),
                    pagerSetupActions.getApplyHostedChromeIfNeeded(),
                    toolbarChromeActions.getUpdateInnerPagerGestureMode(),
                    pagerSetupActions.getUpdateTabTextColors(),
                    pagerSetupActions.getBoostPagerTouchSlop());

            // The title update is skipped when the toolbar state holds no toolbar.
            if (toolbarActionState.getToolbar() != null) {
                toolbarChromeActions.getUpdateToolbarTitle().run();
            }

            // Layout mode is applied after both the pager and the toolbar are bound.
            toolbarChromeActions.getApplyLayoutMode().run();

            // Service and player preparation runs before the readiness check on the next line.
            playbackActions.getPrepareServiceAndPlayer().run();
            playbackActions.getEnsurePlaybackServiceReady().run();

            AppLog.d(viewTag, "onCreateView: view initialized, applying initial theme background");
            setupActions.getApplyThemeBackground().run();
            // Volume setup works on the activity, not on the fragment's context.
            RadioAudioVolumeSetup.setup(act);

            // Root insets are applied to the whole view before the visualizer is hidden and before
            // the padding step below.
            toolbarChromeActions.getApplyRootSafeInsets().accept(view);
            setupActions.getHideVisualizerForLifecycle().run();

            // Apply pager content padding after the root insets have been applied.
            pagerContentActions.getUpdateTabContentPadding().run();

            // Warm the radio cache in the background unless on a metered network or already scheduled recently.
            ExecutorService warmExecutor = RadioCacheWarmer.executor;
            // The application context, not the fragment's, is used for the network checks and
            // handed to the background task.
            Context applicationContext = appContext.getApplicationContext();
            // The network description is computed before the metered check so it can go into the
            // skip log line.
            String networkDescription = FontLoader.describeNetworkTransport(applicationContext);
            // A metered network skips warming and logs why; the recently-fetched case below skips
            // without logging.
            if (FontLoader.isActiveNetworkMetered(applicationContext)) {
                AppLog.d("RadioLaunchWarmCache", "RADIO_WARM_CACHE_SKIPPED reason=metered ".concat(networkDescription));
            } else if (System.currentTimeMillis() - RadioCacheWarmer.lastFetchMs >= 900000L
                    && !RadioCacheWarmer.warming) {
                // Reached only when at least 900000 ms (15 minutes) have passed since lastFetchMs
                // and no warm is in progress: a fetch 600000 ms ago gives 600000 < 900000 and
                // skips, one 1000000 ms ago schedules. The flag is set before execute, so later
                // binds skip scheduling while it stays true.
                RadioCacheWarmer.warming = true;
                // Submitted to RadioCacheWarmer's static executor with the application context;
                // bind does not wait for it beyond the execute call.
                RadioCacheWarmer.executor.execute(new BackgroundTask(applicationContext, 13));
            }
            // Layout logging receives the tabs and inset tag after every step above has been
            // applied.
            RadioRootLayoutLogger.logAfterLayout(view, vp, pagerTabState.getTabs(), identityContext.getInsetTag());
            // Returns the same ViewPager2 instance read from the pager host state right after root
            // binding.
            return vp;
    }
}
