package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

/**
 * Removes the song of a popup menu from the list it stands in.
 */
public interface RemovePresenter {
    void run();
}
