/*
 * Maps a pager position to a logical tab id during page-selection handling.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public interface RadioLogicalTabResolverAction {

    int resolve(int position);
}
