/*
 * Opens a browse target together with a search query.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import unnamed.BrowseTarget;

public interface LocalMusicDetailNavigator {

    void open(BrowseTarget destination, String searchQuery);
}
