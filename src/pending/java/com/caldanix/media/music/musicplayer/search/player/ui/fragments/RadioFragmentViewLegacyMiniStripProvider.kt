package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController

import unnamed.mg2
import unnamed.p02
import unnamed.v02
import unnamed.z02

internal class RadioFragmentViewLegacyMiniStripProvider(
  private val controller: RadioPagerChromeFragmentController
) : RadioBooleanProvider, v02 {
    /**
     * This delegate matches RadioMiniPlayerLegacyMiniStripProvider's. Keep the name and the "()Z"
     * descriptor aligned with the method get calls.
     */
    override val functionDelegate: p02
        get() = z02(
            0, 0, RadioPagerChromeFragmentController::class.java,
            controller, "shouldShowLegacyRadioMiniStrip",
            "shouldShowLegacyRadioMiniStrip()Z"
        )

    override fun get(): Boolean = controller.shouldShowLegacyRadioMiniStrip()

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
