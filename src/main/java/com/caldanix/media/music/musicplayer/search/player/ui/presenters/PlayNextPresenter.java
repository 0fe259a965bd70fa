package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

/**
 * Queues the song of a popup menu to play next.
 */
public interface PlayNextPresenter {
    void run();
}
