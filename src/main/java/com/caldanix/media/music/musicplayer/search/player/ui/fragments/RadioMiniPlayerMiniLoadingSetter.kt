/*
 * Makes RadioTransportFragmentController.setMiniLoading usable as a RadioBooleanStateSetter, with
 * set forwarding the flag unchanged. The delegate names that method, and equality and hashing use
 * it alone.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioMiniPlayerMiniLoadingSetter(
  private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, FunctionAdapter {
    /**
     * Arity 1 matches the single boolean parameter in the descriptor, which returns void.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            1, 0, RadioTransportFragmentController::class.java,
            controller, "setMiniLoading", "setMiniLoading(Z)V"
        )

    override fun set(value: Boolean) = controller.setMiniLoading(value)

    override fun equals(other: Any?): Boolean {
        // The class is not checked. Any RadioBooleanStateSetter that is also FunctionAdapter is judged by its
        // delegate alone.
        if (other is RadioBooleanStateSetter && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    /**
     * Hashes the delegate that equals compares, so setters judged equal hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
