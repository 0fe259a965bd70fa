/*
 * ViewPager2 adapter for the home root. When unified library-radio tabs are enabled there is one
 * page, the library. Otherwise there are two pages: the radio fragment at position 0 and the
 * library at position 1.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HomeRootPagerAdapter extends FragmentStateAdapter {

    private final boolean unifiedLibraryRadioTabsEnabled;
    private final int initialRootSection;
    private final boolean initialRootForcedByIntent;

    public HomeRootPagerAdapter(Fragment fragment, boolean unifiedLibraryRadioTabsEnabled, int initialRootSection, boolean initialRootForcedByIntent) {
        super(fragment);
        this.unifiedLibraryRadioTabsEnabled = unifiedLibraryRadioTabsEnabled;
        this.initialRootSection = initialRootSection;
        this.initialRootForcedByIntent = initialRootForcedByIntent;
    }

    @Override
    public Fragment createFragment(int position) {
        if (!unifiedLibraryRadioTabsEnabled && position == 0) {
            return RadioFragment.Companion.newInstance("Radio");
        }
        // Every library page created receives the same initial section and forced-by-intent flag.
        return LibraryController.newInstance(initialRootSection, initialRootForcedByIntent);
    }

    @Override
    public int getItemCount() {
        // The count must agree with createFragment, which uses position 0 for radio only when
        // there are two pages.
        return unifiedLibraryRadioTabsEnabled ? 1 : 2;
    }
}
