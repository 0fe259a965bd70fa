/*
 * Drives the top chrome of the library home screen: the app bar, its collapsing layout, the
 * toolbar, the contextual toolbar and three custom image actions (search, upgrade, more). bind
 * looks up these views under a root view and wires the click listeners, and clearViewReferences
 * detaches and drops them again. Outside that window every view field is null, and each method
 * checks for null before use. Menu creation, preparation and the overflow popup hide most library
 * menu items and tint icons with one contrast color from resolveMenuColor. Search, saved screens
 * and the more action are routed by the root tab selected in rootNavigation, to the radio
 * fragment, the podcast fragment or the local music coordinator.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsStackDestination;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ContextualToolbar;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.AppActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import unnamed.BackgroundTask;
import androidx.fragment.app.Fragment;
import unnamed.ColorUtils;
import unnamed.DebugLogger;
import unnamed.DefaultArgsMarker;
import unnamed.MediaActions;
import unnamed.MenuItemClickListener;
import unnamed.MessageFormatter;
import unnamed.MusicUtils;
import unnamed.PlaybackUiHelper;
import unnamed.PlaybackUtils;
import unnamed.PodcastBrowseFragment;
import unnamed.RadioStationUtils;
import unnamed.RadioStreamUtils;
import unnamed.EventBuilder;
import unnamed.RadioUtils;
import unnamed.SettingsManager;
import unnamed.ShuttleUtils;
import unnamed.SleepTimer;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;

/**
 * The collaborators are set once in the constructor, while the view fields are rebound on every
 * bind and cleared on onDestroyView, so no view reference outlives the view hierarchy it came
 * from.
 */
public final class LibraryHomeChromeCoordinator {
    @Deprecated
    public static final String TAG = "LibraryHomeChrome";
    private static final Companion Companion = new Companion(null);

    /**
     * Supplies the lifecycle checks (isAdded), the context and activity, the navigation
     * controller, the child fragment manager and the cast menu hooks that every public entry point
     * leans on.
     */
    private final LibraryController host;
    private final LibraryRootNavigationCoordinator rootNavigation;
    private final LibraryLocalMusicCoordinator localMusic;
    private final LibraryThemeStudioCoordinator themeStudio;

    /**
     * Any of these may stay null after bind when the layout lacks the matching id, so each use is
     * guarded individually.
     */
    private AppBarLayout appBar;
    private CollapsingToolbarLayout toolbarLayout;
    private Toolbar toolbar;
    private ContextualToolbar contextualToolbar;
    private View customActions;
    private ImageView searchAction;
    private ImageView upgradeAction;
    private ImageView moreAction;

