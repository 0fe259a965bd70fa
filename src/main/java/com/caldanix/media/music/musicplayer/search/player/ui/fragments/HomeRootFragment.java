/*
 * Hosts the app's two root sections, radio and library, in a ViewPager2 whose swipe is turned off.
 * It keeps the pager, a bottom navigation bar, a shared view model and a persisted last section
 * pointing at the same section. It also runs an embedded theme editor ("theme studio") as a bottom
 * sheet that shrinks and clips a live preview of the current section. Most selection changes
 * funnel through showSection, and two suppress flags stop the view model observer and the bottom
 * bar listener from feeding the change back in. Views are looked up in onCreateView, theme
 * listening and pending selections are handled in onResume, onPause closes the studio, and
 * onDestroyView drops every view reference.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import androidx.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.insets.EdgeToEdgeInsets;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.FragmentDestination;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

import unnamed.ColorUtils;
import unnamed.CoroutineErrors;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.graphics.Insets;
import unnamed.InterstitialAdManager;
import kotlin.reflect.KClass;
import unnamed.PlaybackEvent;
import unnamed.PlaybackUiHelper;
import kotlin.jvm.internal.Reflection;
import unnamed.StationPlaybackUtils;
import unnamed.AppThemeState;
import unnamed.ThemeManager;
import unnamed.ThemeRefreshListener;
import androidx.core.view.ViewCompat;
import unnamed.ViewCompatHelper;
import unnamed.ViewInsetsUtils;

public class HomeRootFragment extends BaseFragment implements SkinFragment.EmbeddedHost {

    /**
     * Smallest expanded sheet height in dp when the editor shows its normal content; it is turned
     * into pixels with the display density.
     */
    private static final int THEME_STUDIO_MIN_EXPANDED_HEIGHT_DP = 140;
    /**
     * Larger minimum expanded height in dp, used instead of the one above while the embedded
     * editor reports that its accent controls are visible.
     */
    private static final int THEME_STUDIO_ACCENT_CONTROLS_MIN_EXPANDED_HEIGHT_DP = 320;
    /**
     * Fixed sheet height in dp while collapsed, so only the header strip stays on screen.
     */
    private static final int THEME_STUDIO_COLLAPSED_HEIGHT_DP = 56;
    /**
     * Share of the content host height to keep for the preview above the expanded sheet; it is
     * clamped to 0.35–0.85 before use.
     */
    private static final float THEME_STUDIO_EXPANDED_BOTTOM_PREVIEW_VISIBLE_HEIGHT_RATIO = 0.70f;
    /**
     * Smaller preview height share used while accent controls are visible, so the taller sheet
     * leaves less room for the preview.
     */
    private static final float THEME_STUDIO_ACCENT_CONTROLS_PREVIEW_VISIBLE_HEIGHT_RATIO = 0.42f;
    /**
     * Horizontal scale given to the preview while the sheet is expanded; it is clamped to 0.35–1
     * before use.
     */
    private static final float THEME_STUDIO_EXPANDED_BOTTOM_PREVIEW_VISIBLE_WIDTH_RATIO = 0.70f;
    /**
     * Percent by which the preview shrinks while the sheet is collapsed; it is clamped to 0–90, so
     * 4 gives a scale of 0.96.
     */
    private static final int THEME_STUDIO_COLLAPSED_PREVIEW_SCALE_DOWN_PERCENT = 4;
    /**
     * Gap in dp kept between the top of the content host and the preview; it becomes both the top
     * clip inset and the preview's top offset.
     */
    private static final int THEME_STUDIO_PREVIEW_TOP_GAP_DP = 5;
    /**
     * Gap in dp left between the bottom of the visible preview and the top edge of the sheet.
     */
    private static final int THEME_STUDIO_PREVIEW_BOTTOM_GAP_DP = 12;

    public static final String EXTRA_FORCE_ROOT_SECTION = "extra_force_root_section";

    /**
     * Log tag, and also the tag passed to FragmentDestination and returned from screenName.
     */
    private static final String TAG = "HomeRootFragment";
    /**
     * Log tag for the root section request timing traces written by logRootNavTiming and the pager
     * callback.
     */
    private static final String ROOT_NAV_TAG = "ROOT_NAV_TRACE";
    /**
     * Log tag for the inset traces written by both inset passes.
     */
    private static final String INSET_TAG = "INSET_TRACE";
    /**
     * Fragment tag for the embedded skin editor; open, close, apply and the back press all find
     * the editor through it.
     */
    private static final String TAG_THEME_STUDIO_FRAGMENT = "home_root_theme_studio_fragment";

    /**
     * Pager with the root sections; with unified tabs it has one logical page (0), otherwise radio
     * is page 0 and library is page 1.
     */
    private ViewPager2 homePager;
    private BottomNavigationView bottomNavigationView;
    private ViewPager2.OnPageChangeCallback homePagerPageChangeCallback;
    private ThemeRefreshListener themeRefreshListener;
    private View themeStudioShellHost;
    private ViewGroup themeStudioContentHost;
    private ViewGroup themeStudioOverlay;
    private ViewGroup themeStudioHeader;
    private FrameLayout themeStudioFragmentContainer;
    private ViewGroup themeStudioActionRow;
    private ImageView themeStudioCollapseAction;
    private TextView themeStudioApplyAction;
    /**
     * Runtime id given to the editor container so a child fragment transaction can target it; it
     * is reset to NO_ID when the view is destroyed.
     */
    private int themeStudioFragmentContainerId = View.NO_ID;
    /**
     * Currently shown root section as a normalized bottom navigation menu item id. It starts at
     * radio until onCreateView resolves the startup section.
     */
    private int selectedItemId = R.id.nav_radio;
    private HomeRootViewModel homeRootViewModel;
    /**
     * The four bottom bar padding fields hold its layout padding, captured once, so each inset
     * pass rebuilds from the same base and never stacks insets.
     */
    private int baseBottomNavPaddingStart;
    private int baseBottomNavPaddingTop;
    private int baseBottomNavPaddingEnd;
    private int baseBottomNavPaddingBottom;
    /**
     * Layout padding of the editor action row. Inset passes add the side and bottom insets on top
     * of these values.
     */
    private int baseThemeStudioActionRowPaddingStart;
    private int baseThemeStudioActionRowPaddingTop;
    private int baseThemeStudioActionRowPaddingEnd;
    private int baseThemeStudioActionRowPaddingBottom;
    /**
     * Preview host currently in preview mode. It is cached at open and refreshed by each layout
     * pass, so close can undo the transform on the same host.
     */
    private PreviewTransformHost currentPreviewHost;
    /**
     * Set while showSection writes the section into the view model, so the observer callback
     * (onRootPagerSectionChanged) returns at once instead of re-entering showSection.
     */
    private boolean suppressRootSectionObserverSync;
    /**
     * Set around programmatic bottom bar selection, so onBottomNavItemSelectedInternal ignores the
     * callback it triggers.
     */
    private boolean suppressBottomNavSelectionCallback;
    /**
     * True while a radio selection in unified mode still has to reach the library controller. It
     * is cleared only once requestUnifiedRadioPreferredTab accepts it, or when a hint reports that
     * library was chosen.
     */
    private boolean pendingUnifiedRadioSelection;
    /**
     * Whether the open sheet is folded to its header; it is reset to expanded on every open and
     * close.
     */
    private boolean themeStudioCollapsed;
    /**
     * Last value reported by the embedded editor; it picks the larger minimum height and smaller
     * preview share.
     */
    private boolean themeStudioAccentControlsVisible;


    /**
     * Elapsed realtime of the last section request; 0 means no timing window is open.
     * logRootNavTiming closes the window once the pager reaches rootNavToPage.
     */
    private long lastRootSectionRequestAtMs;
    /**
     * The two page fields hold the pager position at request time and the expected target page,
     * both -1 when unknown; they appear only in logs and the arrival check.
     */
    private int rootNavFromPage = -1;
    private int rootNavToPage = -1;
    /**
     * Time of the last pager scroll state change, used only for the idle log line.
     */
    private long lastRootPagerScrollMs;

    /**
     * Describes this fragment for navigation with its class, no arguments and the shared tag.
     */
    public static FragmentDestination fragmentInfo() {
        return new FragmentDestination(HomeRootFragment.class, null, TAG);
    }

    /**
     * Builds the view, resolves the startup section, and wires the pager, theme studio views,
     * bottom bar, view model observer and insets. The posts at the end run once the first layout
     * pass has been queued.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_root, container, false);
        // Fetches the view model scoped to this fragment with the same key a plain
        // ViewModelProvider.get by class would use. A second call after recreation returns the
        // same instance.
        ViewModelProvider viewModelStore_exttest = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClass ktClass = Reflection.getOrCreateKotlinClass(HomeRootViewModel.class);

        String canonicalName = ktClass.getQualifiedName();
        // A class without a qualified name cannot form the key; the helper throws, so the return
        // after it is not reached in normal flow.
        if (canonicalName == null) {
            CoroutineErrors.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        HomeRootViewModel viewModel = (HomeRootViewModel) viewModelStore_exttest.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, ktClass);
        homeRootViewModel = viewModel;
        // The startup section may come from an intent or from stored state; the resolver records
        // whether the intent forced it, and that is read right after.
        int initialSection = HomeRootStartupSelectionResolver.resolveInitialSelectedSection(
                getActivity(),
                viewModel
        );
        boolean forcedByIntent = HomeRootStartupSelectionResolver.wasLastResolveForcedByIntent();
        boolean unifiedTabs = isUnifiedLibraryRadioTabsEnabled();
        // In unified mode radio is a tab inside the library controller, so a radio section forced
        // by an intent has to be handed to that controller later; this flag keeps it until
        // dispatchPendingUnifiedRadioSelection succeeds.
        pendingUnifiedRadioSelection = unifiedTabs
                && forcedByIntent
                && initialSection == R.id.nav_radio;
        // Normalizing maps the resolved id to a section that is allowed to show, so selectedItemId
        // never holds a hidden section.
        selectedItemId = normalizeRootSection(initialSection);

        homePager = root.findViewById(R.id.homePager);
        themeStudioContentHost = root.findViewById(R.id.themeStudioContentHost);
        // The theme studio views are found by structure: the content host's parent is the shell,
        // and its second child holds the overlay. If that shape is missing, the studio fields stay
        // null and every studio method returns early.
        if (themeStudioContentHost != null
                && themeStudioContentHost.getParent() instanceof ViewGroup) {
            ViewGroup shellHost = (ViewGroup) themeStudioContentHost.getParent();
            themeStudioShellHost = shellHost;
            if (shellHost.getChildCount() > 1) {
                View overlayCandidate = shellHost.getChildAt(1);
                if (overlayCandidate instanceof ViewGroup) {
                    themeStudioOverlay = overlayCandidate.findViewById(R.id.themeStudioOverlay);
                    themeStudioHeader = themeStudioOverlay.findViewById(R.id.themeStudioHeader);
                    themeStudioFragmentContainer = themeStudioOverlay.findViewById(R.id.themeStudioFragmentContainer);
                    themeStudioActionRow = themeStudioOverlay.findViewById(R.id.themeStudioActionRow);
                    themeStudioCollapseAction = themeStudioOverlay.findViewById(R.id.themeStudioCollapseAction);
                    themeStudioApplyAction = themeStudioOverlay.findViewById(R.id.themeStudioApplyAction);
                    // Captured before any inset pass changes the padding, so later passes add
                    // insets to the layout values.
                    if (themeStudioActionRow != null) {
                        baseThemeStudioActionRowPaddingStart = themeStudioActionRow.getPaddingStart();
                        baseThemeStudioActionRowPaddingTop = themeStudioActionRow.getPaddingTop();
                        baseThemeStudioActionRowPaddingEnd = themeStudioActionRow.getPaddingEnd();
                        baseThemeStudioActionRowPaddingBottom = themeStudioActionRow.getPaddingBottom();
                    }
                    // A generated id keeps the container unique, so the child fragment transaction
                    // in openThemeStudio adds the editor to this container.
                    if (themeStudioFragmentContainer != null) {
                        themeStudioFragmentContainerId = View.generateViewId();
                        themeStudioFragmentContainer.setId(themeStudioFragmentContainerId);
                    }
                }
            }
        }
        boolean unifiedTabsEnabled = isUnifiedLibraryRadioTabsEnabled();
        // With one logical page in unified mode a limit of 1 is enough; the split layout keeps a
        // second page attached.
        homePager.setOffscreenPageLimit(unifiedTabsEnabled ? 1 : 2);
        // Swiping is disabled, so page changes come only from setCurrentItem calls made by this
        // class.
        homePager.setUserInputEnabled(false);
        // The adapter also receives the raw startup section and the intent flag, so its pages can
        // start on the requested section.
        homePager.setAdapter(new HomeRootPagerAdapter(this, unifiedTabsEnabled, initialSection, forcedByIntent));
        // Library in split mode is page 1; radio, and every section in unified mode, is page 0. No
        // animation, so no scroll is seen on start.
        int initialPage = unifiedTabsEnabled || selectedItemId != R.id.nav_library ? 0 : 1;
        homePager.setCurrentItem(initialPage, false);
        // Installs the studio click handlers; it does nothing when the overlay views were not
        // found above.
        setupThemeStudioHost();
        // The pager callback logs drag and idle timings, and in onPageSelected maps the new page
        // back to a section. It then updates selectedItemId, the bottom bar, the view model and
        // the options menu.
        homePagerPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                lastRootPagerScrollMs = SystemClock.elapsedRealtime();
                // Dragging records the page the gesture started from and clears the expected
                // target, because a drag has no target section.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    rootNavFromPage = homePager == null ? -1 : homePager.getCurrentItem();
                    rootNavToPage = -1;
                    AppLog.d(ROOT_NAV_TAG, "ROOT_PAGER_DRAG_START from=" + rootNavFromPage);
                }
                // Idle is logged only while a request window is open (nonzero request time),
                // giving the time from request to settled pager.
                if (state == ViewPager2.SCROLL_STATE_IDLE && lastRootSectionRequestAtMs > 0L) {
                    long elapsedMs = SystemClock.elapsedRealtime() - lastRootSectionRequestAtMs;
                    long sinceLastScrollMs = lastRootPagerScrollMs > 0L
                            ? SystemClock.elapsedRealtime() - lastRootPagerScrollMs
                            : -1L;
                    AppLog.d(
                            ROOT_NAV_TAG,
                            "ROOT_PAGER_SCROLL_IDLE from="
                                    + rootNavFromPage
                                    + " elapsedMs="
                                    + elapsedMs
                                    + " sinceLastScrollMs="
                                    + sinceLastScrollMs
                    );
                }
            }

            // A page switch becomes a section id here: page 0 is radio unless tabs are unified,
            // anything else is library.
            @Override
            public void onPageSelected(int position) {
                AppLog.d(
                        ROOT_NAV_TAG,
                        "ROOT_PAGER_SELECTED position="
                                + position
                                + " elapsedMsSinceRequest="
                                + (lastRootSectionRequestAtMs > 0L
                                ? SystemClock.elapsedRealtime() - lastRootSectionRequestAtMs
                                : -1L)
                                + " pendingUnified="
                                + pendingUnifiedRadioSelection
                );
                // Example: split mode, position 1, gives library; unified mode gives library for
                // every position, and the logical radio choice is handled by the library
                // controller.
                int pagerMenuItemId = isUnifiedLibraryRadioTabsEnabled() || position != 0
                        ? R.id.nav_library
                        : R.id.nav_radio;
                int selectionMenuItemId = normalizeRootSection(pagerMenuItemId);
                // When normalization keeps the id, the page is allowed and all selection state
                // follows it. A different result means the section is hidden, which the branch
                // below handles.
                if (selectionMenuItemId == pagerMenuItemId) {
                    selectedItemId = selectionMenuItemId;
                    // Only a differing bottom bar selection is synced, avoiding a redundant
                    // setSelectedItemId and its suppressed callback.
                    if (bottomNavigationView != null && bottomNavigationView.getSelectedItemId() != selectionMenuItemId) {
                        syncBottomNavigationSelection(selectionMenuItemId);
                    }
                    applyBottomNavigationTheme();
                    if (homeRootViewModel != null) {
                        homeRootViewModel.setSelectedRootSection(selectionMenuItemId);
                    }
                    // Records the page this section belongs to, so logRootNavTiming can tell the
                    // navigation arrived and close the timing window.
                    rootNavToPage = isUnifiedLibraryRadioTabsEnabled() || selectionMenuItemId != R.id.nav_library ? 0 : 1;
                    if (isAdded()) {
                        requireActivity().invalidateOptionsMenu();
                    }
                    // The preview transform depends on which child fragment is current, so an open
                    // studio is laid out again for the new section.
                    if (isThemeStudioOpen()) {
                        updateThemeStudioLayout();
                    }
                    logRootSectionState("rootPager.onPageSelected");
                    logRootNavTiming("ROOT_PAGER_SELECTED");
                    return;
                }
                // The selected page maps to a hidden section: move the pager back to an allowed page.
                int allowedPosition = isUnifiedLibraryRadioTabsEnabled() || selectionMenuItemId != R.id.nav_library ? 0 : 1;
                // The correction is posted, so the pager changes page only after the current
                // selection dispatch has returned; the runnable checks homePager again because the
                // view may be gone by then.
                if (homePager != null && homePager.getCurrentItem() != allowedPosition) {
                    homePager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (homePager != null) {
                                homePager.setCurrentItem(allowedPosition, false);
                            }
                        }
                    });
                }
            }
        };
        homePager.registerOnPageChangeCallback(homePagerPageChangeCallback);

        // Base padding is read before any inset pass sets the bottom padding to 0.
        bottomNavigationView = root.findViewById(R.id.homeBottomNav);
        baseBottomNavPaddingStart = bottomNavigationView.getPaddingStart();
        baseBottomNavPaddingTop = bottomNavigationView.getPaddingTop();
        baseBottomNavPaddingEnd = bottomNavigationView.getPaddingEnd();
        baseBottomNavPaddingBottom = bottomNavigationView.getPaddingBottom();
        applyBottomNavigationTheme();
        // Every user selection goes through onBottomNavItemSelectedInternal, which also drops
        // callbacks caused by syncBottomNavigationSelection.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            return onBottomNavItemSelectedInternal(item);
        });

        if (viewModel != null) {
            // Binds the view model's section to onRootPagerSectionChanged for the view lifecycle,
            // so selections made elsewhere on the shared model reach showSection.
            HomeRootSelectionBinding.bind(getViewLifecycleOwner(), viewModel, item -> onRootPagerSectionChanged(item));
        }

        // Insets are attached before the visibility sync and showSection, so the padding they
        // compute reads the final bottom bar visibility.
        applyWindowInsets(root);
        // Applies menu item visibility first, so showSection below works with the allowed
        // sections.
        syncRootNavigationVisibility();
        showSection(selectedItemId);
        // A pending unified radio request may still have no library controller at this point; the
        // dispatcher then posts one retry.
        dispatchPendingUnifiedRadioSelection();
        updateBottomNavigationVisibilityForThemeStudio();
        // These posted calls run after the first layout pass is queued, when the bottom bar has a
        // size and the root can report window insets; they restyle the bar and run the inset
        // fallback.
        bottomNavigationView.post(this::applyBottomNavigationTheme);
        bottomNavigationView.post(this::applyBottomInsetFallbackIfNeeded);
        root.post(this::broadcastSelectedRootSectionDeferred);
        return root;
    }
    /**
     * Unregisters the pager callback and clears every view reference, so a later call from a
     * posted runnable or listener meets null fields and returns early instead of touching a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (homePager != null && homePagerPageChangeCallback != null) {
            homePager.unregisterOnPageChangeCallback(homePagerPageChangeCallback);
        }
        homePagerPageChangeCallback = null;
        themeStudioShellHost = null;
        themeStudioContentHost = null;
        themeStudioOverlay = null;
        themeStudioHeader = null;
        themeStudioFragmentContainer = null;
        themeStudioActionRow = null;
        themeStudioCollapseAction = null;
        themeStudioApplyAction = null;
        themeStudioFragmentContainerId = View.NO_ID;
        currentPreviewHost = null;
        homePager = null;
        bottomNavigationView = null;
        homeRootViewModel = null;
        super.onDestroyView();
    }

    /**
     * The back press handler is tied to the view lifecycle, so it is active only while the view
     * exists. It consumes the press only while the theme studio is open.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BackPressCallbacks.register(
                this,
                getViewLifecycleOwner(),
                this::consumeBackPress
        );
    }

    /**
     * Each resume runs the activity's restore nudge, lets the ad manager react to a return from an
     * ad, reattaches the theme listener and refreshes the root navigation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).maybeShowRestoredFileApplyNudgeOnHome();
        }
        InterstitialAdManager.INSTANCE.onReturnFromAd(requireActivity());
        // The listener is created once and reused, so removeListener in onPause gets the same
        // instance that was added here.
        if (themeRefreshListener == null) {
            themeRefreshListener = md -> onThemeRefreshRequestedInternal(md);
        }
        ThemeManager.addListener(themeRefreshListener);
        applyThemeStudioBackdrop();
        syncRootNavigationVisibility();
        // A radio request that could not reach the library controller before pausing is retried
        // here.
        dispatchPendingUnifiedRadioSelection();
        applyBottomNavigationTheme();
    }

    /**
     * Leaving the foreground always closes the theme studio without applying, and removes the
     * theme listener added in onResume.
     */
    @Override
    public void onPause() {
        AppLog.d(TAG, "THEME_STUDIO onPause open=" + isThemeStudioOpen());
        closeThemeStudio(false);
        ThemeManager.removeListener(themeRefreshListener);
        super.onPause();
    }

    /**
     * Public entry for switching sections from outside. It opens a timing window, sends unified
     * radio requests to the library controller path, and otherwise acts like a bottom tab tap.
     */
    public void requestRootSelection(int menuItemId) {
        lastRootSectionRequestAtMs = SystemClock.elapsedRealtime();
        rootNavFromPage = homePager == null ? -1 : homePager.getCurrentItem();
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_REQUEST_START item="
                        + menuItemId
                        + " fromPage="
                        + rootNavFromPage
                        + " unified="
                        + isUnifiedLibraryRadioTabsEnabled()
        );
        // In unified mode there is no radio tab to click, so radio is chosen through the library
        // controller.
        if (isUnifiedLibraryRadioTabsEnabled() && menuItemId == R.id.nav_radio) {
            requestUnifiedRadioSelection();
            return;
        }
        // First try realtime tab click like bottom-tab touch.
        // If it is not available for any reason, fallback to internal section switch.
        AppLog.d(ROOT_NAV_TAG, "ROOT_REQUEST_BOTTOM_CLICK item=" + menuItemId);
        // performBottomTabClick returns false when the bar or the tab view is missing or the click
        // is not handled; switchBottomTab then sets the section directly.
        if (!performBottomTabClick(menuItemId)) {
            switchBottomTab(menuItemId);
        }
    }

    /**
     * Marks radio as the logical section everywhere (view model, field, persisted value), shows
     * page 0, and asks the library controller to switch to its radio tab; the flag stays set until
     * that request is accepted.
     */
    private void requestUnifiedRadioSelection() {
        AppLog.d(
                ROOT_NAV_TAG,
                "UNIFIED_REQUEST_RADIO start pending="
                        + pendingUnifiedRadioSelection
                        + " fromPage="
                        + (homePager == null ? -1 : homePager.getCurrentItem())
                        + " toPage="
                        + rootNavToPage
        );
        // Page 0 is the only page in unified mode, so it is the arrival target for timing.
        pendingUnifiedRadioSelection = true;
        rootNavToPage = 0;
        if (homeRootViewModel != null && homeRootViewModel.getSelectedRootSectionOrDefault() != R.id.nav_radio) {
            homeRootViewModel.setSelectedRootSection(R.id.nav_radio);
        }
        if (selectedItemId != R.id.nav_radio) {
            selectedItemId = R.id.nav_radio;
        }
        // showSection treats radio as page 0 in unified mode; it may be a no-op if the pager and
        // bar already match.
        showSection(R.id.nav_radio);
        if (isAdded()) {
            HomeRootPersistenceHelper.persistLastSelectedRootSection(requireContext(), R.id.nav_radio);
        }
        dispatchPendingUnifiedRadioSelection();
    }

    /**
     * Called with the tab the unified library screen is showing; it records that logical section
     * in the view model and in storage, without moving the pager. It does nothing in split mode.
     */
    public void setUnifiedRootSelectionHint(boolean radioSelected) {
        if (isUnifiedLibraryRadioTabsEnabled()) {
            int logicalSection = radioSelected ? R.id.nav_radio : R.id.nav_library;
            AppLog.d(
                    ROOT_NAV_TAG,
                    "UNIFIED_ROOT_HINT radioSelected="
                            + radioSelected
                            + " logical="
                            + logicalSection
                            + " selectedItemId="
                            + selectedItemId
            );
            if (homeRootViewModel != null) {
                homeRootViewModel.setSelectedRootSection(logicalSection);
            }
            if (isAdded()) {
                HomeRootPersistenceHelper.persistLastSelectedRootSection(requireContext(), logicalSection);
            }
            // Choosing library cancels any radio request still waiting to be sent; choosing radio
            // leaves the flag as it is.
            if (!radioSelected) {
                pendingUnifiedRadioSelection = false;
            }
        }
    }

    /**
     * Asks the framework to dispatch insets again and also runs the fallback pass now, so padding
     * is recomputed even when no new insets arrive.
     */
    public void requestLayoutRefresh() {
        if (!isAdded() || getView() == null) {
            return;
        }
        View root = requireView();
        ViewCompat.requestApplyInsets(root);
        applyBottomInsetFallbackIfNeeded();
    }

    /**
     * Rotates the engagement promo of the visible root screen and may show an interstitial. The
     * placement name tells the ad manager whether the return came from the radio or the library
     * side.
     */
    public void rotateCurrentPromoForDeeperNavigation() {
        if (!isAdded()) {
            return;
        }
        // With no pager the current item is treated as 0, which in split mode counts as radio.
        int currentItem = homePager == null ? 0 : homePager.getCurrentItem();
        if (!isUnifiedLibraryRadioTabsEnabled() && currentItem == 0) {
            RadioFragment radioFragment = findRadioFragment();
            if (radioFragment != null) {
                radioFragment.rotateEngagementPromoForScreenNavigation();
            }
        } else {
            LibraryController libraryController = findLibraryController();
            if (libraryController != null) {
                libraryController.rotateEngagementPromoForScreenNavigation();
            }
        }
        // Unified mode or pager page 1 reports the library placement; split mode page 0 reports
        // radio.
        InterstitialAdManager.INSTANCE.maybeShowNaturalInterstitial(
                requireActivity(),
                isUnifiedLibraryRadioTabsEnabled() || currentItem != 0
                        ? "library_backstack_return"
                        : "radio_backstack_return"
        );
    }

    @Override
    public String screenName() {
        return TAG;
    }

    /**
     * The root's layout padding is captured once and passed to every listener call, so repeated
     * inset dispatches add insets to fixed values instead of to padding set earlier.
     */
    private void applyWindowInsets(View root) {
        final int initialLeftPadding = root.getPaddingStart();
        final int initialTopPadding = root.getPaddingTop();
        final int initialRightPadding = root.getPaddingEnd();
        final int initialBottomPadding = root.getPaddingBottom();
        ViewCompatHelper.setOnApplyWindowInsetsListener(root, (view, insets) -> applyWindowInsetsInternal(initialLeftPadding, initialTopPadding, initialRightPadding, initialBottomPadding, view, insets));
        ViewCompat.requestApplyInsets(root);
    }

    /**
     * Sets root, pager, bottom bar and action row padding from window insets and returns the
     * insets unchanged, so child views still receive them.
     */
    private androidx.core.view.WindowInsetsCompat applyWindowInsetsInternal(final int initialLeftPadding, final int initialTopPadding, final int initialRightPadding, final int initialBottomPadding, View rootView, androidx.core.view.WindowInsetsCompat rootInsets) {
            Insets systemInsets = EdgeToEdgeInsets.systemBarsAndCutout(rootInsets);
            // Type masks: 64 tappable element, 32 mandatory system gestures, 16 system gestures.
            Insets tappableInsets = rootInsets.getInsets(64);
            Insets mandatoryInsets = rootInsets.getInsets(32);
            Insets systemGestureInsets = rootInsets.getInsets(16);
            // Top, start and end insets are applied only in landscape; in portrait they stay 0.
            // Each one takes the largest of the bar, tappable, mandatory gesture and system
            // gesture insets.
            boolean landscape = HomeRootDisplayUtils.isLandscape(getResources());
            int topInset = 0;
            int startInset = 0;
            int endInset = 0;
            if (landscape) {
                topInset = Math.max(systemInsets.top, Math.max(tappableInsets.top, Math.max(mandatoryInsets.top, systemGestureInsets.top)));
            }
            if (landscape) {
                startInset = Math.max(systemInsets.left, Math.max(tappableInsets.left, Math.max(mandatoryInsets.left, systemGestureInsets.left)));
                endInset = Math.max(systemInsets.right, Math.max(tappableInsets.right, Math.max(mandatoryInsets.right, systemGestureInsets.right)));
            }
            int horizontalStartInset = startInset;
            int horizontalEndInset = endInset;
            // The bottom inset ignores plain system gesture insets. Example: bars 48, tappable 0,
            // mandatory 60 gives 60.
            int bottomInset = Math.max(systemInsets.bottom, Math.max(tappableInsets.bottom, mandatoryInsets.bottom));
            // In portrait, zero reported bottom insets fall back to a navigation bar height, so
            // content is not drawn under the bar; landscape keeps 0.
            if (bottomInset <= 0 && !landscape) {
                bottomInset = HomeRootDisplayUtils.resolveNavigationBarHeightFallback(requireContext());
            }
            // Only the top inset goes on the root; bottom and side insets go on the pager and
            // action row below.
            rootView.setPaddingRelative(
                    initialLeftPadding,
                    initialTopPadding + topInset,
                    initialRightPadding,
                    initialBottomPadding
            );
            if (homePager != null) {
                // When the bottom bar is shown it sits at the bottom and the pager needs no bottom
                // inset. When the bar is hidden, for example while the studio is open, the pager
                // takes the inset itself.
                int pagerBottomInset = shouldShowBottomNavigation() ? 0 : bottomInset;
                homePager.setPadding(
                        horizontalStartInset,
                        homePager.getPaddingTop(),
                        horizontalEndInset,
                        pagerBottomInset
                );
                homePager.setClipToPadding(true);
            }
            if (bottomNavigationView != null) {
                // The bottom bar keeps its base side and top padding with a bottom padding of 0,
                // and any leftover translation is reset.
                bottomNavigationView.setPadding(
                        baseBottomNavPaddingStart,
                        baseBottomNavPaddingTop,
                        baseBottomNavPaddingEnd,
                        0
                );
                bottomNavigationView.setTranslationY(0f);
            }
            // The studio action row sits at the screen bottom, so it takes the bottom inset and
            // landscape side insets over its base padding.
            if (themeStudioActionRow != null) {
                themeStudioActionRow.setPaddingRelative(
                        baseThemeStudioActionRowPaddingStart + horizontalStartInset,
                        baseThemeStudioActionRowPaddingTop,
                        baseThemeStudioActionRowPaddingEnd + horizontalEndInset,
                        baseThemeStudioActionRowPaddingBottom + bottomInset
                );
            }
            AppLog.d(
                    INSET_TAG,
                    "HOME_INSETS_APPLIED orientation="
                            + (landscape ? "landscape" : "portrait")
                            + " bars="
                            + HomeRootDisplayUtils.formatInsets(systemInsets)
                            + " tappable="
                            + HomeRootDisplayUtils.formatInsets(tappableInsets)
                            + " mandatory="
                            + HomeRootDisplayUtils.formatInsets(mandatoryInsets)
                            + " systemGestures="
                            + HomeRootDisplayUtils.formatInsets(systemGestureInsets)
                            + " appliedTop="
                            + topInset
                            + " appliedStart="
                            + horizontalStartInset
                            + " appliedEnd="
                            + horizontalEndInset
                            + " appliedBottom="
                            + bottomInset
                            + " rootPadding=["
                            + rootView.getPaddingStart()
                            + ","
                            + rootView.getPaddingTop()
                            + ","
                            + rootView.getPaddingEnd()
                            + ","
                            + rootView.getPaddingBottom()
                            + "] pagerPadding=["
                            + (homePager == null ? -1 : homePager.getPaddingStart())
                            + ","
                            + (homePager == null ? -1 : homePager.getPaddingTop())
                            + ","
                            + (homePager == null ? -1 : homePager.getPaddingEnd())
                            + ","
                            + (homePager == null ? -1 : homePager.getPaddingBottom())
                            + "] bottomNavPadding=["
                            + (bottomNavigationView == null ? -1 : bottomNavigationView.getPaddingStart())
                            + ","
                            + (bottomNavigationView == null ? -1 : bottomNavigationView.getPaddingTop())
                            + ","
                            + (bottomNavigationView == null ? -1 : bottomNavigationView.getPaddingEnd())
                            + ","
                            + (bottomNavigationView == null ? -1 : bottomNavigationView.getPaddingBottom())
                            + "] bottomNavHeight="
                            + (bottomNavigationView == null ? -1 : bottomNavigationView.getHeight())
                            + " themeStudioActionPadding=["
                            + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingStart())
                            + ","
                            + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingTop())
                            + ","
                            + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingEnd())
                            + ","
                            + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingBottom())
                            + "]"
            );
            // Rebroadcasts the current section after each inset pass.
            broadcastSelectedRootSection(selectedItemId);
            return rootInsets;
        }

    /**
     * Central section switch. It normalizes the id and syncs the view model, field, bottom bar and
     * stored value, then moves the pager and refreshes the theme and options menu. It returns
     * early when all three already match.
     */
    private void showSection(int menuItemId) {
        final int normalizedMenuItemId = normalizeRootSection(menuItemId);
        // Same page mapping as elsewhere: library in split mode is page 1, everything else page 0.
        final int position = isUnifiedLibraryRadioTabsEnabled() || normalizedMenuItemId != R.id.nav_library ? 0 : 1;
        rootNavToPage = position;
        int currentPagerPosition = homePager == null ? -1 : homePager.getCurrentItem();
        int currentBottomItemId = bottomNavigationView == null ? -1 : bottomNavigationView.getSelectedItemId();
        boolean pagerAlreadyOnTarget = currentPagerPosition == position;
        boolean bottomAlreadyOnTarget = currentBottomItemId == normalizedMenuItemId;
        // The no-op needs the field, pager and bottom bar all on target. If any one lags, the full
        // sync runs, so a partly synced state is repaired.
        if (selectedItemId == normalizedMenuItemId && pagerAlreadyOnTarget && bottomAlreadyOnTarget) {
            AppLog.d(
                    ROOT_NAV_TAG,
                    "ROOT_SHOW_SECTION_NOOP from=" + selectedItemId
                            + " to=" + normalizedMenuItemId
                            + " pagerCurrent=" + currentPagerPosition
                            + " bottomCurrent=" + currentBottomItemId
            );
            return;
        }
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_SHOW_SECTION from="
                        + selectedItemId
                        + " to="
                        + normalizedMenuItemId
                        + " pagerCurrent="
                        + (homePager == null ? -1 : homePager.getCurrentItem())
                        + " bottomCurrent="
                        + (bottomNavigationView == null ? -1 : bottomNavigationView.getSelectedItemId())
                        + " pendingUnified="
                        + pendingUnifiedRadioSelection
                        + " elapsedSinceRequestMs="
                        + (lastRootSectionRequestAtMs > 0L
                        ? SystemClock.elapsedRealtime() - lastRootSectionRequestAtMs
                        : -1L)
        );
        // The view model is written only when its value differs and no write is already in
        // progress; otherwise its observer would call showSection again.
        boolean shouldUpdateMode = homeRootViewModel != null
                && homeRootViewModel.getSelectedRootSectionOrDefault() != normalizedMenuItemId
                && !suppressRootSectionObserverSync;
        // Keeps the view model observer from re-entering showSection while the section is pushed to it.
        if (shouldUpdateMode) {
            suppressRootSectionObserverSync = true;
        }
        if (shouldUpdateMode) {
            homeRootViewModel.setSelectedRootSection(normalizedMenuItemId);
        }
        // The field is set before the bottom bar sync, so the suppressed bar callback and later
        // reads see the new section.
        selectedItemId = normalizedMenuItemId;
        syncBottomNavigationSelection(normalizedMenuItemId);
        if (isAdded()) {
            HomeRootPersistenceHelper.persistLastSelectedRootSection(requireContext(), normalizedMenuItemId);
        }
        broadcastSelectedRootSection(normalizedMenuItemId);
        // The try covers the early return too, so the observer suppression flag is always cleared
        // even when the fragment is not added or the pager is gone.
        try {
            if (!isAdded() || homePager == null) return;
            // Moves without animation only when needed; the pager callback then runs
            // onPageSelected, which finds the state already synced.
            if (homePager.getCurrentItem() != position) {
                homePager.setCurrentItem(position, false);
                AppLog.d(ROOT_NAV_TAG, "ROOT_SHOW_SECTION setCurrentItem position=" + position);
            } else {
                AppLog.d(ROOT_NAV_TAG, "ROOT_SHOW_SECTION pagerAlreadyAt=" + position);
            }
            // Called after the pager move, so the bar style follows the new section.
            applyBottomNavigationTheme();
            if (isAdded()) {
                requireActivity().invalidateOptionsMenu();
            }
            logRootSectionState("rootShowSection");
            logRootNavTiming("ROOT_SHOW_SECTION");
        } finally {
            if (shouldUpdateMode) {
                suppressRootSectionObserverSync = false;
            }
        }
    }

    /**
     * Recomputes padding from the root's current window insets without waiting for a dispatch. It
     * is posted after creation, called on layout refresh, and used when visibility changes without
     * a view.
     */
    private void applyBottomInsetFallbackIfNeeded() {
        if (!isAdded() || homePager == null || bottomNavigationView == null) {
            return;
        }
        View root = getView();
        if (root == null) {
            return;
        }
        // Without attached root insets every inset stays NONE; in portrait the navigation bar
        // fallback then still supplies a bottom value.
        androidx.core.view.WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(requireView());
        boolean landscape = HomeRootDisplayUtils.isLandscape(getResources());
        Insets systemInsets = Insets.NONE;
        Insets tappableInsets = Insets.NONE;
        Insets mandatoryInsets = Insets.NONE;
        Insets systemGestureInsets = Insets.NONE;
        int topInset = 0;
        int startInset = 0;
        int endInset = 0;
        int bottomInset = 0;
        if (rootInsets != null) {
            androidx.core.view.WindowInsetsCompat insetsApi = rootInsets;
            systemInsets = EdgeToEdgeInsets.systemBarsAndCutout(rootInsets);
            // Type masks: 64 tappable element, 32 mandatory system gestures, 16 system gestures.
            tappableInsets = insetsApi.getInsets(64);
            mandatoryInsets = insetsApi.getInsets(32);
            systemGestureInsets = insetsApi.getInsets(16);
        }
        // Same rules as the listener: side and top insets only in landscape, and gesture insets
        // ignored for the bottom.
        if (landscape) {
            topInset = Math.max(systemInsets.top, Math.max(tappableInsets.top, Math.max(mandatoryInsets.top, systemGestureInsets.top)));
        }
        if (landscape) {
            startInset = Math.max(systemInsets.left, Math.max(tappableInsets.left, Math.max(mandatoryInsets.left, systemGestureInsets.left)));
            endInset = Math.max(systemInsets.right, Math.max(tappableInsets.right, Math.max(mandatoryInsets.right, systemGestureInsets.right)));
        }
        bottomInset = Math.max(systemInsets.bottom, Math.max(tappableInsets.bottom, mandatoryInsets.bottom));

        if (bottomInset <= 0 && !landscape && getContext() != null) {
            bottomInset = HomeRootDisplayUtils.resolveNavigationBarHeightFallback(requireContext());
        }
        // The root gets zero start, end and bottom padding plus the top inset, without the layout
        // padding the listener keeps.
        root.setPaddingRelative(0, topInset, 0, 0);
        bottomNavigationView.setTranslationY(0f);
        if (bottomNavigationView != null) {
            bottomNavigationView.setPadding(
                    baseBottomNavPaddingStart,
                    baseBottomNavPaddingTop,
                    baseBottomNavPaddingEnd,
                    0
            );
        }
        if (themeStudioActionRow != null) {
            themeStudioActionRow.setPaddingRelative(
                    baseThemeStudioActionRowPaddingStart + startInset,
                    baseThemeStudioActionRowPaddingTop,
                    baseThemeStudioActionRowPaddingEnd + endInset,
                    baseThemeStudioActionRowPaddingBottom + bottomInset
            );
        }
        // Same pager rule as the listener: no bottom padding while the bottom bar is visible.
        homePager.setPadding(startInset, homePager.getPaddingTop(), endInset, shouldShowBottomNavigation() ? 0 : bottomInset);
        homePager.setClipToPadding(true);
        AppLog.d(
                INSET_TAG,
                "HOME_INSETS_FALLBACK orientation="
                        + (landscape ? "landscape" : "portrait")
                        + " bars="
                        + HomeRootDisplayUtils.formatInsets(systemInsets)
                        + " tappable="
                        + HomeRootDisplayUtils.formatInsets(tappableInsets)
                        + " mandatory="
                        + HomeRootDisplayUtils.formatInsets(mandatoryInsets)
                        + " systemGestures="
                        + HomeRootDisplayUtils.formatInsets(systemGestureInsets)
                        + " rootPadding=["
                        + root.getPaddingStart()
                        + ","
                        + root.getPaddingTop()
                        + ","
                        + root.getPaddingEnd()
                        + ","
                        + root.getPaddingBottom()
                        + "] pagerPadding=["
                        + homePager.getPaddingStart()
                        + ","
                        + homePager.getPaddingTop()
                        + ","
                        + homePager.getPaddingEnd()
                        + ","
                        + homePager.getPaddingBottom()
                        + "] bottomNavPadding=["
                        + bottomNavigationView.getPaddingStart()
                        + ","
                        + bottomNavigationView.getPaddingTop()
                        + ","
                        + bottomNavigationView.getPaddingEnd()
                        + ","
                        + bottomNavigationView.getPaddingBottom()
                        + "] themeStudioActionPadding=["
                        + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingStart())
                        + ","
                        + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingTop())
                        + ","
                        + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingEnd())
                        + ","
                        + (themeStudioActionRow == null ? -1 : themeStudioActionRow.getPaddingBottom())
                        + "] topInset="
                        + topInset
                        + " bottomInset="
                        + bottomInset
                        + " horizontalStartInset="
                        + startInset
                        + " horizontalEndInset="
                        + endInset
                        + " rootInsetsPresent="
                        + (rootInsets != null)
        );
        // Rebroadcasts the current section after the fallback pass, as the listener does.
        broadcastSelectedRootSection(selectedItemId);
    }

    /**
     * Logs elapsed time since the last request and closes the window once the pager is on the
     * target page, so later events no longer count against that request.
     */
    private void logRootNavTiming(String source) {
        if (lastRootSectionRequestAtMs <= 0L) {
            AppLog.d(ROOT_NAV_TAG, "ROOT_TIMING " + source + " noRequestWindow");
            return;
        }
        long elapsedMs = SystemClock.elapsedRealtime() - lastRootSectionRequestAtMs;
        int currentPage = homePager == null ? -1 : homePager.getCurrentItem();
        // A target of -1 counts as arrived, so a window without a known target closes at the first
        // timing log.
        boolean pageArrived = rootNavToPage < 0 || rootNavToPage == currentPage;
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_TIMING "
                        + source
                        + " elapsedMs="
                        + elapsedMs
                        + " currentPager="
                        + currentPage
                        + " targetPager="
                        + rootNavToPage
                        + " arrived="
                        + pageArrived
        );
        if (pageArrived) {
            lastRootSectionRequestAtMs = 0L;
            rootNavFromPage = -1;
            rootNavToPage = -1;
        }
    }

    /**
     * Logs the section as seen by the field, pager, bottom bar and view model side by side, to
     * show where they disagree.
     */
    private void logRootSectionState(String reason) {
        if (!isAdded() || getContext() == null) {
            AppLog.d(ROOT_NAV_TAG, "ROOT_STATE " + reason + " unavailable notAdded");
            return;
        }
        int safeCurrentItem = homePager == null ? -1 : homePager.getCurrentItem();
        // In unified mode the pager cannot show the logical section, so the normalized field is
        // logged; in split mode page 0 means radio.
        int logicalPagerSelection = isUnifiedLibraryRadioTabsEnabled() ? normalizeRootSection(selectedItemId) : safeCurrentItem == 0 ? R.id.nav_radio : R.id.nav_library;
        int bottomSelection = bottomNavigationView == null ? -1 : bottomNavigationView.getSelectedItemId();
        int vmSelection = homeRootViewModel == null ? -1 : homeRootViewModel.getSelectedRootSectionOrDefault();
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_STATE reason="
                        + reason
                        + " selectedItemId="
                        + selectedItemId
                        + " pagerPosition="
                        + safeCurrentItem
                        + " pagerLogical="
                        + logicalPagerSelection
                        + " bottomSelected="
                        + bottomSelection
                        + " vmSection="
                        + vmSelection
                        + " requestFrom="
                        + rootNavFromPage
                        + " requestTo="
                        + rootNavToPage
                        + " pendingUnified="
                        + pendingUnifiedRadioSelection
        );
    }

    private void broadcastSelectedRootSection(int menuItemId) {
    }

    /**
     * The bottom bar shows only when the studio is closed and both root sections are visible. With
     * a single visible section there is nothing to switch between.
     */
    private boolean shouldShowBottomNavigation() {
        return !isThemeStudioOpen()
                && isLibraryRootVisible()
                && isRadioRootVisible();
    }

    /**
     * Applies section visibility to the menu items, moves off a section that became hidden, and
     * otherwise lines up the bar, the pager and the bar's visibility.
     */
    private void syncRootNavigationVisibility() {
        if (bottomNavigationView == null) {
            return;
        }
        boolean showLibraryRoot = isLibraryRootVisible();
        boolean showRadioRoot = isRadioRootVisible();
        MenuItem libraryItem = bottomNavigationView.getMenu().findItem(R.id.nav_library);
        if (libraryItem != null) {
            libraryItem.setVisible(showLibraryRoot);
        }
        MenuItem radioItem = bottomNavigationView.getMenu().findItem(R.id.nav_radio);
        if (radioItem != null) {
            radioItem.setVisible(showRadioRoot);
        }
        // If the current section is now hidden, showSection switches to the allowed one and does
        // the full sync, so the rest is skipped.
        int normalizedMenuItemId = normalizeRootSection(selectedItemId);
        if (normalizedMenuItemId != selectedItemId) {
            showSection(normalizedMenuItemId);
            return;
        }
        // Bar and pager are aligned here directly, without showSection, because the section itself
        // did not change.
        syncBottomNavigationSelection(normalizedMenuItemId);
        if (homePager != null) {
            int targetPosition = isUnifiedLibraryRadioTabsEnabled() || normalizedMenuItemId != R.id.nav_library ? 0 : 1;
            int currentPosition = homePager.getCurrentItem();
            if (currentPosition != targetPosition) {
                homePager.setCurrentItem(targetPosition, false);
            }
        }
        updateBottomNavigationVisibilityForThemeStudio();
    }

    /**
     * Selects a bar item from code. The suppress flag makes the listener that setSelectedItemId
     * fires return at once, and finally clears it even if selection throws.
     */
    private void syncBottomNavigationSelection(int menuItemId) {
        if (bottomNavigationView == null) {
            AppLog.d(ROOT_NAV_TAG, "ROOT_SYNC_BOTTOM_SKIP_BOTTOM_NULL requested=" + menuItemId);
            return;
        }
        int currentSelectedId = bottomNavigationView.getSelectedItemId();
        if (currentSelectedId == menuItemId) {
            AppLog.d(ROOT_NAV_TAG, "ROOT_SYNC_BOTTOM_NOOP item=" + menuItemId + " alreadySelected");
            return;
        }
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_SYNC_BOTTOM_START current="
                        + currentSelectedId
                        + " target="
                        + menuItemId
                        + " suppressedBefore="
                        + suppressBottomNavSelectionCallback
        );
        suppressBottomNavSelectionCallback = true;
        try {
            bottomNavigationView.setSelectedItemId(menuItemId);
        } finally {
            suppressBottomNavSelectionCallback = false;
        }
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_SYNC_BOTTOM_DONE before="
                        + currentSelectedId
                        + " after="
                        + bottomNavigationView.getSelectedItemId()
        );
    }

    /**
     * The four methods below delegate section and mode rules to HomeRootTabResolver, so they read
     * its current answer on each call.
     */
    private int normalizeRootSection(int menuItemId) {
        return HomeRootTabResolver.normalizeRootSection(menuItemId);
    }

    private boolean isUnifiedLibraryRadioTabsEnabled() {
        return HomeRootTabResolver.isUnifiedLibraryRadioTabsEnabled();
    }

    private boolean isLibraryRootVisible() {
        return HomeRootTabResolver.isLibraryRootVisible();
    }

    private boolean isRadioRootVisible() {
        return HomeRootTabResolver.isRadioRootVisible();
    }

    /**
     * Sends a pending unified radio request to the library controller when the fragment is added.
     * If the controller is missing or refuses, it posts a single retry; a still failing retry
     * leaves the flag set for the next call from onResume or a request.
     */
    private void dispatchPendingUnifiedRadioSelection() {
        if (!pendingUnifiedRadioSelection || !isAdded()) {
            if (pendingUnifiedRadioSelection) {
                AppLog.d(ROOT_NAV_TAG, "UNIFIED_REQUEST_PENDING_SKIPPED isAdded=" + isAdded());
            }
            return;
        }
        LibraryController libraryController = findLibraryController();
        // requestUnifiedRadioPreferredTab returning true means the controller took the request;
        // only then is the flag cleared and the timing window checked.
        if (libraryController != null && libraryController.requestUnifiedRadioPreferredTab()) {
            pendingUnifiedRadioSelection = false;
            logRootNavTiming("UNIFIED_REQUEST_RADIO_COMPLETED");
            return;
        }
        AppLog.d(ROOT_NAV_TAG, "UNIFIED_REQUEST_PENDING_DEFERRED waitingForLibraryController");
        if (homePager != null) {
            homePager.post(this::dispatchPendingUnifiedRadioSelectionDeferred);
        }
    }

    /**
     * Posted retry. It clears the flag only on success, and adds no further retry.
     */
    private void dispatchPendingUnifiedRadioSelectionDeferred() {
        if (!isAdded()) {
            return;
        }
        LibraryController libraryController = findLibraryController();
        if (libraryController != null && libraryController.requestUnifiedRadioPreferredTab()) {
            pendingUnifiedRadioSelection = false;
            logRootNavTiming("UNIFIED_REQUEST_RADIO_DEFERRED_COMPLETED");
        }
    }

    /**
     * Method reference target for the post at the end of onCreateView.
     */
    private void broadcastSelectedRootSectionDeferred() {
        broadcastSelectedRootSection(selectedItemId);
    }

    // Static steps for HomeRootFragmentAction, one for each of the posted steps above.

    public static void runThemeStudioLayoutUpdate(HomeRootFragment fragment) {
        // The static methods below each forward to one private method, so code outside the class
        // can run these steps with a fragment reference.
        fragment.runThemeStudioLayoutUpdate();
    }

    public static void deferredDispatchPendingUnifiedRadio(HomeRootFragment fragment) {
        fragment.dispatchPendingUnifiedRadioSelectionDeferred();
    }

    public static void broadcastSelectedRootSectionNow(HomeRootFragment fragment) {
        fragment.broadcastSelectedRootSectionDeferred();
    }

    public static void refreshBottomNavigationTheme(HomeRootFragment fragment) {
        fragment.applyBottomNavigationTheme();
    }

    public static void callApplyBottomInsetFallback(HomeRootFragment fragment) {
        fragment.applyBottomInsetFallbackIfNeeded();
    }

    /**
     * Runs onRootPagerCreatedLogger, which tells the ad manager that the root tab changed.
     */
    public static void applyActivityChromeStyle(HomeRootFragment fragment) {
        fragment.onRootPagerCreatedLogger();
    }

    // Static handlers for HomeRootListener: bottom navigation selection, the active check and
    // pager section changes.

    public static boolean onBottomNavItemSelected(HomeRootFragment fragment, MenuItem item) {
        return fragment.onBottomNavItemSelectedInternal(item);
    }

    public static boolean isFragmentAdded(HomeRootFragment fragment) {
        return fragment.isAdded();
    }

    public static void onRootPagerSectionChanged(HomeRootFragment fragment, int position) {
        fragment.onRootPagerSectionChanged(position);
    }

    /**
     * Forwards to the inset listener body, with the captured initial paddings passed explicitly.
     */
    public static androidx.core.view.WindowInsetsCompat onWindowInsetsApplied(HomeRootFragment fragment, int left, int top, int right, int bottom, View view, androidx.core.view.WindowInsetsCompat insets) {
        return fragment.applyWindowInsetsInternal(left, top, right, bottom, view, insets);
    }

    /**
     * Restyles the bar from the current context. The supplier lets the style helper check whether
     * the fragment is still added when it needs to.
     */
    private void applyBottomNavigationTheme() {
        HomeRootBottomNavStyleUtils.apply(
                bottomNavigationView,
                getContext(),
                () -> isAdded()
        );
    }

    /**
     * Back press handler: returns false to let the press pass through when the studio is closed;
     * otherwise it asks to close and consumes the press.
     */
    public boolean consumeBackPress() {
        if (!isThemeStudioOpen()) {
            return false;
        }
        requestThemeStudioCloseFromUser();
        return true;
    }

    /**
     * Direct section switch used when the tab click path fails. It writes the view model first and
     * then shows the section read back from it, which is normalized again.
     */
    private void switchBottomTab(int targetId) {
        int normalizedTargetId = normalizeRootSection(targetId);
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_SWITCH_FALLBACK item=" + targetId + " normalized=" + normalizedTargetId
        );
        if (homeRootViewModel != null) {
            homeRootViewModel.setSelectedRootSection(normalizedTargetId);
        }
        // Without bar, pager or view model, only the field is updated; the next visibility sync or
        // creation applies it.
        if (bottomNavigationView != null && homePager != null && homeRootViewModel != null) {
            showSection(normalizeRootSection(homeRootViewModel.getSelectedRootSectionOrDefault()));
            return;
        }
        selectedItemId = normalizedTargetId;
    }

    /**
     * Looks up the tab view by the normalized menu item id and clicks it. A handled click sends
     * selection through the same listener as a touch.
     */
    private boolean performBottomTabClick(int targetId) {
        if (bottomNavigationView == null) {
            return false;
        }
        int normalizedTargetId = normalizeRootSection(targetId);
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_PERFORM_CLICK normalized="
                        + normalizedTargetId
                        + " itemExists="
                        + (bottomNavigationView.findViewById(normalizedTargetId) != null)
        );
        View tab = bottomNavigationView.findViewById(normalizedTargetId);
        return tab != null && tab.performClick();
    }

    /**
     * Returns the first added child fragment that is a LibraryController, or null when none is
     * attached yet, as during early creation.
     */
    private LibraryController findLibraryController() {
        List<Fragment> fragments = (List<Fragment>) getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof LibraryController && fragment.isAdded()) {
                return (LibraryController) fragment;
            }
        }
        return null;
    }

    /**
     * Returns the first added child fragment that is a RadioFragment, or null.
     */
    private RadioFragment findRadioFragment() {
        List<Fragment> fragments = (List<Fragment>) getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof RadioFragment && fragment.isAdded()) {
                return (RadioFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Returns the added child fragment that previews the current section: the library controller
     * for library, the radio fragment for radio. Each must also implement PreviewTransformHost.
     * Any other selectedItemId value gives null.
     */
    private PreviewTransformHost findCurrentPreviewHost() {
        List<Fragment> fragments = (List<Fragment>) getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                continue;
            }
        
            if (selectedItemId == R.id.nav_library && fragment instanceof LibraryController && fragment instanceof PreviewTransformHost) {
                return (PreviewTransformHost) fragment;
            }
            if (selectedItemId == R.id.nav_radio && fragment instanceof RadioFragment && fragment instanceof PreviewTransformHost) {
                return (PreviewTransformHost) fragment;
            }
        }
        return null;
    }

    /**
     * Adds the embedded editor to the generated container, puts the current preview host into
     * preview mode, and shows the expanded overlay above the other views. It then hides the bottom
     * bar and applies backdrop, surface and layout.
     */
    public void openThemeStudio() {
        if (!isAdded() || themeStudioOverlay == null || themeStudioFragmentContainer == null) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(themeStudioFragmentContainerId, SkinFragment.newEmbeddedInstance(getString(R.string.skin)), TAG_THEME_STUDIO_FRAGMENT);
        // commit() is asynchronous, so the editor is not attached yet when this returns;
        // getEmbeddedSkinFragment can return null until the transaction runs.
        transaction.commit();
        currentPreviewHost = findCurrentPreviewHost();
        if (currentPreviewHost != null) {
            currentPreviewHost.setThemeStudioPreviewMode(true);
        }
        // Every open starts expanded, whatever state the last session ended in.
        themeStudioCollapsed = false;
        themeStudioOverlay.setAlpha(1f);
        // Overlay visibility is what isThemeStudioOpen reads, so it is set before the calls below,
        // which all depend on the open state.
        themeStudioOverlay.setVisibility(View.VISIBLE);
        themeStudioOverlay.bringToFront();
        themeStudioFragmentContainer.setVisibility(View.VISIBLE);
        updateBottomNavigationVisibilityForThemeStudio();
        applyThemeStudioBackdrop();
        applyThemeStudioSurface();
        updateThemeStudioLayout();
    }

    /**
     * Removes the editor fragment, hides the overlay, restores the bottom bar, unclips the content
     * host, and takes the preview host out of preview mode with its transform and backdrop
     * cleared. The applied flag is only written to the log here.
     */
    private void closeThemeStudio(boolean applied) {
        AppLog.d(TAG, "THEME_STUDIO close applied=" + applied + " open=" + isThemeStudioOpen());
        if (themeStudioOverlay == null) {
            return;
        }
        themeStudioAccentControlsVisible = false;
        // Falls back to searching for the current host when none was cached, for example when
        // close runs before a layout pass.
        PreviewTransformHost activePreviewHost = currentPreviewHost == null ? findCurrentPreviewHost() : currentPreviewHost;
        Fragment existing = getChildFragmentManager().findFragmentByTag(TAG_THEME_STUDIO_FRAGMENT);
        if (existing != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(existing);
            transaction.commit();
        }
        themeStudioCollapsed = false;
        // Hiding the overlay first makes the bottom bar and backdrop updates below see the studio
        // as closed.
        themeStudioOverlay.setVisibility(View.GONE);
        updateBottomNavigationVisibilityForThemeStudio();
        if (themeStudioContentHost != null) {
            // A null clip removes the preview clip set by the layout pass.
            themeStudioContentHost.setClipBounds(null);
        }
        applyThemeStudioBackdrop();
        // Order matters: preview mode off, transform removed, then the host refreshes its UI in
        // normal mode.
        if (activePreviewHost != null) {
            activePreviewHost.setThemeStudioPreviewMode(false);
            activePreviewHost.clearThemeStudioPreviewTransform();
            activePreviewHost.refreshThemeStudioHostUi();
        }
        currentPreviewHost = null;
        if (isAdded()) {
            requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Bottom bar listener. Programmatic selections are dropped but still return true, so the bar
     * keeps the item selected. User taps go to showSection, and a real change posts a root tab
     * change to the ad manager.
     */
    private boolean onBottomNavItemSelectedInternal(MenuItem item) {
        if (suppressBottomNavSelectionCallback) {
            AppLog.d(ROOT_NAV_TAG, "ROOT_BOTTOM_SELECTED_SUPPRESSED item=" + item.getItemId());
            return true;
        }
        long callbackStartAt = SystemClock.elapsedRealtime();
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_BOTTOM_SELECTED_START item="
                        + item.getItemId()
                        + " selectedItemIdBefore="
                        + selectedItemId
                        + " pagerBefore="
                        + (homePager == null ? -1 : homePager.getCurrentItem())
        );
        final int previousSelectedItemId = selectedItemId;
        showSection(item.getItemId());
        // The section is compared before and after, so reselecting the current tab does not report
        // a tab change.
        if (previousSelectedItemId != selectedItemId && bottomNavigationView != null) {
            bottomNavigationView.post(this::onRootPagerCreatedLogger);
        }
        AppLog.d(
                ROOT_NAV_TAG,
                "ROOT_BOTTOM_SELECTED_END item="
                        + item.getItemId()
                        + " latencyMs="
                        + (SystemClock.elapsedRealtime() - callbackStartAt)
                        + " pagerAfter="
                        + (homePager == null ? -1 : homePager.getCurrentItem())
                        + " bottomAfter="
                        + (bottomNavigationView == null ? -1 : bottomNavigationView.getSelectedItemId())
        );
        // Returning true tells the bar to mark the tapped item as selected.
        applyBottomNavigationTheme();
        return true;
    }

    /**
     * View model observer target; the value is handed to showSection as a section id. It is
     * ignored while showSection itself is writing the view model.
     */
    private void onRootPagerSectionChanged(int position) {
        if (suppressRootSectionObserverSync) {
            return;
        }
        showSection(position);
    }

    /**
     * Wires header, collapse, apply and close buttons; needs overlay, header and container, or
     * nothing is wired.
     */
    private void setupThemeStudioHost() {
        if (themeStudioOverlay == null || themeStudioHeader == null || themeStudioFragmentContainer == null) {
            return;
        }
        themeStudioHeader.setOnClickListener(this::onThemeStudioHeaderClickInternal);
        if (themeStudioCollapseAction != null) {
            themeStudioCollapseAction.setOnClickListener(this::onThemeStudioCollapseClickInternal);
        }
        if (themeStudioApplyAction != null) {
            themeStudioApplyAction.setOnClickListener(this::onThemeStudioApplyClickInternal2);
        }
        View themeStudioCloseAction = themeStudioOverlay.findViewById(R.id.themeStudioCloseAction);
        if (themeStudioCloseAction != null) {
            themeStudioCloseAction.setOnClickListener(this::onThemeStudioCloseClickInternal);
        }
        // A clickable overlay takes touches in its own area, so taps on the sheet do not pass
        // through to the preview below.
        themeStudioOverlay.setClickable(true);
        themeStudioOverlay.setFocusable(true);
    }

    /**
     * Reports a root tab change to the ad manager, only while the fragment is added.
     */
    private void onRootPagerCreatedLogger() {
        if (isAdded()) InterstitialAdManager.INSTANCE.onRootTabChange(requireActivity());
    }

    /**
     * Header taps toggle collapse only while open.
     */
    private void onThemeStudioHeaderClickInternal(View view) {
        if (isThemeStudioOpen()) {
            toggleThemeStudioCollapsed();
        }
    }

    private void onThemeStudioCollapseClickInternal(View view) {
        toggleThemeStudioCollapsed();
    }

    /**
     * Apply is handled by the editor itself; nothing happens if it is not attached yet.
     */
    private void onThemeStudioApplyClickInternal2(View view) {
        SkinFragment skinFragment = getEmbeddedSkinFragment();
        if (skinFragment != null) {
            skinFragment.performApplyActionFromHost();
        }
    }

    private void onThemeStudioCloseClickInternal(View view) {
        requestThemeStudioCloseFromUser();
    }

    /**
     * Theme listener target. It restyles the studio, the bottom bar and the current preview host;
     * the event argument is not read.
     */
    private void onThemeRefreshRequestedInternal(PlaybackEvent md) {
        if (!isAdded()) {
            return;
        }
        applyThemeStudioBackdrop();
        applyThemeStudioSurface();
        applyBottomNavigationTheme();
        PreviewTransformHost activePreviewHost = currentPreviewHost == null ? findCurrentPreviewHost() : currentPreviewHost;
        if (activePreviewHost != null) {
            activePreviewHost.refreshThemeStudioHostUi();
        }
    }

    /**
     * Called by the embedded editor when it wants to close.
     */
    @Override
    public void onEmbeddedSkinEditorCloseRequested(boolean applied) {
        closeThemeStudio(applied);
    }

    /**
     * Stores the editor's accent control state, which changes the minimum height and preview
     * share, and relayouts an open studio.
     */
    @Override
    public void onEmbeddedSkinEditorContentChanged(boolean accentControlsVisible) {
        themeStudioAccentControlsVisible = accentControlsVisible;
        if (isThemeStudioOpen()) {
            updateThemeStudioLayout();
        }
    }

    /**
     * Flips collapsed state and recomputes layout; ignored while closed.
     */
    private void toggleThemeStudioCollapsed() {
        if (!isThemeStudioOpen()) {
            return;
        }
        themeStudioCollapsed = !themeStudioCollapsed;
        updateThemeStudioLayout();
    }

    /**
     * User close path (close button, back press). The editor may intercept, for example to handle
     * unsaved changes itself, in which case the studio stays open.
     */
    private void requestThemeStudioCloseFromUser() {
        AppLog.d(TAG, "THEME_STUDIO requestCloseFromUser open=" + isThemeStudioOpen());
        SkinFragment skinFragment = getEmbeddedSkinFragment();
        if (skinFragment != null && skinFragment.interceptCloseRequest()) {
            AppLog.d(TAG, "THEME_STUDIO close intercepted by skin");
            return;
        }
        closeThemeStudio(false);
    }

    /**
     * Returns the attached editor found by tag, or null while the add transaction has not run or
     * after removal.
     */
    private SkinFragment getEmbeddedSkinFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_THEME_STUDIO_FRAGMENT);
        if (fragment instanceof SkinFragment) {
            return (SkinFragment) fragment;
        }
        return null;
    }

    /**
     * The work is posted so it runs after pending layout, when header, action row and content host
     * heights are measured.
     */
    private void updateThemeStudioLayout() {
        if (!isThemeStudioOpen() || themeStudioOverlay == null || themeStudioFragmentContainer == null) {
            return;
        }
        themeStudioOverlay.post(this::runThemeStudioLayoutUpdate);
    }

    /**
     * Sizes the sheet and transforms the preview above it. Expanded height follows the editor's
     * measured content between the minimum and the room left after the preview share and gaps. The
     * content host is clipped to the space above the sheet, and the preview host receives a scale
     * and vertical factor.
     */
    private void runThemeStudioLayoutUpdate() {
        if (!isAdded() || themeStudioOverlay == null || getView() == null) {
            return;
        }
        float density = requireContext().getResources().getDisplayMetrics().density;
        float gapPx = THEME_STUDIO_PREVIEW_TOP_GAP_DP * density;
        float bottomGapPx = THEME_STUDIO_PREVIEW_BOTTOM_GAP_DP * density;
        int minExpandedHeightDp = themeStudioAccentControlsVisible
                ? THEME_STUDIO_ACCENT_CONTROLS_MIN_EXPANDED_HEIGHT_DP
                : THEME_STUDIO_MIN_EXPANDED_HEIGHT_DP;
        // Example at density 2: 140 dp gives a minimum of 280 px, or 640 px while accent controls
        // show.
        int minExpandedHeight = Math.round(minExpandedHeightDp * density);
        float rootHeight;
        if (themeStudioContentHost != null) {
            rootHeight = themeStudioContentHost.getHeight();
        } else {
            rootHeight = 0f;
        }
        // Collapsed sheets use the fixed 56 dp height (112 px at density 2), and the content fit
        // below is skipped.
        int targetHeight = !themeStudioCollapsed
                ? minExpandedHeight
                : Math.round(THEME_STUDIO_COLLAPSED_HEIGHT_DP * density);
        // Without a measured content host height the expanded sheet stays at its minimum.
        if (!themeStudioCollapsed && rootHeight > 0f) {
            float targetVisibleHeightRatio = themeStudioAccentControlsVisible
                    ? THEME_STUDIO_ACCENT_CONTROLS_PREVIEW_VISIBLE_HEIGHT_RATIO
                    : THEME_STUDIO_EXPANDED_BOTTOM_PREVIEW_VISIBLE_HEIGHT_RATIO;
            float previewVisibleHeightRatio = Math.max(
                    0.35f,
                    Math.min(0.85f, targetVisibleHeightRatio)
            );
            // Room for the sheet after the preview share and both gaps, never below the minimum.
            // Example: host 2000, share 0.70, gaps 10 and 24 give max(280, 566) = 566.
            int expandedMaxHeight = Math.max(
                    targetHeight,
                    Math.round(
                            rootHeight
                                    - (rootHeight * previewVisibleHeightRatio)
                                    - gapPx
                                    - bottomGapPx
                    )
            );
            // Unmeasured header and action row fall back to 44 dp and 54 dp, so the content budget
            // can be computed on the first pass.
            int actionHeight = themeStudioHeader != null && themeStudioHeader.getHeight() > 0
                    ? themeStudioHeader.getHeight()
                    : Math.round(44f * density);
            int actionRowHeight = themeStudioActionRow != null && themeStudioActionRow.getHeight() > 0
                    ? themeStudioActionRow.getHeight()
                    : Math.round(54f * density);
            // Budget for the editor content. Example: 566 − 88 − 108 = 370 px at density 2.
            int contentMaxHeight = Math.max(0, expandedMaxHeight - actionHeight - actionRowHeight);
            int embeddedContentHeight = measureThemeStudioEmbeddedContentHeight(contentMaxHeight);
            // The sheet hugs its content: content of 200 gives max(280, min(566, 88 + 108 + 200))
            // = 396. Content that measures 0 gets the full expanded maximum.
            if (embeddedContentHeight > 0) {
                targetHeight = Math.max(
                        targetHeight,
                        Math.min(
                                expandedMaxHeight,
                                actionHeight + actionRowHeight + embeddedContentHeight
                        )
                );
            } else {
                targetHeight = expandedMaxHeight;
            }
        }
        // The overlay is pinned to the bottom of its frame with the computed height.
        ViewGroup.LayoutParams overlayLayoutParams = themeStudioOverlay.getLayoutParams();
        if (overlayLayoutParams != null) {
            overlayLayoutParams.height = targetHeight;
            if (overlayLayoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) overlayLayoutParams).gravity = Gravity.BOTTOM;
            }
            themeStudioOverlay.setLayoutParams(overlayLayoutParams);
        }
        int headerHeight = themeStudioHeader != null && themeStudioHeader.getHeight() > 0
                ? themeStudioHeader.getHeight()
                : Math.round(44f * requireContext().getResources().getDisplayMetrics().density);
        int actionRowHeight = themeStudioActionRow != null && themeStudioActionRow.getHeight() > 0
                ? themeStudioActionRow.getHeight()
                : Math.round(54f * requireContext().getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams fragmentLayoutParams = themeStudioFragmentContainer.getLayoutParams();
        if (fragmentLayoutParams != null) {
            // The editor container gets what is left after header and action row, never negative.
            fragmentLayoutParams.height = Math.max(0, targetHeight - headerHeight - actionRowHeight);
            themeStudioFragmentContainer.setLayoutParams(fragmentLayoutParams);
        }
        // Collapsing hides the container and action row, leaving only the header in the 56 dp
        // sheet.
        themeStudioFragmentContainer.setVisibility(themeStudioCollapsed ? View.GONE : View.VISIBLE);
        if (themeStudioActionRow != null) {
            themeStudioActionRow.setVisibility(themeStudioCollapsed ? View.GONE : View.VISIBLE);
        }
        if (themeStudioCollapseAction != null) {
            themeStudioCollapseAction.setImageResource(themeStudioCollapsed ? R.drawable.ic_arrow_down_24dp : R.drawable.ic_arrow_up_24dp);
            themeStudioCollapseAction.setContentDescription(
                    getString(themeStudioCollapsed ? R.string.theme_studio_expand : R.string.theme_studio_collapse)
            );
        }
        // The preview is laid out only while the content host exists; the backdrop is refreshed
        // first.
        if (themeStudioContentHost != null) {
            applyThemeStudioBackdrop();
            float scaleFactor = 1f;
            float translationYFactor = 1f;
            // Collapsed: both factors are 1 − 4/100 = 0.96, so the preview shrinks slightly.
            if (themeStudioCollapsed) {
                int collapsedScaleDownPercent = Math.max(0, Math.min(90, THEME_STUDIO_COLLAPSED_PREVIEW_SCALE_DOWN_PERCENT));
                scaleFactor = 1f - (collapsedScaleDownPercent / 100f);
                translationYFactor = scaleFactor;
            } else {
                // Expanded: the horizontal scale comes from the width ratio and the vertical
                // factor from the height share, each clamped.
                float expandedVisibleHeightRatio = themeStudioAccentControlsVisible
                        ? THEME_STUDIO_ACCENT_CONTROLS_PREVIEW_VISIBLE_HEIGHT_RATIO
                        : THEME_STUDIO_EXPANDED_BOTTOM_PREVIEW_VISIBLE_HEIGHT_RATIO;
                float visibleWidthRatio = Math.max(
                        0.35f,
                        Math.min(1f, THEME_STUDIO_EXPANDED_BOTTOM_PREVIEW_VISIBLE_WIDTH_RATIO)
                );
                float visibleHeightRatio = Math.max(0.35f, Math.min(0.85f, expandedVisibleHeightRatio));
                scaleFactor = visibleWidthRatio;
                translationYFactor = visibleHeightRatio;
            }
            // Space above the sheet, minus both gaps. Example: 2000 − 396 = 1604 and 1604 − 34 =
            // 1570, so heightScale = min(1, 0.785) = 0.785.
            float availableHeightAfterSheet = Math.max(0f, rootHeight - targetHeight);
            float availableHeightWithGaps = Math.max(0f, availableHeightAfterSheet - gapPx - bottomGapPx);
            float heightScale = rootHeight > 0f
                    ? Math.min(1f, availableHeightWithGaps / rootHeight)
                    : translationYFactor;
            // Both factors are held at 0.35 or more, and the vertical factor never exceeds what
            // fits above the sheet. Example: min(0.70, 0.785) = 0.70; collapsed with a 112 px
            // sheet, min(0.96, 0.927) = 0.927.
            float targetScaleFactor = Math.max(0.35f, Math.min(scaleFactor, 1f));
            float targetTranslationYFactor = Math.max(0.35f, Math.min(translationYFactor, heightScale));
            // The clip starts below the top gap and ends above the bottom gap over the sheet, and
            // the bottom is never above the top. Example: top 10, bottom 1604 − 24 = 1580.
            int clipTopInset = Math.max(0, Math.round(gapPx));
            int clipBottomInset = Math.max(clipTopInset, Math.round(availableHeightAfterSheet - bottomGapPx));
            themeStudioContentHost.setClipBounds(
                    new Rect(
                            0,
                            clipTopInset,
                            themeStudioContentHost.getWidth(),
                            clipBottomInset
                    )
            );
            // The host is looked up again because the section may have changed since open. A
            // different cached host has its transform removed before the new one is transformed
            // and cached.
            PreviewTransformHost previewHost = findCurrentPreviewHost();
            PreviewTransformHost liveHost = currentPreviewHost;
            if (previewHost != null) {
                if (liveHost != null && liveHost != previewHost) {
                    liveHost.clearThemeStudioPreviewTransform();
                }
                previewHost.applyThemeStudioPreviewTransform(gapPx, targetScaleFactor, targetTranslationYFactor);
                currentPreviewHost = previewHost;
                return;
            }
            // With no host for the current section, the old host's transform is removed and the
            // cache is cleared.
            if (liveHost != null) {
                liveHost.clearThemeStudioPreviewTransform();
                currentPreviewHost = null;
            }
        }
    }

    /**
     * Measures the editor's root view at the container width with the given height cap and returns
     * its height. Returns 0 while collapsed or before the editor has a view, which makes the
     * caller use the full expanded maximum.
     */
    private int measureThemeStudioEmbeddedContentHeight(int maxHeight) {
        if (themeStudioFragmentContainer == null || themeStudioCollapsed) {
            return 0;
        }
        View child = themeStudioFragmentContainer.getChildCount() > 0
                ? themeStudioFragmentContainer.getChildAt(0)
                : null;
        if (child == null) {
            return 0;
        }
        // Width falls back from container to overlay to fragment root, because the container may
        // not be laid out yet right after open.
        int width = themeStudioFragmentContainer.getWidth();
        if (width <= 0 && themeStudioOverlay != null) {
            width = themeStudioOverlay.getWidth();
        }
        if (width <= 0 && getView() != null) {
            width = getView().getWidth();
        }
        // With no usable width the last measured height is returned, which is 0 for a view never
        // measured.
        if (width <= 0) {
            return child.getMeasuredHeight();
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // A positive budget caps the height (AT_MOST). Zero lets the view report its natural
        // height (UNSPECIFIED), which the caller then limits to the expanded maximum.
        int heightSpec = maxHeight > 0
                ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
        return child.getMeasuredHeight();
    }

    /**
     * Paints the sheet with a fixed panel color, a thin stroke and rounded top corners, and turns
     * its title, apply text and icons white, whatever the app theme.
     */
    private void applyThemeStudioSurface() {
        if (themeStudioOverlay == null || !isAdded()) {
            return;
        }
        int panelColor = Color.parseColor("#F31A1D24");
        // Stroke color is white with alpha 28 of 255.
        int strokeColor = ColorUtils.setAlphaComponent(Color.WHITE, 28);
        GradientDrawable panelBackground = new GradientDrawable();
        panelBackground.setShape(GradientDrawable.RECTANGLE);
        panelBackground.setColor(panelColor);
        // Radii go in pairs clockwise from top-left: the two top corners get 28 px, the bottom
        // corners stay square. Values are pixels, not dp.
        panelBackground.setCornerRadii(new float[] {28f, 28f, 28f, 28f, 0f, 0f, 0f, 0f});
        panelBackground.setStroke(1, strokeColor);
        themeStudioOverlay.setBackground(panelBackground);
        if (themeStudioHeader != null) {
            themeStudioHeader.setBackgroundColor(Color.TRANSPARENT);
        }
        if (themeStudioActionRow != null) {
            themeStudioActionRow.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView title = themeStudioOverlay.findViewById(R.id.themeStudioTitle);
        if (title != null) {
            title.setTextColor(Color.WHITE);
        }
        if (themeStudioApplyAction != null) {
            themeStudioApplyAction.setTextColor(Color.WHITE);
        }
        if (themeStudioCollapseAction != null) {
            themeStudioCollapseAction.setColorFilter(Color.WHITE);
        }
        View closeAction = themeStudioOverlay.findViewById(R.id.themeStudioCloseAction);
        if (closeAction instanceof ImageView) {
            ((ImageView) closeAction).setColorFilter(Color.WHITE);
        }
    }

    /**
     * Open: the shell gets the studio background and the preview host receives the theme's image
     * URI, if image backgrounds are on, plus the background color. Closed: the shell turns
     * transparent and the host's preview backdrop is cleared.
     */
    private void applyThemeStudioBackdrop() {
        if (!isAdded()) {
            return;
        }
        boolean open = isThemeStudioOpen();
        if (!open) {
            if (themeStudioShellHost != null) {
                themeStudioShellHost.setBackgroundColor(Color.TRANSPARENT);
            }
            PreviewTransformHost previewHost = currentPreviewHost == null ? findCurrentPreviewHost() : currentPreviewHost;
            if (previewHost != null) {
                previewHost.clearThemeStudioPreviewBackdrop();
            }
            return;
        }
        if (themeStudioShellHost != null) {
            themeStudioShellHost.setBackground(
                    requireContext().getDrawable(R.drawable.bg_theme_studio_shell)
            );
        }
        PreviewTransformHost previewHost = currentPreviewHost == null ? findCurrentPreviewHost() : currentPreviewHost;
        if (previewHost != null) {
            // A null or empty URI turns image mode off, and the preview host uses only the
            // background color.
            String imageBackgroundUri = shouldShowImageBackground()
                    ? StationPlaybackUtils.loadThemeSettings(requireContext()).themeState.imageBackground
                    : null;
            previewHost.applyThemeStudioPreviewBackdrop(
                    imageBackgroundUri != null && !imageBackgroundUri.isEmpty(),
                    imageBackgroundUri,
                    StationPlaybackUtils.loadThemeSettings(requireContext()).colorScheme.backgroundColor
            );
        }
    }

    /**
     * Open state is the overlay's visibility, so state and what is shown cannot differ; it is
     * false while the overlay was never found.
     */
    private boolean isThemeStudioOpen() {
        return themeStudioOverlay != null && themeStudioOverlay.getVisibility() == View.VISIBLE;
    }

    /**
     * Image backgrounds count only when the saved theme has one and it is set to render; a
     * detached fragment gives false.
     */
    private boolean shouldShowImageBackground() {
        if (!isAdded()) {
            return false;
        }
        AppThemeState theme = StationPlaybackUtils.loadThemeSettings(requireContext()).themeState;
        return theme.hasImageBackground() && theme.renderImageBackground;
    }

    /**
     * Shows or hides the bottom bar per shouldShowBottomNavigation after stopping any running
     * animation and resetting translation and alpha.
     */
    private void updateBottomNavigationVisibilityForThemeStudio() {
        if (bottomNavigationView == null) {
            return;
        }
        boolean shouldShow = shouldShowBottomNavigation();
        bottomNavigationView.animate().cancel();
        bottomNavigationView.setTranslationY(0f);
        bottomNavigationView.setAlpha(1f);
        bottomNavigationView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        applyBottomNavigationTheme();
        View root = getView();
        // A new inset dispatch makes the listener recompute pager bottom padding for the new bar
        // visibility; without a root view the fallback pass runs instead.
        if (root != null) {
            ViewCompat.requestApplyInsets(root);
        } else {
            applyBottomInsetFallbackIfNeeded();
        }
    }

    /**
     * Implemented by the root section fragments so the theme studio can switch them into preview
     * mode, scale and offset them above the sheet, set or clear the preview backdrop, and ask them
     * to refresh their UI.
     */
    public interface PreviewTransformHost {
        void setThemeStudioPreviewMode(boolean enabled);
        void applyThemeStudioPreviewTransform(float topInsetPx, float scaleFactor, float translationYFactor);
        void clearThemeStudioPreviewTransform();
        void applyThemeStudioPreviewBackdrop(boolean imageBackgroundMode, String backgroundImageUri, int backgroundColor);
        void clearThemeStudioPreviewBackdrop();
        void refreshThemeStudioHostUi();
    }
}
