package com.caldanix.media.music.musicplayer.search.player.ui.views;

import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.QueuePagerItemView;

import java.util.List;

/**
 * The view a QueuePagerPresenter renders the playback queue into: one item per queue entry and
 * the position of the one playing.
 */
public interface QueuePagerView {
    void loadData(List<QueuePagerItemView> items, int currentIndex);
}
