package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController

import unnamed.mg2
import unnamed.p02
import unnamed.v02
import unnamed.z02

internal class RadioBackPressOpenProvider(
  private val controller: RadioThemeStudioFragmentController
) : RadioBooleanProvider, v02 {
    override fun get(): Boolean = controller.isOpen()

    /**
     * Rebuilt on every read. The name and "isOpen()Z" descriptor must stay in step with the call
     * in get, since equality goes by them.
     */
    override val functionDelegate: p02
        get() = z02(
            0, 0, RadioThemeStudioFragmentController::class.java,
            controller, "isOpen", "isOpen()Z"
        )

    /**
     * Only the delegates are compared, never the class. Any RadioBooleanProvider that is also v02
     * can take part.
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
