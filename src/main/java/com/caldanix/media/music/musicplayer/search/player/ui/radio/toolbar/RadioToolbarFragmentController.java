/*
 * Coordinates the Radio screen's toolbar, app bar and pager chrome for the hosting RadioFragment
 * by passing view handles from the shared state context into static presenter and styler helpers.
 * Most methods first ask shouldUseHostToolbar, which is worked out afresh from the fragment's
 * current parent, so the same calls style either the fragment's own toolbar or the host's.
 * applyLayoutMode is the main re-layout path: it detaches the app bar offset listener, reapplies
 * the layout mode, locks pager swiping, refreshes the title and collapses the app bar. Menu
 * creation resolves one tint colour and pushes it to the menu, the toolbar and the custom action
 * views.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioUpgradePaywallLauncher;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLayoutModePresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioRootInsetPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerDialogCoordinator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.appbar.AppBarLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;

import unnamed.MediaActions;

public final class RadioToolbarFragmentController {

    private final RadioToolbarHostContext hostContext;
    /**
     * Only references are held; views are read through these state objects at each call, so views
     * later stored in them are picked up without rebuilding the controller.
     */
    private final RadioToolbarStateContext state;
    private final RadioToolbarProviders providers;
    private final RadioToolbarActions actions;

    /**
     * Unpacks a combined context into its four parts and delegates to the main constructor.
     */
    public RadioToolbarFragmentController(@NonNull RadioToolbarControllerContext context) {
        this(context.getHost(), context.getState(), context.getProviders(), context.getActions());
    }

    public RadioToolbarFragmentController(
            @NonNull RadioToolbarHostContext hostContext,
            @NonNull RadioToolbarStateContext state,
            @NonNull RadioToolbarProviders providers,
            @NonNull RadioToolbarActions actions) {
        this.hostContext = hostContext;
        this.state = state;
        this.providers = providers;
        this.actions = actions;
    }

    /**
     * Turns off swiping on the pager while it is still enabled.
     */
    public void updateInnerPagerGestureMode() {
        // The pager may be absent before its view exists; the early return also makes repeat calls
        // do nothing once swiping is off, and nothing in this class switches swiping back on.
        ViewPager2 pager = state.getPagerHostState().getViewPager();
        if (pager == null || !pager.isUserInputEnabled()) {
            return;
        }
        // Past the guard prev is always true, so the log line reads from=true to=false.
        boolean prev = pager.isUserInputEnabled();
        AppLog.d(
                hostContext.getNavTag(),
                "RADIO_INNER_PAGER_MODE from="
                        + prev
                        + " to="
                        + false
                        + " hostToolbar="
                        + shouldUseHostToolbar());
        pager.setUserInputEnabled(false);
    }

    public void bindToolbarAsActionBar() {
        // The logging callback recomputes shouldUseHostToolbar when it runs, so it reports the
        // value at that moment rather than the one passed alongside it.
        RadioToolbarChromePresenter.bindAsActionBar(
                hostContext.getHost(),
                state.getToolbarActionState().getToolbar(),
                shouldUseHostToolbar(),
                () -> AppLog.d(hostContext.getLogTag(), "TOOLBAR_STATE hostToolbar=" + shouldUseHostToolbar()),
                hostContext.getLogTag());
    }

    public void updateRadioToolbarTitle() {
        // Fragment.getString needs the fragment attached to a context, so the title is left alone
        // while the host is not added.
        if (state.getToolbarActionState().getToolbar() == null || !hostContext.getHost().isAdded()) {
            return;
        }
        Toolbar toolbar = state.getToolbarActionState().getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(hostContext.getHost().getString(R.string.radio));
        }
    }

    public void applyLayoutMode() {
        // Both layouts are required; if either is missing the whole re-layout is skipped,
        // including the pager and title updates below.
        if (state.getAppBarState().getAppBarLayout() == null || state.getAppBarState().getToolbarLayout() == null) {
            return;
        }
        boolean hostToolbar = shouldUseHostToolbar();

        // Detach the current offset listener before the layout is re-applied.
        AppBarLayout.OnOffsetChangedListener listener = state.getAppBarState().getOffsetChangedListener();
        // The listener must be taken off the AppBarLayout before the state is cleared on the next
        // line; if the stored reference were dropped first, the old listener would stay registered
        // with nothing left to remove it by.
        if (listener != null) {
            AppBarLayout appBarLayout = state.getAppBarState().getAppBarLayout();
            if (appBarLayout != null) {
                appBarLayout.removeOnOffsetChangedListener(listener);
            }
        }
        state.getAppBarState().clearListenerAndOffset();

        RadioLayoutModePresenter.apply(
                hostToolbar,
                state.getAppBarState().getToolbarLayout(),
                state.getAppBarState().getHeroContainer(),
                state.getAppBarState().getHeroSubtitle(),
                state.getToolbarActionState().getHost(),
                state.getToolbarActionState().getToolbar(),
                state.getToolbarActionState().getCustomActions());

        // Both follow every layout change; the title update still returns early when the toolbar
        // is null or the host is detached.
        updateInnerPagerGestureMode();
        updateRadioToolbarTitle();

        AppBarLayout appBarLayout = state.getAppBarState().getAppBarLayout();
        if (appBarLayout != null) {
            // Collapses the app bar with animation off (animate=false), so each re-layout starts
            // from the collapsed position without a visible transition.
            appBarLayout.setExpanded(false, false);
        }
    }

    public boolean shouldUseHostToolbar() {
        // Not cached: each call reads the host's current parent fragment, so the answer can change
        // once the fragment is nested in a different parent.
        return RadioToolbarChromePresenter.shouldUseHostToolbar(hostContext.getHost().getParentFragment());
    }

    public void applyRootSafeInsets(@NonNull View root) {
        RadioRootInsetPresenter.apply(root, actions.getUpdateTabContentPadding());
    }

    public void ensureToolbarActionsTouchable() {
        // Receives the same action views as applyCustomToolbarActionTint except the saved action.
        RadioToolbarActionStyler.ensureTouchable(
                shouldUseHostToolbar(),
                state.getToolbarActionState().getHost(),
                state.getToolbarActionState().getCustomActions(),
                state.getToolbarActionState().getSearchAction(),
                state.getToolbarActionState().getSkinAction(),
                state.getToolbarActionState().getMoreAction());
    }

    /**
     * Resolves the tint colour used for the toolbar menu and its actions.
     */
    public int resolveToolbarMenuColor() {
        return RadioToolbarTintPresenter.resolveMenuColor(hostContext.getHost().getContext());
    }

    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Resolved once so the menu items, the toolbar and the custom action views all get the
        // same colour; configuring comes first so the tint passes work on the configured menu.
        int menuColor = resolveToolbarMenuColor();
        RadioTopMenuPresenter.configure(
                menu,
                inflater,
                state.getToolbarActionState().getToolbar());
        tintToolbarMenu(menu, menuColor);
        enforceToolbarTint(menuColor);
        applyCustomToolbarActionTint(menuColor);
    }

    public boolean onOptionsItemSelected(
            @NonNull MenuItem item,
            @NonNull Runnable onSearch,
            @NonNull Runnable onLanguage,
            @NonNull Runnable onSettings,
            @NonNull Runnable onFavorites,
            @NonNull Runnable openSkinWorkshop) {
        // The click is logged before dispatch, so items the handler does not recognise are logged
        // as well.
        MediaActions.logMenuItemClick(
                hostContext.getHost().getContext(),
                item,
                "radio_toolbar");
        // Upgrade is tagged with source toolbar_menu, and the upgrade and sleep timer actions come
        // from this controller instead of the caller's arguments.
        return RadioToolbarMenuActionHandler.handle(
                item,
                onSearch,
                onLanguage,
                onSettings,
                onFavorites,
                () -> showUpgradePaywall("toolbar_menu"),
                openSkinWorkshop,
                () -> showSleepTimerDialog());
    }

    public boolean shouldShowUpgradeMenuItem() {
        return RadioUpgradePaywallLauncher.shouldShowUpgradeMenuItem();
    }

    public void showUpgradePaywall(@NonNull String source) {
        // source is forwarded unchanged; the options-menu path passes toolbar_menu.
        RadioUpgradePaywallLauncher.show(hostContext.getHost(), source);
    }

    public void applyCustomToolbarActionTint(int color) {
        boolean hostToolbar = shouldUseHostToolbar();
        // Upgrade visibility and its label are read on each call, so whatever
        // RadioUpgradePaywallLauncher reports at that moment is what the styler gets.
        boolean showUpgradeTile = shouldShowUpgradeMenuItem();
        String upgradeLabel = hostContext.getHost().getString(R.string.btn_upgrade);
        RadioToolbarActionStyler.apply(
                color,
                hostToolbar,
                showUpgradeTile,
                upgradeLabel,
                state.getToolbarActionState().getHost(),
                state.getToolbarActionState().getCustomActions(),
                state.getToolbarActionState().getSearchAction(),
                state.getToolbarActionState().getSavedAction(),
                state.getToolbarActionState().getSkinAction(),
                state.getToolbarActionState().getMoreAction());
    }

    public void showOverflowMenu(@NonNull View anchor, boolean pin70, @NonNull RadioOverflowMenuPresenter.MenuItemHandler handler) {
        // pin70 is forwarded as given, together with the current host toolbar decision.
        RadioOverflowMenuPresenter.show(
                hostContext.getHost(),
                anchor,
                pin70,
                shouldUseHostToolbar(),
                handler);
    }

    public void showSleepTimerStartedFeedback() {
        RadioSleepTimerDialogCoordinator.showStartedFeedback(
                hostContext.getHost(),
                actions.getApplySleepTimerSubtitle());
    }

    public void showSleepTimerDialog() {
        // The service is fetched from the provider only when the dialog opens, not when the
        // controller is built; once a timer starts, the callback routes to
        // showSleepTimerStartedFeedback.
        RadioSleepTimerDialogCoordinator.show(
                hostContext.getHost(),
                providers.getRadioServiceProvider().get(),
                () -> showSleepTimerStartedFeedback());
    }

    public void tintToolbarMenu(@NonNull Menu menu, int color) {
        RadioToolbarTintPresenter.tintMenu(menu, color);
    }

    public void enforceToolbarTint(int color) {
        Toolbar toolbar = state.getToolbarActionState().getToolbar();
        // Does nothing until a toolbar view is stored in the state.
        if (toolbar == null) {
            return;
        }
        RadioToolbarTintPresenter.enforce(toolbar, color);
    }

    @NonNull
    public String describeToolbarAction(@NonNull View view) {
        // The text depends on the current host toolbar decision as well as on the view.
        return RadioToolbarActionStyler.describeAction(view, shouldUseHostToolbar());
    }
}
