/*
 * Handles the mini player's request to open its browse context. open checks for a service and for
 * an unfinished navigation, then asks RadioMiniPlayerBrowseNavigationPlanner for a plan. The plan
 * leads to one of three paths: run the favorites or home callback and log the surface, or, for
 * genres, select the target tab and page, log it, and schedule the navigation through
 * RadioMiniPlayerNavigationController and RadioMiniPlayerNavigationDispatchScheduler. All views
 * and callbacks are passed in, so the coordinator keeps no state of its own.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.google.android.material.tabs.TabLayout;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;

import unnamed.Assertions;
import unnamed.CoroutineErrors;

public final class RadioMiniPlayerBrowseContextCoordinator {
    public static final RadioMiniPlayerBrowseContextCoordinator INSTANCE = new RadioMiniPlayerBrowseContextCoordinator();

    private RadioMiniPlayerBrowseContextCoordinator() {
    }

    private final void dispatchGenres(RadioMiniPlayerBrowseNavigationPlanner.Plan plan, Handler handler, RadioMiniPlayerNavigationController controller, RadioMiniPlayerViewState viewState, TabLayout tabLayout, ViewPager2 viewPager, IntUnaryOperator tabResolver, Supplier<String> fallbackTextProvider, RadioMiniNavigationUiPresenter.SubtitleSetter setSubtitle, RadioMiniNavigationUiPresenter.LoadingSetter setLoading, RadioMiniNavigationTimeoutAction onTimeout, RadioMiniPlayerNavigationDispatchAction dispatchNavigation) {
        // The plan's logical tab is mapped to a page index. For example, a resolver that maps
        // logical tab 2 to page 1 selects tab 1 and moves the pager to page 1, while logging and
        // scheduling still use 2.
        int resolvePage = tabResolver.applyAsInt(plan.getTargetTab());
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(resolvePage);
            if (tabAt != null) {
                TabLayout parent = tabAt.parent;
                // A tab without a parent ends the whole dispatch here: the pager is not moved,
                // nothing is logged and no navigation is scheduled. A null tab from an
                // out-of-range index does not stop it.
                if (parent == null) {
                    CoroutineErrors.warn("Tab not attached to a TabLayout");
                    return;
                }
                parent.selectTab(tabAt, true);
            }
        }
        // Moves the pager only when it is on another page, and without smooth scrolling.
        if (viewPager != null && viewPager.getCurrentItem() != resolvePage) {
            viewPager.setCurrentItem(resolvePage, false);
        }
        RadioMiniPlayerOpenContextLogger.logTab(plan.getNavigationSourceType(), plan.getNavigationTargetType(), plan.getCurrentStationId(), plan.getTargetTab());
        View stripView = viewState.getStripView();
        TextView subtitleView = viewState.getSubtitleView();
        PlayPauseView playPauseButton = viewState.getPlayPauseButton();
        // A null fallback text becomes the empty string before it reaches the controller.
        String str = fallbackTextProvider.get();
        // The result of the controller's start call goes to the scheduler together with the plan's
        // genre, sub-genre, station and queue index.
        RadioMiniPlayerNavigationDispatchScheduler.scheduleInitial(handler, controller.start(handler, stripView, subtitleView, playPauseButton, str == null ? "" : str, setSubtitle, setLoading, onTimeout), plan.getTargetTab(), plan.getNavigationSourceType(), plan.getGenreId(), plan.getSubGenreId(), plan.getCurrentStationId(), plan.getQueueIndex(), dispatchNavigation);
    }

    public static final void open(RadioPlaybackService radioPlaybackService, int requestedTab, Handler handler, RadioMiniPlayerNavigationController navigationController, RadioMiniPlayerViewState viewState, TabLayout tabLayout, ViewPager2 viewPager2, Runnable onHome, Runnable onFavorites, IntUnaryOperator tabResolver, Supplier<String> fallbackTextProvider, RadioMiniNavigationUiPresenter.SubtitleSetter setSubtitle, RadioMiniNavigationUiPresenter.LoadingSetter setLoading, RadioMiniNavigationTimeoutAction onTimeout, RadioMiniPlayerNavigationDispatchAction dispatchNavigation) {
        // Without a service no plan can be built, so it falls back to home.
        if (radioPlaybackService == null) {
            onHome.run();
            return;
        }
        // Ignores the request while a navigation is already running, so taps during it do not
        // start a second one.
        if (navigationController.isInProgress()) {
            return;
        }
        RadioMiniPlayerBrowseNavigationPlanner.Plan plan = RadioMiniPlayerBrowseNavigationPlanner.plan(radioPlaybackService, requestedTab);
        String navigationSourceType = plan.getNavigationSourceType();
        String navigationTargetType = plan.getNavigationTargetType();
        String currentStationId = plan.getCurrentStationId();
        switch (plan.getAction()) {
            case FAVORITES:
                onFavorites.run();
                RadioMiniPlayerOpenContextLogger.logSurface(navigationSourceType, navigationTargetType, currentStationId, plan.getTargetSurface());
                return;
            case HOME:
                onHome.run();
                RadioMiniPlayerOpenContextLogger.logSurface(navigationSourceType, navigationTargetType, currentStationId, plan.getTargetSurface());
                return;
            case DISPATCH_GENRES:
                INSTANCE.dispatchGenres(plan, handler, navigationController, viewState, tabLayout, viewPager2, tabResolver, fallbackTextProvider, setSubtitle, setLoading, onTimeout, dispatchNavigation);
                return;
            // NONE does nothing and logs nothing.
            case NONE:
                break;
            default:
                Assertions.noWhenBranchMatched();
                return;
        }
    }
}
