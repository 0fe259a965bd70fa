/*
 * Wraps RadioTransportFragmentController.setTransportLoading as a RadioBooleanStateSetter,
 * forwarding each flag unchanged. The delegate names that method and is what equals and hashCode
 * use.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioMiniPlayerTransportLoadingSetter(
  private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            1, 0, RadioTransportFragmentController::class.java,
            controller, "setTransportLoading",
            "setTransportLoading(Z)V"
        )

    override fun set(value: Boolean) = controller.setTransportLoading(value)

    /**
     * The class is not checked. Any RadioBooleanStateSetter that is also a FunctionAdapter matches
     * when the delegates are equal, so a setter for setMiniLoading differs from this one only by
     * the delegate's name and descriptor.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanStateSetter && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
