/*
 * Looks up pager page fragments by position and forwards a logical tab to a genre page. resolve
 * returns null for a missing adapter or a position outside 0 to itemCount-1, so -1 or a stale
 * position yields null without reaching the adapter. focusSection ignores null and any fragment
 * that is not a RadioGenreFragment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;

import androidx.fragment.app.Fragment;
import unnamed.RadioGenreFragment;

public final class RadioPagerFragmentResolver {
    public static final RadioPagerFragmentResolver INSTANCE = new RadioPagerFragmentResolver();

    private RadioPagerFragmentResolver() {
    }

    public static Fragment resolve(ScreenSliderPagerFragment adapter, int position) {
        return isInRange(adapter, position) ? adapter.getFragment(position) : null;
    }

    public static void focusSection(Fragment fragment, int logicalTab) {
        if (fragment instanceof RadioGenreFragment) {
            ((RadioGenreFragment) fragment).selectTab(logicalTab);
        }
    }

    private static boolean isInRange(ScreenSliderPagerFragment adapter, int position) {
        return adapter != null && position >= 0 && position < adapter.getItemCount();
    }
}
