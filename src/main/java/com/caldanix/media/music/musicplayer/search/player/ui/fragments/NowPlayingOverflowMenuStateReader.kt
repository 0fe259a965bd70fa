/*
 * Wraps a fragment as a no-argument function that returns its now-playing overflow menu state, so
 * callers can read that state without holding the fragment type. The fragment is accepted as Any
 * and is cast only when invoked.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference bound to a fragment's readNowPlayingOverflowMenuState().
internal class NowPlayingOverflowMenuStateReader(
    fragment: Any
) : FunctionReferenceImpl(
    0,
    fragment,
    RadioFragmentBaseLegacy::class.java,
    "readNowPlayingOverflowMenuState",
    "readNowPlayingOverflowMenuState()Lcom/caldanix/media/music/musicplayer/search/player/ui/radio/nowplaying/RadioNowPlayingOverflowMenuState;",
    0
), () -> Any? {
    /**
     * Casts the bound receiver on every call. A receiver that is not a RadioFragmentBaseLegacy
     * fails here with ClassCastException, not at construction.
     */
    override fun invoke(): RadioNowPlayingOverflowMenuState =
        (receiver as RadioFragmentBaseLegacy).readNowPlayingOverflowMenuState()
}
