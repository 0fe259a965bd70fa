package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import unnamed.mg2
import unnamed.p02
import unnamed.v02
import unnamed.z02

internal class RadioMiniPlayerTransportLoadingSetter(
  private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, v02 {
    /**
     * "(Z)V" takes one boolean and returns nothing. The name must match the controller method set
     * forwards to, since equality goes by it.
     */
    override val functionDelegate: p02
        get() = z02(
            1, 0, RadioTransportFragmentController::class.java,
            controller, "setTransportLoading",
            "setTransportLoading(Z)V"
        )

    override fun set(value: Boolean) = controller.setTransportLoading(value)

    override fun equals(other: Any?): Boolean {
        // Only the delegates are compared. The sibling setters share this controller but name
        // other methods in theirs.
        if (other is RadioBooleanStateSetter && other is v02) return mg2.f(
          functionDelegate,
          (other as v02).functionDelegate
        )
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
