/*
 * Adapts RadioTransportFragmentController.setMiniPlayPause to RadioBooleanStateSetter, passing
 * each value of set straight through, so both true and false reach the controller. Equality and
 * hashing work only on the delegate naming that method.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioMiniPlayerPlayPauseSetter(
  private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, FunctionAdapter {
    /**
     * The 1 matches the one boolean parameter in the descriptor. A new delegate is built on each
     * call, so comparisons depend on the delegate's own equals.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            1, 0, RadioTransportFragmentController::class.java,
            controller, "setMiniPlayPause", "setMiniPlayPause(Z)V"
        )

    override fun set(value: Boolean) = controller.setMiniPlayPause(value)

    /**
     * The class is not checked. Any RadioBooleanStateSetter that is also FunctionAdapter is judged by its
     * delegate alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanStateSetter && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
