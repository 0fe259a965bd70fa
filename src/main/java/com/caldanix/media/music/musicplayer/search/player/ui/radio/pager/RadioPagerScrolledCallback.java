package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

/**
 * Receives the radio pager's scroll events, with ViewPager2's onPageScrolled arguments.
 */
public interface RadioPagerScrolledCallback {
    void onScrolled(int position, float positionOffset, int positionOffsetPixels);
}
