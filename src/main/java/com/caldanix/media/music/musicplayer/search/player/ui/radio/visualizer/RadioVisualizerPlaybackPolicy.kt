package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer

import android.view.View

/**
 * Decides whether the in-playback visualizer may animate and whether its overlay should stay
 * visible.
 */
object RadioVisualizerPlaybackPolicy {

    /** @property overlayCurrentlyVisible whether the given view is currently visible.
     * @property shouldAnimate whether visualizer rendering can run now.
     * @property shouldKeepOverlayVisible whether the overlay should stay visible.
     */
    data class State(
        val overlayCurrentlyVisible: Boolean,
        val shouldAnimate: Boolean,
        val shouldKeepOverlayVisible: Boolean
    )

    /** @param playbackActive current player activity.
     * @param visualizerVisible user preference for the visualizer.
     * @param animationHost view whose current visibility is reported.
     */
    @JvmStatic
    fun resolve(
        playbackActive: Boolean,
        visualizerVisible: Boolean,
        animationHost: View?
    ): State {
        /**
         * Animation needs both active playback and the visualizer preference; either being false
         * stops it.
         */
        val shouldAnimate = playbackActive && visualizerVisible
        /**
         * A null animationHost reports the overlay as not visible. The overlay is kept only while
         * animation may run.
         */
        return State(
            overlayCurrentlyVisible = animationHost?.visibility == View.VISIBLE,
            shouldAnimate = shouldAnimate,
            shouldKeepOverlayVisible = visualizerVisible && shouldAnimate
        )
    }
}
