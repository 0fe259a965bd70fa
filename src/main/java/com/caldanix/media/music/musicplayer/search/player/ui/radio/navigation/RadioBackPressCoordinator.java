/*
 * Decides whether the radio screen handles a back press and carries out the first matching step.
 * The caller supplies the current UI state as plain values plus Runnables for closing the theme
 * studio, switching to home and popping the activity back stack. A true result means the press was
 * consumed; false leaves it to the caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.Browse3RadioFragment;
import androidx.fragment.app.Fragment;
import unnamed.Logger2;
import unnamed.PodcastBrowseFragment;
import unnamed.RadioGenreFragment;

public final class RadioBackPressCoordinator {

    public static final RadioBackPressCoordinator INSTANCE = new RadioBackPressCoordinator();

    private RadioBackPressCoordinator() {}

    /**
     * The priority order is fixed: theme studio, then the no-pager case, then page-specific
     * handlers, then the embedded-root hand-off, then returning to the home tab, and finally the
     * activity back stack. childBackStack is only logged.
     */
    public static final boolean consume(String tag, boolean themeStudioOpen, Runnable closeThemeStudio, boolean embeddedInHomeRoot, int currentItem, int childBackStack, int activityBackStack, ViewPager2 viewPager, Fragment currentPage, int homePosition, Runnable switchToHome, Runnable popActivityBackStack) {
        // This step returns before the start trace, so closing the theme studio leaves no
        // BACK_TRACE line.
        if (themeStudioOpen) {
            closeThemeStudio.run();
            return true;
        }
        AppLog.d(tag, "BACK_TRACE consumeBackPress start currentItem=" + currentItem + " embeddedInHomeRoot=" + embeddedInHomeRoot + " childBackStack=" + childBackStack + " activityBackStack=" + activityBackStack);
        // Without a pager, only the activity back stack can consume the press.
        if (viewPager == null) {
            if (activityBackStack > 0) {
                popActivityBackStack.run();
                AppLog.d(tag, "BACK_TRACE consumed_by=activity_popBackStack");
                return true;
            }
            AppLog.d(tag, "BACK_TRACE consumed=false");
            return false;
        }
        // A page that is not added or is detached is treated like no page, so none of the page
        // handlers below run for it.
        if (currentPage != null && (!currentPage.isAdded() || currentPage.isDetached())) {
            AppLog.w(tag, "BACK_TRACE skip_detached_page=" + currentPage.getClass().getSimpleName());
            currentPage = null;
        }
        if ((currentPage instanceof RadioGenreFragment) && ((RadioGenreFragment) currentPage).navigateUp()) {
            AppLog.d(tag, "BACK_TRACE consumed_by=RadioGenreFragment.navigateUpOneLevel");
            return true;
        }
        if ((currentPage instanceof Browse3RadioFragment) && ((Browse3RadioFragment) currentPage).getSearchController().isActive()) {
            ((Browse3RadioFragment) currentPage).resetBrowse();
            AppLog.d(tag, "BACK_TRACE consumed_by=Browse3RadioFragment.search");
            return true;
        }
        if ((currentPage instanceof PodcastBrowseFragment) && ((PodcastBrowseFragment) currentPage).handleBackPressed()) {
            AppLog.d(tag, "BACK_TRACE consumed_by=PodcastBrowseFragment.search");
            return true;
        }
        // When embedded under the home root, the press is left to the activity before any tab
        // switch or stack pop.
        if (embeddedInHomeRoot) {
            AppLog.d(tag, "BACK_TRACE embedded_root_delegate_to_activity");
            return false;
        }
        // Example: currentItem 2 and homePosition 0 jumps to position 0 without smooth scrolling,
        // runs switchToHome and consumes the press.
        if (currentItem != homePosition) {
            viewPager.setCurrentItem(homePosition, false);
            switchToHome.run();
            Logger2.appendAndLog(currentItem, tag, new StringBuilder("BACK_TRACE consumed_by=switch_to_home fromTab="));
            return true;
        }
        if (activityBackStack > 0) {
            popActivityBackStack.run();
            AppLog.d(tag, "BACK_TRACE consumed_by=activity_popBackStack");
            return true;
        }
        AppLog.d(tag, "BACK_TRACE consumed=false");
        return false;
    }

}
