package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The queue pager's page listener: a page the user settles on other than the playing one becomes
 * the playing song. selectPageDeferred turns the pager to the playing song without playing
 * anything.
 */
public final class QueuePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final QueuePagerFragment fragment;
    /** Whether the user is swiping; pages the adapter or selectPageDeferred turns to play nothing. */
    public boolean userSwipe;

    public QueuePageChangeCallback(QueuePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            userSwipe = true;
        } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
            userSwipe = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (userSwipe && position != fragment.currentIndex) {
            fragment.currentIndex = position;
            fragment.client.setQueuePosition(position);
        }
    }

    public static void selectPageDeferred(QueuePageChangeCallback callback, int position) {
        ViewPager2 pager = callback.fragment.pager;
        if (pager == null || position < 0 || position >= callback.fragment.adapter.getItemCount()) {
            return;
        }
        if (pager.getCurrentItem() != position) {
            pager.setCurrentItem(position, false);
        }
    }
}
