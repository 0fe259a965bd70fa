package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import unnamed.BaseFragment2;

/**
 * A deferred source of a fragment, obtained only when get is called.
 */
public interface LibraryFragmentProvider {
    BaseFragment2 get();
}
