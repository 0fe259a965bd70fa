package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

/**
 * The title of the radio top tab at a pager position.
 */
public interface RadioTopTabTitleProvider {
    CharSequence getTitle(int position);
}
