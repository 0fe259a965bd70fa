/*
 * Counterpart of the reader: wraps a fragment as a one-argument function that stores a new
 * overflow menu state on it. The arity of 1 given to the base constructor matches invoke's single
 * parameter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference bound to a fragment's setNowPlayingOverflowMenuState().
internal class NowPlayingOverflowMenuStateWriter(
    fragment: Any
) : FunctionReferenceImpl(
    1,
    fragment,
    RadioFragmentBaseLegacy::class.java,
    "setNowPlayingOverflowMenuState",
    "setNowPlayingOverflowMenuState(Lcom/caldanix/media/music/musicplayer/search/player/ui/radio/nowplaying/RadioNowPlayingOverflowMenuState;)V",
    0
), (RadioNowPlayingOverflowMenuState) -> Any? {
    /**
     * Casts on each call just as the reader does, so a wrong receiver type only surfaces when the
     * function is invoked.
     */
    override fun invoke(state: RadioNowPlayingOverflowMenuState) {
        (receiver as RadioFragmentBaseLegacy).setNowPlayingOverflowMenuState(state)
    }
}
