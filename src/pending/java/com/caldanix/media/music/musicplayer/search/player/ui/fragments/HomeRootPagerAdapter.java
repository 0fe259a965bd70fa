package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import unnamed.cy1;
import unnamed.nw1;

public final class HomeRootPagerAdapter extends cy1 {

    private final boolean unifiedLibraryRadioTabsEnabled;
    private final int initialRootSection;
    private final boolean initialRootForcedByIntent;

    public HomeRootPagerAdapter(nw1 fragment, boolean unifiedLibraryRadioTabsEnabled, int initialRootSection, boolean initialRootForcedByIntent) {
        super(fragment);
        this.unifiedLibraryRadioTabsEnabled = unifiedLibraryRadioTabsEnabled;
        this.initialRootSection = initialRootSection;
        this.initialRootForcedByIntent = initialRootForcedByIntent;
    }

    @Override
    public nw1 createFragment(int position) {
        // With separate tabs, position 0 is radio and every other position is the library; unified
        // mode has only the library.
        if (!unifiedLibraryRadioTabsEnabled && position == 0) {
            return RadioFragment.Companion.newInstance("Radio");
        }
        // The initial section and forced flag reach only the library page.
        return LibraryController.newInstance(initialRootSection, initialRootForcedByIntent);
    }

    @Override
    public int getItemCount() {
        // Must stay consistent with createFragment: one page when unified, two otherwise.
        return unifiedLibraryRadioTabsEnabled ? 1 : 2;
    }
}
