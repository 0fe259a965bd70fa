package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController

import unnamed.mg2
import unnamed.p02
import unnamed.v02
import unnamed.z02

internal class RadioFragmentCreateEmbeddedSingleTabProvider(
  private val controller: RadioLogicalTabFragmentController
) : RadioBooleanProvider, v02 {
    /**
     * This is the same name and descriptor as RadioFragmentViewEmbeddedSingleTabProvider. Equals
     * does not check the class, so only the delegates tell the two apart.
     */
    override val functionDelegate: p02
        get() = z02(
            0, 0, RadioLogicalTabFragmentController::class.java,
            controller, "isEmbeddedSingleTabMode",
            "isEmbeddedSingleTabMode()Z"
        )

    override fun get(): Boolean = controller.isEmbeddedSingleTabMode()

    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is v02) return mg2.f(
          functionDelegate,
          (other as v02).functionDelegate
        )
        return false
    }

    /**
     * The hash comes from the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