    public static final class Companion {
        public Companion(DefaultArgsMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public LibraryHomeChromeCoordinator(
            LibraryController host,
            LibraryRootNavigationCoordinator rootNavigation,
            LibraryLocalMusicCoordinator localMusic,
            LibraryThemeStudioCoordinator themeStudio
    ) {
        this.host = host;
        this.rootNavigation = rootNavigation;
        this.localMusic = localMusic;
        this.themeStudio = themeStudio;
    }

    /**
     * Only the app bar and toolbar are required here, so true does not mean the contextual toolbar
     * or the custom actions were found.
     */
    public final boolean isBound() {
        return appBar != null && toolbar != null;
    }

    public final ContextualToolbar getContextualToolbarView() {
        return contextualToolbar;
    }

    public final Toolbar getToolbarView() {
        return toolbar;
    }

    public final void bind(View rootView, ThemeColors theme) {
        int backgroundColor = theme.backgroundColor;
        // Clearing first detaches listeners from any previously bound views before the fields are
        // overwritten, so a rebind never leaves old views holding lambdas that capture this
        // coordinator.
        clearViewReferences();
        appBar = rootView.findViewById(R.id.app_bar);
        toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
        toolbar = rootView.findViewById(R.id.toolbar);
        contextualToolbar = rootView.findViewById(R.id.contextualToolbar);
        customActions = rootView.findViewById(R.id.home_toolbar_custom_actions);
        searchAction = rootView.findViewById(R.id.home_toolbar_search_action);
        upgradeAction = rootView.findViewById(R.id.home_toolbar_skin_action);
        moreAction = rootView.findViewById(R.id.home_toolbar_more_action);
        // Listeners are wired before applyCompactLayout so the custom actions are already enabled
        // and raised by the time the container is made visible.
        bindActions();

        applyCompactLayout();

        if (appBar != null) {
            appBar.setAlpha(1f);
            appBar.setBackgroundColor(backgroundColor);
            ViewGroup.LayoutParams params = appBar.getLayoutParams();
            // The height is forced to wrap content only when the app bar sits directly in a
            // CoordinatorLayout; any other parent keeps its layout params untouched.
            CoordinatorLayout.LayoutParams appBarLayout = params instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) params : null;
            if (appBarLayout != null) {
                appBarLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                appBar.setLayoutParams(appBarLayout);
            }
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(backgroundColor);
        }
        if (contextualToolbar != null) {
            contextualToolbar.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Does nothing until a toolbar is bound and the host is attached, and only an AppActivity can
     * adopt the toolbar; invalidating the options menu makes the activity run createOptionsMenu
     * and prepareOptionsMenu again for the new action bar.
     */
    public final void bindAsActionBar() {
        Toolbar activeToolbar = toolbar;
        if (activeToolbar == null || !host.isAdded()) {
            return;
        }
        Object activity = host.requireActivity();
        AppActivity appBarActivity = activity instanceof AppActivity ? (AppActivity) activity : null;
        if (appBarActivity != null) {
            appBarActivity.setSupportActionBar(activeToolbar);
            appBarActivity.invalidateOptionsMenu();
        }
    }

    public final void requestAppBarLayout() {
        View appBarView = appBar;
        if (appBarView != null) {
            appBarView.requestLayout();
        }
    }

    public final boolean handleOptionsItemSelected(MenuItem item) {
        // Every item is logged first, including ones this method does not handle and returns false
        // for.
        MediaActions.logMenuItemClick(host.getContext(), item, "home_toolbar");
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            openSearch();
            return true;
        }
        if (itemId == R.id.action_settings) {
            // Settings reports not handled when the host is detached, so the overflow popup
            // listener can still offer the item to the current fragment.
            if (!host.isAdded()) {
                return false;
            }
            host.getNavigationController().pushDestination(SettingsStackDestination.Companion.parent(
                    R.xml.settings_headers_my,
                    R.string.settings,
                    "SettingsFragment"
            ));
            return true;
        }
        if (itemId == R.id.action_skin) {
            // Pressed, selected and focus state on the custom actions is reset before the theme
            // studio opens, and afterwards visibility and tint are reapplied with a freshly
            // resolved color.
            clearCustomActionInteractionState();
            themeStudio.openFromOwningHost();
            applyCustomActionTint(resolveMenuColor());
            return true;
        }
        if (itemId == R.id.action_upgrade) {
            showUpgradePaywall("overflow_menu");
            return true;
        }
        // Sleep timer is the last handled id; any other id returns false so callers can fall
        // through to their own handling.
        if (itemId != R.id.action_sleep_timer) {
            return false;
        }
        showSleepTimer();
        return true;
    }

    /**
     * In the toolbar menu, cast, search, settings, sleep timer and language are hidden, and only
     * the skin item stays visible, pinned to the overflow; the toolbar's own overflow button is
     * then removed, leaving the custom more action as the visible entry point.
     */
    public final void prepareOptionsMenu(Menu menu) {
        int menuColor = resolveMenuColor();
        MenuItem castItem = menu.findItem(R.id.media_route_menu_item);
        if (castItem != null) {
            castItem.setVisible(false);
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            searchItem.setVisible(false);
        }
        MenuItem settingsItem = menu.findItem(R.id.action_settings);
        if (settingsItem != null) {
            settingsItem.setVisible(false);
            settingsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            // The settings item gets a fallback icon only when the inflated item carries none, so
            // tintMenu has an icon to color.
            if (settingsItem.getIcon() == null) {
                settingsItem.setIcon(R.drawable.ic_settings_24dp);
            }
        }
        MenuItem sleepItem = menu.findItem(R.id.action_sleep_timer);
        if (sleepItem != null) {
            sleepItem.setVisible(false);
            sleepItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            if (sleepItem.getIcon() == null) {
                sleepItem.setIcon(R.drawable.ic_sleep_24dp);
            }
        }
        MenuItem languageItem = menu.findItem(R.id.action_language);
        if (languageItem != null) {
            languageItem.setVisible(false);
            languageItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        MenuItem skinItem = menu.findItem(R.id.action_skin);
        if (skinItem != null) {
            skinItem.setVisible(true);
            skinItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        tintMenu(menu, menuColor);
        if (toolbar != null) {
            // Set after tintMenu; enforceToolbarTint then finds a null overflow icon and keeps it
            // null.
            toolbar.setOverflowIcon(null);
        }
        enforceToolbarTint(menuColor);
        applyCustomActionTint(menuColor);
    }

    public final void createOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before inflating keeps repeated invalidations from stacking duplicate copies of
        // the library menu.
        menu.clear();
        inflater.inflate(R.menu.menu_library, menu);
        // The host adds its cast entries before tinting, so those icons are colored in the same
        // pass.
        host.setupHomeCastMenu(menu);
        int menuColor = resolveMenuColor();
        tintMenu(menu, menuColor);
        enforceToolbarTint(menuColor);
    }

    /**
     * Paints the chrome for the given style and returns the color for the content behind the
     * toolbar. The soft image-card path applies only when image style is on, the saved theme has
     * an image background and the card style setting equals "image_card_style_soft"; then all
     * three derived colors are 0. Otherwise the swatch alpha is scaled, so a swatch with alpha 255
     * gives app bar 51, toolbar container 107 and veil 71. Without image style every surface uses
     * backgroundColor.
     */
    public final int applyTheme(boolean isImageStyle, int swatch, int backgroundColor) {
        boolean isImageCardStyle = false;
        if (isImageStyle) {
            Context context = host.requireContext();
            if (StationPlaybackUtils.loadThemeSettings(context).themeState.hasImageBackground()) {
                SettingsManager.getInstance();
                if (PlaybackUtils.objectsEqual(SettingsManager.getImageCardStyle(), "image_card_style_soft")) {
                    isImageCardStyle = true;
                }
            }
        }
        int appBarColor = isImageCardStyle ? 0 : scaleAlpha(swatch, 0.2f);
        int toolbarContainerColor = isImageCardStyle ? 0 : scaleAlpha(swatch, 0.42f);
        int backgroundVeil = isImageCardStyle ? 0 : scaleAlpha(swatch, 0.28f);
        int themeColor = isImageStyle ? appBarColor : backgroundColor;
        View appBarView = appBar;
        if (appBarView != null) {
            // In image style the app bar view itself is given 0 while the collapsing layout and
            // toolbar take the derived app bar color.
            appBarView.setBackgroundColor(isImageStyle ? 0 : backgroundColor);
        }
        View toolbarLayoutView = toolbarLayout;
        if (toolbarLayoutView != null) {
            toolbarLayoutView.setBackgroundColor(themeColor);
        }
        View toolbarView = toolbar;
        if (toolbarView != null) {
            // The toolbar's direct parent, whatever view it is, is painted the same color as the
            // toolbar.
            ViewParent toolbarParent = toolbarView.getParent();
            View parentView = toolbarParent instanceof View ? (View) toolbarParent : null;
            if (parentView != null) {
                parentView.setBackgroundColor(themeColor);
            }
            toolbarView.setBackgroundColor(themeColor);
        }
        View contextualToolbarView = contextualToolbar;
        if (contextualToolbarView != null) {
            // Only the contextual toolbar gets the denser container color in image style.
            contextualToolbarView.setBackgroundColor(isImageStyle ? toolbarContainerColor : backgroundColor);
        }
        int menuColor = resolveMenuColor();
        if (toolbar != null) {
            toolbar.setTitleTextColor(menuColor);
        }
        enforceToolbarTint(menuColor);
        applyCustomActionTint(menuColor);
        // Color for the content behind the toolbar
        return isImageStyle ? backgroundVeil : backgroundColor;
    }

    /**
     * Page indexes come from the LibraryRootTab entries; any index that matches neither radio nor
     * podcasts, including an unknown one, gets the library title.
     */
    public final void onRootPageChanged(int selectedPage) {
        int titleRes;
        if (selectedPage == LibraryRootTab.RADIO.getPageIndex()) {
            titleRes = R.string.radio;
        } else if (selectedPage == LibraryRootTab.PODCASTS.getPageIndex()) {
            titleRes = R.string.podcasts_title;
        } else {
            titleRes = R.string.library_title;
        }
        if (toolbar != null) {
            toolbar.setTitle(titleRes);
        }
    }

    /**
     * Rebinds the action bar right away, then posts a second menu invalidation; the posted step is
     * skipped if the host detached or a different toolbar was bound in the meantime.
     */
    public final void onResume() {
        bindAsActionBar();
        Toolbar activeToolbar = toolbar;
        if (activeToolbar == null) {
            return;
        }
        activeToolbar.post(() -> onResume$lambda$2(this, activeToolbar));
    }

    public final void onDestroyView() {
        clearViewReferences();
    }

    /**
     * Invalidates the menu now and posts a tint pass for a later turn of the toolbar's message
     * queue, guarded the same way as the resume step against a detached host or a replaced
     * toolbar.
     */
    public final void refreshMenuTint() {
        if (host.isAdded()) {
            host.requireActivity().invalidateOptionsMenu();
            Toolbar activeToolbar = toolbar;
            if (activeToolbar != null) {
                activeToolbar.post(() -> refreshMenuTint$lambda$8(this, activeToolbar));
            }
        }
    }

    /**
     * Pins the collapsing layout, shows the toolbar and the custom actions at full opacity, and
     * collapses the app bar. The title chosen here distinguishes radio only; the podcast title
     * comes from onRootPageChanged.
     */
    private final void applyCompactLayout() {
        View compactToolbarLayout = toolbarLayout;
        ViewGroup.LayoutParams compactLayoutParamsRaw = compactToolbarLayout != null ? compactToolbarLayout.getLayoutParams() : null;
        AppBarLayout.LayoutParams compactLayoutParams = compactLayoutParamsRaw instanceof AppBarLayout.LayoutParams ? (AppBarLayout.LayoutParams) compactLayoutParamsRaw : null;
        if (compactLayoutParams != null) {
            // Zero scroll flags keep the collapsing layout from scrolling with the content.
            compactLayoutParams.setScrollFlags(0);
            View layoutView = toolbarLayout;
            if (layoutView != null) {
                layoutView.setLayoutParams(compactLayoutParams);
            }
        }
        if (toolbar != null) {
            toolbar.setTitle(isRadioMode() ? R.string.radio : R.string.library_title);
            toolbar.setAlpha(1f);
            toolbar.setVisibility(View.VISIBLE);
        }
        View compactCustomActions = customActions;
        if (compactCustomActions != null) {
            compactCustomActions.setAlpha(1f);
            compactCustomActions.setVisibility(View.VISIBLE);
        }
        AppBarLayout appBarLayoutView = appBar;
        if (appBarLayoutView != null) {
            // Collapses with no animation, so the compact state is in place from the first frame.
            appBarLayoutView.setExpanded(false, false);
        }
    }

    /**
     * Listeners are removed before the references are dropped; this runs at the start of bind and
     * from onDestroyView.
     */
    private final void clearViewReferences() {
        if (searchAction != null) {
            searchAction.setOnClickListener(null);
        }
        if (upgradeAction != null) {
            upgradeAction.setOnClickListener(null);
        }
        if (moreAction != null) {
            moreAction.setOnClickListener(null);
        }
        appBar = null;
        toolbarLayout = null;
        toolbar = null;
        contextualToolbar = null;
        customActions = null;
        searchAction = null;
        upgradeAction = null;
        moreAction = null;
    }

    /**
     * Each listener forwards to a static helper that receives this coordinator; the upgrade
     * content description is set here and set again whenever the upgrade action is tinted while
     * visible.
     */
    private final void bindActions() {
        if (searchAction != null) {
            searchAction.setOnClickListener(v -> bindActions$lambda$9(this, v));
        }
        if (upgradeAction != null) {
            upgradeAction.setContentDescription(host.getString(R.string.btn_upgrade));
            upgradeAction.setOnClickListener(v -> bindActions$lambda$11$lambda$10(this, v));
        }
        if (moreAction != null) {
            moreAction.setOnClickListener(v -> bindActions$lambda$13(this, v));
        }
        ensureActionsTouchable();
    }

    private static final void bindActions$lambda$9(LibraryHomeChromeCoordinator libraryHomeChromeCoordinator, View view) {
        // The log line carries visibility, enabled state and selected root from describeAction
        // before search is routed by tab.
        DebugLogger.log("action=search ", libraryHomeChromeCoordinator.describeAction(view), "LibraryHomeChrome");
        libraryHomeChromeCoordinator.openSearch();
    }

    private static final void bindActions$lambda$11$lambda$10(LibraryHomeChromeCoordinator libraryHomeChromeCoordinator, View view) {
        DebugLogger.log("action=upgrade ", libraryHomeChromeCoordinator.describeAction(view), "LibraryHomeChrome");
        // In the radio tab an extra radio event is logged before the shared paywall path, which
        // logs its own event with source "top_action".
        if (libraryHomeChromeCoordinator.isRadioMode()) {
            EventBuilder.logRadioAction("radio_shell", "toolbar_upgrade", null, null, null);
        }
        libraryHomeChromeCoordinator.showUpgradePaywall("top_action");
    }

    private static final void bindActions$lambda$13(LibraryHomeChromeCoordinator libraryHomeChromeCoordinator, View view) {
        DebugLogger.log("action=more ", libraryHomeChromeCoordinator.describeAction(view), "LibraryHomeChrome");
        // In the radio tab the radio fragment shows its own overflow; when no live radio fragment
        // is found the miss is logged and the generic overflow is shown instead.
        if (libraryHomeChromeCoordinator.isRadioMode()) {
            RadioFragment radioFragment = libraryHomeChromeCoordinator.currentRadioFragment();
            if (radioFragment != null) {
                radioFragment.showOverflowMenuFromHost(view);
                return;
            }
            AppLog.d("LibraryHomeChrome", "action=more skipped=missing_radio_fragment");
        }
        libraryHomeChromeCoordinator.showOverflow(view);
    }

    /**
     * Builds a diagnostic string such as "shown=true enabled=true selectedRoot=2" for click
     * logging.
     */
    private final String describeAction(View view) {
        boolean shown = view.isShown();
        boolean enabled = view.isEnabled();
        int selectedPage = rootNavigation.getSelectedPage();
        return MessageFormatter.beginBuilder("shown=", shown, " enabled=", enabled, " selectedRoot=").append(selectedPage).toString();
    }

    /**
     * The container and each action are re-enabled and moved to the end of their parent's child
     * order, with elevation and translation Z both set to 0, so their stacking against siblings
     * comes from that child order rather than from Z.
     */
    private final void ensureActionsTouchable() {
        View containerView = customActions;
        if (containerView != null) {
            containerView.setEnabled(true);
            containerView.bringToFront();
            containerView.setElevation(0f);
            WeakHashMap viewStates = ViewCompatHelper.viewMap;
            ViewCompatHelper.setTranslationZ(containerView, 0f);
        }

        List<ImageView> actions = RadioUtils.asListOrEmpty(searchAction, upgradeAction, moreAction);
        for (ImageView actionView : actions) {
            // Entries for actions missing from the layout are skipped.
            if (actionView == null) {
                continue;
            }
            actionView.setEnabled(true);
            actionView.setClickable(true);
            actionView.setFocusable(true);
            actionView.bringToFront();
            actionView.setElevation(0f);
            WeakHashMap viewStates = ViewCompatHelper.viewMap;
            ViewCompatHelper.setTranslationZ(actionView, 0f);
        }
    }

    /**
     * Clears pressed, selected and focus state and jumps drawables to their current state so no
     * ripple or highlight animation is left running, then removes the background from each action.
     */
    private final void clearCustomActionInteractionState() {
        List<ImageView> actions = RadioUtils.asListOrEmpty(searchAction, upgradeAction, moreAction);
        for (ImageView actionView : actions) {
            if (actionView == null) {
                continue;
            }
            actionView.setPressed(false);
            actionView.setSelected(false);
            actionView.clearFocus();
            Drawable bg = actionView.getBackground();
            if (bg != null) {
                bg.jumpToCurrentState();
            }
            actionView.jumpDrawablesToCurrentState();
            actionView.setBackground(null);
            actionView.refreshDrawableState();
            actionView.invalidate();
        }
    }

    private final void openSearch() {
        // In the radio or podcast tab a missing live fragment ends the call after logging; it does
        // not fall back to local music search.
        if (isRadioMode()) {
            RadioFragment radioFragment = currentRadioFragment();
            if (radioFragment != null) {
                radioFragment.openRadioSearch();
                return;
            }
            AppLog.d("LibraryHomeChrome", "search skipped=missing_radio_fragment");
            return;
        }
        if (isPodcastMode()) {
            PodcastBrowseFragment podcastFragment = currentPodcastFragment();
            if (podcastFragment != null) {
                podcastFragment.getMenuHolder().openSearch();
                return;
            }
            AppLog.d("LibraryHomeChrome", "search skipped=missing_podcast_fragment");
            return;
        }
        localMusic.showSearchFromHost();
    }

    /**
     * Silently does nothing when no live radio fragment is found.
     */
    private final void openRadioSavedScreen() {
        RadioFragment radioFragment = currentRadioFragment();
        if (radioFragment != null) {
            radioFragment.openRadioFavoritesLegacy();
        }
    }

    private final void showSleepTimer() {
        // Returns without a dialog when the host is detached; otherwise builds the sleep timer
        // dialog with two BackgroundTask callbacks bound to the host context and shows it.
        if (!host.isAdded()) {
            return;
        }
        Context context = host.requireContext();
        SleepTimer sleepTimer = SleepTimer.getInstance();
        BackgroundTask startTimerOnly = new BackgroundTask(context, 1);
        BackgroundTask startTimerWithToast = new BackgroundTask(context, 2);
        sleepTimer.createDialog(context, startTimerOnly, startTimerWithToast, context.getString(R.string.sleep_timer_play_to_end), true, 1, true).show();
    }

    /**
     * Opens the sleep timer's minutes picker with a BackgroundTask built from the same context.
     */
    public static final void showSleepTimer$lambda$19(Context context) {
        SleepTimer.getInstance().showMinutesPicker(context, new BackgroundTask(context, 3));
    }

    /**
     * Shows the sleep-timer-started toast, exactly as the helper below does.
     */
    public static final void showSleepTimer$lambda$19$lambda$18(Context context) {
        RadioStreamUtils.makeToastFromResource(context, R.string.sleep_timer_started, 0).show();
    }

    public static final void showSleepTimer$lambda$20(Context context) {
        RadioStreamUtils.makeToastFromResource(context, R.string.sleep_timer_started, 0).show();
    }

    /**
     * Pushes the saved podcasts destination only while the host is attached.
     */
    private final void openPodcastSavedScreen() {
        if (!host.isAdded()) {
            return;
        }
        host.getNavigationController().pushDestination(PodcastStackDestination.Companion.saved());
    }

    private final void showUpgradePaywall(String source) {
        Activity activity = host.getActivity();
        // Skips when there is no activity, the host is detached or the activity is finishing, so
        // the paywall is never shown over a closing screen.
        if (activity == null || !host.isAdded() || activity.isFinishing()) {
            return;
        }
        // The source tag records which entry point opened the paywall: "overflow_menu" from the
        // options menu or "top_action" from the custom button.
        EventBuilder.logRadioAction("home_shell", "upgrade_click", "source", source, null);
        UpgradeDialog.showPaywallImmediate(activity);
    }

    /**
     * Builds a popup from the same library menu used for the toolbar, hides search, sleep timer
     * and language, and shows saved favourites only for podcast or radio, detected either from the
     * active fragment's type or from the selected tab. The local music coordinator then adds its
     * own entries. The same listener is set on the popup and handed to the themed list popup, so
     * both dispatch through one path.
     */
    private final void showOverflow(View anchor) {
        if (!host.isAdded()) {
            return;
        }
        Fragment currentFragment = rootNavigation.activeFragment();
        PopupMenu popup = PopupMenuCreator.newInstance(anchor);
        popup.getMenuInflater().inflate(R.menu.menu_library, popup.getMenu());
        Menu menu = popup.getMenu();
        host.setupHomeCastMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            searchItem.setVisible(false);
        }
        MenuItem sleepTimerItem = menu.findItem(R.id.action_sleep_timer);
        if (sleepTimerItem != null) {
            sleepTimerItem.setVisible(false);
        }
        // Both flags are computed once when the popup opens and captured by the listener, so a tab
        // change while it is open does not alter dispatch.
        boolean showPodcastActions = (currentFragment instanceof PodcastBrowseFragment) || isPodcastMode();
        boolean showRadioActions = (currentFragment instanceof RadioFragment) || isRadioMode();
        MenuItem languageItem = menu.findItem(R.id.action_language);
        if (languageItem != null) {
            languageItem.setVisible(false);
        }
        MenuItem savedItem = menu.findItem(R.id.action_saved_favourites);
        if (savedItem != null) {
            savedItem.setVisible(showPodcastActions || showRadioActions);
        }
        localMusic.populateHomeOverflow(currentFragment, menu);
        PopupMenuCreator.applyTheme(popup, host.requireContext());
        // Dispatch order is cast, saved favourites, language, local music entries, the shared
        // options handler, then the current fragment; the first handler that claims the item wins.
        MenuItemClickListener listener = item -> {
            if (item.getItemId() == R.id.media_route_menu_item) {
                return host.showHomeCastChooser(menu);
            } else if (item.getItemId() == R.id.action_saved_favourites && showPodcastActions) {
                openPodcastSavedScreen();
                return true;
            } else if (item.getItemId() == R.id.action_saved_favourites && showRadioActions) {
                openRadioSavedScreen();
                return true;
            } else if (item.getItemId() == R.id.action_language && showPodcastActions) {
                PodcastBrowseFragment podcastFragment = currentPodcastFragment();
                if (podcastFragment != null) {
                    podcastFragment.getToolbarHolder().showLanguageDialog();
                }
                return true;
            } else if (localMusic.handleHomeCustomOverflow(item, anchor, currentFragment)) {
                return true;
            } else if (handleOptionsItemSelected(item)) {
                return true;
            } else if (currentFragment != null) {
                return currentFragment.onOptionsItemSelected(item);
            } else {
                return false;
            }
        };
        popup.setOnMenuItemClickListener(listener);
        PopupMenuCreator.showThemedListPopup(anchor, menu, listener);
    }

    /**
     * Prefers the active root fragment when it is a podcast fragment that is added with a live
     * view; otherwise returns the first such fragment in the host's child fragment list, or null.
     */
    public final PodcastBrowseFragment currentPodcastFragment() {
        Fragment rootFragment = rootNavigation.activeFragment();
        if (rootFragment instanceof PodcastBrowseFragment && rootFragment.isAdded() && rootFragment.getView() != null) {
            return (PodcastBrowseFragment) rootFragment;
        }
        // Fall back to any attached child fragment with a live view
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PodcastBrowseFragment && fragment.isAdded() && fragment.getView() != null) {
                Fragment matchedFragment$iv = fragment;
                return matchedFragment$iv instanceof PodcastBrowseFragment ? (PodcastBrowseFragment) matchedFragment$iv : null;
            }
        }
        Fragment matchedFragment$iv = null;
        return matchedFragment$iv instanceof PodcastBrowseFragment ? (PodcastBrowseFragment) matchedFragment$iv : null;
    }

