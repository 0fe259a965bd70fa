/*
 * Lets RadioMetadataFragmentController.resolveNowPlayingText act as a
 * RadioStationSubtitleResolver: resolve passes both strings in the same order and returns the
 * controller's string. The delegate names that method, and equality and hashing read only the
 * delegate.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStationSubtitleResolver

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioMiniPlayerSubtitleResolver(
  private val controller: RadioMetadataFragmentController
) : RadioStationSubtitleResolver, FunctionAdapter {
    /**
     * Arity 2 matches the two String parameters in the descriptor, which returns a String.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            2, 0, RadioMetadataFragmentController::class.java,
            controller, "resolveNowPlayingText",
            "resolveNowPlayingText(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"
        )

    /**
     * Arguments go across by position with no swapping, so first becomes the controller's first
     * argument and second its second.
     */
    override fun resolve(first: String, second: String): String =
        controller.resolveNowPlayingText(first, second)

    /**
     * The class is not checked. Any RadioStationSubtitleResolver that is also FunctionAdapter is judged by its
     * delegate alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioStationSubtitleResolver && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
