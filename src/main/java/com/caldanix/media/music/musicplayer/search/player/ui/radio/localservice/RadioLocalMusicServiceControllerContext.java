/*
 * Immutable pair of a radio fragment and its binding coordinator, passed as one argument to
 * RadioLocalMusicServiceFragmentController, whose second constructor unpacks both.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioLocalMusicServiceControllerContext {
    private final RadioFragment fragment;
    private final RadioLocalMusicServiceBindingCoordinator binding;

    public RadioLocalMusicServiceControllerContext(final RadioFragment fragment, final RadioLocalMusicServiceBindingCoordinator binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public final RadioFragment getFragment() {
        return fragment;
    }

    public final RadioLocalMusicServiceBindingCoordinator getBinding() {
        return binding;
    }
}