    /**
     * Uses the same lookup as the podcast variant: the active root fragment first, then the first
     * added radio fragment with a live view among the host's children, otherwise null.
     */
    private final RadioFragment currentRadioFragment() {
        Fragment rootFragment = rootNavigation.activeFragment();
        if (rootFragment instanceof RadioFragment && rootFragment.isAdded() && rootFragment.getView() != null) {
            return (RadioFragment) rootFragment;
        }
        // Fall back to any attached child fragment with a live view
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RadioFragment && fragment.isAdded() && fragment.getView() != null) {
                Fragment matchedFragment$iv = fragment;
                return matchedFragment$iv instanceof RadioFragment ? (RadioFragment) matchedFragment$iv : null;
            }
        }
        Fragment matchedFragment$iv = null;
        return matchedFragment$iv instanceof RadioFragment ? (RadioFragment) matchedFragment$iv : null;
    }

    /**
     * Both mode checks read the selection from rootNavigation, so they change with the root tab
     * and not with the active fragment.
     */
    private final boolean isRadioMode() {
        return rootNavigation.isSelected(LibraryRootTab.RADIO);
    }

    private final boolean isPodcastMode() {
        return rootNavigation.isSelected(LibraryRootTab.PODCASTS);
    }

    /**
     * Returns black when the host is detached or has no context; otherwise picks a contrast color
     * from the theme palette's primary against the surface color and rebuilds the result from its
     * red, green and blue channels.
     */
    private final int resolveMenuColor() {
        if (!host.isAdded() || host.getContext() == null) {
            return Color.BLACK;
        }
        Context context = host.requireContext();
        int surfaceColor = RadioStationUtils.getSurfaceColor(context);
        int color = PlaybackUiHelper.pickContrastColor(context, PlaybackUiHelper.buildThemePalette(context).primary, surfaceColor, 4.5d);
        return (Color.red(color) << 16) | (-16777216) | (Color.green(color) << 8) | Color.blue(color);
    }

    /**
     * Multiplies the color's alpha, rounds it and clamps it to 0..255 before applying it back, so
     * alpha 200 with factor 0.42 gives 84, and a factor above 1 can never push alpha past 255.
     */
    private final int scaleAlpha(int color, float factor) {
        return ColorUtils.withAlpha(color, MusicUtils.coerceInInt(Math.round(Color.alpha(color) * factor), 0, 255));
    }

    /**
     * Tints the overflow icon if one exists, then every menu icon, then walks the toolbar's child
     * views so navigation icons and action item views pick up the same color.
     */
    private final void enforceToolbarTint(int menuColor) {
        final Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            return;
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        toolbar.setOverflowIcon(overflowIcon != null ? tinted(overflowIcon, menuColor) : null);
        tintMenu(toolbar.getMenu(), menuColor);
        tintToolbarChild(toolbar, menuColor);
    }

    /**
     * Runs from the posted step in refreshMenuTint; the identity check skips it if bind or
     * onDestroyView has replaced the toolbar since posting.
     */
    private static final void refreshMenuTint$lambda$8(LibraryHomeChromeCoordinator libraryHomeChromeCoordinator, Toolbar toolbar) {
        if (libraryHomeChromeCoordinator.host.isAdded() && libraryHomeChromeCoordinator.toolbar == toolbar) {
            libraryHomeChromeCoordinator.enforceToolbarTint(libraryHomeChromeCoordinator.resolveMenuColor());
        }
    }

    /**
     * Runs from the posted step in onResume with the same attached-host and same-toolbar guard
     * before invalidating the menu.
     */
    private static final void onResume$lambda$2(LibraryHomeChromeCoordinator libraryHomeChromeCoordinator, Toolbar toolbar) {
        if (libraryHomeChromeCoordinator.host.isAdded() && libraryHomeChromeCoordinator.toolbar == toolbar) {
            libraryHomeChromeCoordinator.host.requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Recurses into submenus before tinting the item's own icon; items without an icon keep a null
     * icon.
     */
    private final void tintMenu(Menu menu, int menuColor) {
        if (menu != null) {
            int itemCount = menu.size();
            for (int index = 0; index < itemCount; index++) {
                MenuItem item = menu.getItem(index);
                if (item.hasSubMenu()) {
                    tintMenu(item.getSubMenu(), menuColor);
                }
                Drawable icon = item.getIcon();
                item.setIcon(icon != null ? tinted(icon, menuColor) : null);
            }
        }
    }

    /**
     * A view can match several branches: an ActionMenuItemView is a TextView, so it gets the text
     * color and tinted compound drawables, and any ViewGroup is walked recursively, so nested
     * icons deep in the toolbar are reached.
     */
    private final void tintToolbarChild(View view, int menuColor) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            tint((ImageView) view, menuColor);
        }
        if (view instanceof TextView) {
            if (view instanceof ActionMenuItemView) {
                ((ActionMenuItemView) view).setTextColor(menuColor);
            }
            TextView textView = (TextView) view;
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            // The relative compound drawables array holds start, top, end and bottom, the same
            // order passed back when setting them.
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                drawables[i] = drawable != null ? tinted(drawable, menuColor) : null;
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                tintToolbarChild(group.getChildAt(i2), menuColor);
            }
        }
    }

    /**
     * Colors both the drawable and the view's image tint list.
     */
    private final void tint(ImageView imageView, int menuColor) {
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(drawable != null ? tinted(drawable, menuColor) : null);
        imageView.setImageTintList(ColorStateList.valueOf(menuColor));
    }

    /**
     * Mutating first keeps the tint from spreading to other drawables that share the same constant
     * state from the resource; the mutated drawable is what gets returned and installed.
     */
    private final Drawable tinted(Drawable drawable, int menuColor) {
        Drawable mutableDrawable = drawable.mutate();
        mutableDrawable.setTint(menuColor);
        return mutableDrawable;
    }

    /**
     * The container is always made visible; search hides in the radio and podcast tabs, upgrade
     * hides once ShuttleUtils reports the upgrade, and only visible actions are themed, while more
     * is always themed. The actions are then raised again with ensureActionsTouchable.
     */
    private final void applyCustomActionTint(int menuColor) {
        if (customActions != null) {
            customActions.setVisibility(View.VISIBLE);
        }
        if (searchAction != null) {
            searchAction.setVisibility((isRadioMode() || isPodcastMode()) ? View.GONE : View.VISIBLE);
        }
        ImageView searchActionView = searchAction;
        if (searchActionView != null && searchActionView.getVisibility() == View.VISIBLE) {
            applyTheme(searchActionView, menuColor);
        }
        if (upgradeAction != null) {
            upgradeAction.setVisibility(ShuttleUtils.isUpgraded() ? View.GONE : View.VISIBLE);
            if (upgradeAction.getVisibility() == View.VISIBLE) {
                upgradeAction.setContentDescription(host.getString(R.string.btn_upgrade));
                applyTheme(upgradeAction, menuColor);
            }
        }
        if (moreAction != null) {
            applyTheme(moreAction, menuColor);
        }
        ensureActionsTouchable();
    }

    /**
     * Tints the action, drops its background and zeroes elevation and translation Z so it draws
     * flat against the toolbar color.
     */
    private final void applyTheme(ImageView imageView, int menuColor) {
        tint(imageView, menuColor);
        imageView.setBackground(null);
        imageView.setElevation(0f);
        WeakHashMap viewStates = ViewCompatHelper.viewMap;
        ViewCompatHelper.setTranslationZ(imageView, 0f);
    }
}
