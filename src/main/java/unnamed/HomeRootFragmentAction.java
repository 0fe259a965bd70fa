/*
 * Runnable that calls one of six static HomeRootFragment methods on the stored fragment, chosen by
 * the action code given at construction, so one class can be posted for several deferred fragment
 * updates.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;

public final class HomeRootFragmentAction implements Runnable {
    public final int action;
    public final HomeRootFragment fragment;

    public HomeRootFragmentAction(HomeRootFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 map to fixed methods; any other code, negative ones included, goes to the
        // default, so code 5 and code -1 both call applyActivityChromeStyle.
        switch (this.action) {
            case 0:
                HomeRootFragment.runThemeStudioLayoutUpdate(this.fragment);
                return;
            case 1:
                HomeRootFragment.deferredDispatchPendingUnifiedRadio(this.fragment);
                return;
            case 2:
                HomeRootFragment.broadcastSelectedRootSectionNow(this.fragment);
                return;
            case 3:
                HomeRootFragment.refreshBottomNavigationTheme(this.fragment);
                return;
            case 4:
                HomeRootFragment.callApplyBottomInsetFallback(this.fragment);
                return;
            default:
                HomeRootFragment.applyActivityChromeStyle(this.fragment);
        }
    }
}
