/*
 * Mutable holder for the pager's current adapter and ViewPager2, shared by the controller and its
 * collaborators. Both fields start null and return to null through the clear methods, so every
 * reader must handle null. replaceAdapter returns the adapter it stored.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;

public final class RadioPagerHostState {
    private ScreenSliderPagerFragment adapter;
    private ViewPager2 viewPager;

    public void clearAdapter() {
        adapter = null;
    }

    public void clearViewPager() {
        viewPager = null;
    }

    public ScreenSliderPagerFragment getAdapter() {
        return adapter;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public ScreenSliderPagerFragment replaceAdapter(ScreenSliderPagerFragment newAdapter) {
        adapter = newAdapter;
        return newAdapter;
    }

    public void updateViewPager(ViewPager2 pager) {
        viewPager = pager;
    }
}
