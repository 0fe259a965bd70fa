/*
 * Supplies a library fragment on demand through its single get method.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import androidx.fragment.app.Fragment;

public interface LibraryFragmentProvider {
    Fragment get();
}
