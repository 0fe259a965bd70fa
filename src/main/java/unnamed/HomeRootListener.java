/*
 * Forwards three callbacks to one HomeRootFragment: bottom navigation item selection, the
 * active-state query and root pager section changes. Each calls a static HomeRootFragment method
 * with the stored fragment as its first argument.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootBottomNavStyleUtils;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootSelectionBinding;

public final class HomeRootListener implements NavigationBarView.OnItemSelectedListener, HomeRootBottomNavStyleUtils.ActiveState, HomeRootSelectionBinding.Listener {
    public final HomeRootFragment fragment;

    public HomeRootListener(HomeRootFragment homeRootFragment) {
        this.fragment = homeRootFragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The boolean goes back to NavigationBarView unchanged; true marks the tapped item as
        // selected.
        return HomeRootFragment.onBottomNavItemSelected(this.fragment, menuItem);
    }

    @Override
    public boolean isActive() {
        return HomeRootFragment.isFragmentAdded(this.fragment);
    }

    @Override
    public void onSelected(int i) {
        HomeRootFragment.onRootPagerSectionChanged(this.fragment, i);
    }
}
