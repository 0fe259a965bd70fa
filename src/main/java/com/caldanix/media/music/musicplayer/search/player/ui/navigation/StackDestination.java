/*
 * Target a controller can push: it creates the fragment and names its tag.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

import androidx.fragment.app.Fragment;

public interface StackDestination {

    Fragment createFragment();

    String getTag();

}
