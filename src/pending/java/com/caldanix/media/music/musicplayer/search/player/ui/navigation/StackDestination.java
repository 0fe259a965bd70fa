package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

import unnamed.BaseFragment2;

public interface StackDestination {

    /**
     * Called on every push, so it should return a new fragment each time.
     */
    BaseFragment2 createFragment();

    String getTag();

}
