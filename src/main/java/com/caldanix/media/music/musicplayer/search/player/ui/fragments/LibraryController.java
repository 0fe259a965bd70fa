/*
 * Fragment that hosts the library home screen and hands nearly all of its behavior to six
 * coordinators built in its constructor. Lifecycle callbacks, options-menu calls, theme-studio
 * preview hooks and root-tab requests are forwarded to those coordinators. The shell coordinator
 * binds the inflated view using the initial root section and forced-by-intent flag that
 * newInstance stores in the arguments. Destination requests come through an application-wide relay
 * fetched in onCreate and observed from onViewCreated under the view lifecycle owner. Podcast
 * episodes and local-music browsing open by pushing destinations onto the navigation controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.FragmentDestination;
import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ContextualToolbar;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ContextualToolbarHost;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.fragment.app.Fragment;
import unnamed.BrowseLocalMusicDestination;
import unnamed.BrowseTarget;
import unnamed.LocalMusicHost;
import unnamed.ControllerActionRef;
import unnamed.ControllerIndexRef;
import unnamed.IndexedCallback;
import unnamed.ScreenAware;

public class LibraryController extends BaseFragment implements ScreenAware, ContextualToolbarHost,
        SkinFragment.EmbeddedHost, HomeRootFragment.PreviewTransformHost, LocalMusicHost {
    private static final String ARG_INITIAL_ROOT_FORCED_BY_INTENT = "initial_root_forced_by_intent";
    private static final String ARG_INITIAL_ROOT_SECTION = "initial_root_section";
    private static final String TAG = "LibraryController";
    /**
     * Assigned in onCreate, which runs before onViewCreated starts observing it, so it is non-null
     * by then.
     */
    LibraryDestinationRequestRelay destinationRequestRelay;

    private final LibraryLocalMusicCoordinator localMusicCoordinator;
    private final LibraryPlaybackShellCoordinator playbackShellCoordinator;
    private final LibraryRootNavigationCoordinator rootNavigationCoordinator;
    private final LibraryShellCoordinator shellCoordinator;
    private final LibraryHomeChromeCoordinator homeChromeCoordinator;
    private final LibraryThemeStudioCoordinator themeStudioCoordinator;

    public LibraryController() {
        // Construction order matters because each coordinator receives the ones already built.
        // Local music comes first, since root navigation and the others take it, and the shell
        // coordinator comes last, taking the other five.
        this.localMusicCoordinator = new LibraryLocalMusicCoordinator(this,
                new ControllerActionRef(this, 0),
                new ControllerActionRef(this, 1),
                new ControllerIndexRef(this, 0),
                new ControllerActionRef(this, 2),
                new ControllerIndexRef(this, 1));
        this.rootNavigationCoordinator = new LibraryRootNavigationCoordinator(this, this.localMusicCoordinator);
        this.playbackShellCoordinator = new LibraryPlaybackShellCoordinator(this);
        this.themeStudioCoordinator = new LibraryThemeStudioCoordinator(this,
                new ControllerIndexRef(this, 2));
        this.homeChromeCoordinator = new LibraryHomeChromeCoordinator(this,
                this.rootNavigationCoordinator,
                this.localMusicCoordinator,
                this.themeStudioCoordinator);
        this.shellCoordinator = new LibraryShellCoordinator(this,
                this.rootNavigationCoordinator,
                this.localMusicCoordinator,
                this.playbackShellCoordinator,
                this.themeStudioCoordinator,
                this.homeChromeCoordinator);
    }

    /**
     * The destination names this class with TAG as its tag and passes no arguments.
     */
    public static FragmentDestination fragmentInfo() {
        return new FragmentDestination(LibraryController.class, null, TAG);
    }

    public Fragment activeRootFragment() {
        return this.rootNavigationCoordinator.activeFragment();
    }

    /**
     * Equivalent to the two-argument factory with forcedByIntent false.
     */
    public static LibraryController newInstance(int initialRootSection) {
        return newInstance(initialRootSection, false);
    }

    /**
     * The two arguments are read back in onCreateView. A controller made through the public
     * constructor without arguments starts on nav_radio and is not treated as forced.
     */
    public static LibraryController newInstance(int initialRootSection, boolean forcedByIntent) {
        LibraryController controller = new LibraryController();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INITIAL_ROOT_SECTION, initialRootSection);
        bundle.putBoolean(ARG_INITIAL_ROOT_FORCED_BY_INTENT, forcedByIntent);
        controller.setArguments(bundle);
        return controller;
    }

    /**
     * This is static, so tab preferences can be loaded through LibraryRootTabStore before any
     * controller exists.
     */
    public static void preloadUnifiedRootTabPreferences(Context context) {
        LibraryRootTabStore.preload(context);
    }

    @Override
    public void applyThemeStudioPreviewBackdrop(boolean visible, String imageUri, int overlayPercent) {
        this.themeStudioCoordinator.applyPreviewBackdrop(visible, imageUri, overlayPercent);
    }

    @Override
    public void applyThemeStudioPreviewTransform(float angle, float previewWidth, float previewHeight) {
        this.themeStudioCoordinator.applyPreviewTransform(angle, previewWidth, previewHeight);
    }

    public void applyUnifiedBottomNavigationThemeFromCoordinator() {
        this.shellCoordinator.applyBottomNavigationTheme();
    }

    @Override
    public void clearThemeStudioPreviewBackdrop() {
        this.themeStudioCoordinator.clearPreviewBackdrop();
    }

    @Override
    public void clearThemeStudioPreviewTransform() {
        this.themeStudioCoordinator.clearPreviewTransform();
    }

    @Override
    public void closeLocalMusic() {
        this.localMusicCoordinator.close();
    }

    /**
     * Back handling is decided entirely by the shell coordinator, and its result is returned
     * unchanged.
     */
    public boolean consumeBackPress() {
        return this.shellCoordinator.consumeBackPress();
    }

    public Fragment resolveLocalFragment() {
        return this.rootNavigationCoordinator.fragment(LibraryRootTab.LOCAL);
    }

    @Override
    public ContextualToolbar getContextualToolbar() {
        return this.homeChromeCoordinator.getContextualToolbarView();
    }

    /**
     * The three mini-player checks each ask the root navigation coordinator whether one specific
     * tab is selected.
     */
    public boolean isLocalTabSelectedForMiniPlayer() {
        return this.rootNavigationCoordinator.isSelected(LibraryRootTab.LOCAL);
    }

    public boolean isPodcastTabSelectedForMiniPlayer() {
        return this.rootNavigationCoordinator.isSelected(LibraryRootTab.PODCASTS);
    }

    public boolean isRadioTabSelectedForMiniPlayer() {
        return this.rootNavigationCoordinator.isSelected(LibraryRootTab.RADIO);
    }

    public boolean isSharedMiniPlayerHostVisibilityAligned(boolean requestedVisibility) {
        return this.playbackShellCoordinator.isSharedMiniPlayerHostVisibilityAligned(requestedVisibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The relay is taken from the application instance, so every controller shares the same
        // request stream.
        this.destinationRequestRelay = MusicPlayerApplication.getInstance().getLibraryDestinationRequests();
        // Without this, the fragment would not receive onCreateOptionsMenu, onPrepareOptionsMenu
        // or onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // super runs first so the base class contributes its items before the home chrome
        // coordinator adds its own.
        this.homeChromeCoordinator.createOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int initialRootSection;
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        Bundle args = getArguments();
        boolean forcedByIntent = false;
        if (args != null) {
            // When the argument is absent, the start section defaults to nav_radio.
            initialRootSection = args.getInt(ARG_INITIAL_ROOT_SECTION, R.id.nav_radio);
        } else {
            initialRootSection = R.id.nav_radio;
        }
        if (args != null) {
            forcedByIntent = args.getBoolean(ARG_INITIAL_ROOT_FORCED_BY_INTENT, false);
        }
        // Binding happens before the view is returned, so the coordinators hold their views before
        // onViewCreated calls them.
        this.shellCoordinator.bind(view, initialRootSection, forcedByIntent);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Coordinator teardown runs before super, while the fragment still holds its view.
        this.shellCoordinator.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onEmbeddedSkinEditorCloseRequested(boolean applyRequested) {
        this.themeStudioCoordinator.closeFromEditor(applyRequested);
    }

    @Override
    public void onEmbeddedSkinEditorContentChanged(boolean animateToHeight) {
        this.themeStudioCoordinator.onEditorContentChanged(animateToHeight);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return this.homeChromeCoordinator.handleOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // On pause the coordinator runs before super; on resume it runs after super, so the
        // coordinator's work sits inside the fragment's resumed span.
        this.shellCoordinator.onPause();
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        this.homeChromeCoordinator.prepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.shellCoordinator.onResume();
    }

    public void onUnifiedNavigationChromeChanged() {
        this.shellCoordinator.onNavigationChromeChanged();
    }

    public void onUnifiedRadioLogicalTabChanged(int preferredLogicalTab) {
        this.rootNavigationCoordinator.onRadioLogicalTabChanged(preferredLogicalTab);
    }

    public void onUnifiedRootPageBound(int position) {
        this.shellCoordinator.onRootPageBound(position);
    }

    public void onUnifiedRootPageSelected(int position, int positionOffsetPixels) {
        this.shellCoordinator.onRootPageSelected(position, positionOffsetPixels);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back callback is registered against the view lifecycle owner, not the fragment
        // itself.
        BackPressCallbacks.register(this, getViewLifecycleOwner(), new IndexedCallback(2, this));
        // The coordinator finishes view setup before the request observer starts, so requests that
        // are already queued meet a fully set-up view.
        this.shellCoordinator.onViewCreated();
        this.shellCoordinator.observeDestinationRequests(getViewLifecycleOwner(), this.destinationRequestRelay);
    }

    /**
     * The overload chain fills in a null subtitle title and then forceSubscribed false.
     */
    public boolean openPodcastEpisodesFromUnifiedPodcastTab(Station station) {
        return openPodcastEpisodesFromUnifiedPodcastTab(station, null);
    }

    public boolean openPodcastEpisodesFromUnifiedPodcastTab(Station station, String subtypeTitle) {
        return openPodcastEpisodesFromUnifiedPodcastTab(station, subtypeTitle, false);
    }

    public boolean openPodcastEpisodesFromUnifiedPodcastTab(Station station, String subtypeTitle, boolean forceSubscribed) {
        // The check runs before getNavigationController, and a false return tells the caller that
        // nothing was opened.
        if (!isAdded()) {
            AppLog.d(TAG, "PODCAST_HOST_OPEN skipped reason=controller_not_added");
            return false;
        }
        getNavigationController().pushDestination(
                PodcastStackDestination.Companion.episodes(station, false, subtypeTitle, forceSubscribed));
        return true;
    }

    /**
     * The result comes from the root navigation coordinator's request to switch to podcasts.
     */
    public boolean openPodcastRootFromRadioShortcut() {
        return this.rootNavigationCoordinator.requestPodcastsFromRadioShortcut();
    }

    @Override
    public void openLocalMusic(BrowseTarget target, String initialTab) {
        this.localMusicCoordinator.open(target, initialTab);
    }

    public void pushLocalMusicDestination(BrowseTarget target, String initialTab) {
        getNavigationController().pushDestination(new BrowseLocalMusicDestination(target, initialTab));
    }

    public void refreshThemeStudioHostChrome() {
        this.shellCoordinator.refreshThemeStudioHostChrome();
    }

    @Override
    public void refreshThemeStudioHostUi() {
        this.themeStudioCoordinator.refreshHostUi();
    }

    public void requestLocalRootTab() {
        // The boolean from the private request is dropped here.
        requestUnifiedLocalTab();
    }

    /**
     * The flag is passed through unchanged as the coordinator's updateLayout argument.
     */
    public void requestRefreshSharedMiniPlayerHost(boolean updateLayout) {
        this.playbackShellCoordinator.requestSharedMiniPlayerVisibility(updateLayout);
    }

    private boolean requestUnifiedLocalTab() {
        return this.rootNavigationCoordinator.requestLocal();
    }

    public boolean requestUnifiedRadioPreferredTab() {
        return this.rootNavigationCoordinator.requestRadio();
    }

    @Override
    public String screenName() {
        return TAG;
    }

    @Override
    public void setThemeStudioPreviewMode(boolean active) {
        this.themeStudioCoordinator.setPreviewMode(active);
    }

    public void setupHomeCastMenu(Menu menu) {
        // The two cast helpers are thin public wrappers around methods inherited from the base
        // fragment.
        setupCastMenu(menu);
    }

    public boolean showHomeCastChooser(Menu menu) {
        return showCastChooserFromPopup(menu);
    }

    public void popCurrentController() {
        getNavigationController().popViewController();
    }

    public void rotateEngagementPromoForScreenNavigation() {
    }
}
