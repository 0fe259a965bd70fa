/*
 * Gives a radio fragment three calls on a binding coordinator: bind for this fragment, pause the
 * local player if connected, and unbind. Each call forwards straight to the coordinator, which
 * holds all the state, so controllers sharing one coordinator share one binding.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioLocalMusicServiceFragmentController {
    private final RadioLocalMusicServiceBindingCoordinator binding;
    private final RadioFragment fragment;

    public RadioLocalMusicServiceFragmentController(final RadioFragment fragment, final RadioLocalMusicServiceBindingCoordinator binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public RadioLocalMusicServiceFragmentController(final RadioLocalMusicServiceControllerContext context) {
        this(context.getFragment(), context.getBinding());
    }

    public final synchronized void bindNow() {
        binding.bind(fragment);
    }

    public final void pauseIfBound() {
        binding.pauseIfBound();
    }

    public final void unbind() {
        binding.unbind();
    }
}
