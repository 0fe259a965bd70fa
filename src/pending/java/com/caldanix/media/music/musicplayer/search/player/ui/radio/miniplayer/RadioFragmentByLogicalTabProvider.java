package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import unnamed.BaseFragment2;

/**
 * Maps a logical tab index to the fragment to show for it.
 */
public interface RadioFragmentByLogicalTabProvider {
    BaseFragment2 get(int logicalTab);
}
