/*
 * Callback that maps a logical tab number to the Fragment showing that tab.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import androidx.fragment.app.Fragment;

public interface RadioFragmentByLogicalTabProvider {
    Fragment get(int logicalTab);
}
