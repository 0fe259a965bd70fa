package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import unnamed.mg2
import unnamed.p02
import unnamed.v02
import unnamed.z02

internal class RadioNowPlayingDialogTransportAcceptProvider(
  private val controller: RadioTransportFragmentController
) : RadioBooleanProvider, v02 {
    /**
     * Nothing is cached. Each call to get calls acceptClick on the controller again.
     */
    override fun get(): Boolean = controller.acceptClick()

    /**
     * The name and the "acceptClick()Z" descriptor must match the call in get, since equality goes
     * by them.
     */
    override val functionDelegate: p02
        get() = z02(
            0, 0, RadioTransportFragmentController::class.java,
            controller, "acceptClick", "acceptClick()Z"
        )

    /**
     * The class is not checked. Any RadioBooleanProvider that is also v02 is judged by its
     * delegate alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is v02) return mg2.f(
          functionDelegate,
          (other as v02).functionDelegate
        )
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
