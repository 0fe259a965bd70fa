/*
 * Offers shouldShowLegacyRadioMiniStrip on RadioPagerChromeFragmentController as a
 * RadioBooleanProvider, queried again on every get. Its delegate carries the same owner, name and
 * descriptor as the one in RadioFragmentViewLegacyMiniStripProvider, and equality and hashing read
 * only that delegate.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioMiniPlayerLegacyMiniStripProvider(
  private val controller: RadioPagerChromeFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    /**
     * A fresh delegate object is made on each call, so equals and hashCode agree across calls only
     * through the delegate's own equals and hashCode.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            0, 0, RadioPagerChromeFragmentController::class.java,
            controller, "shouldShowLegacyRadioMiniStrip",
            "shouldShowLegacyRadioMiniStrip()Z"
        )

    override fun get(): Boolean = controller.shouldShowLegacyRadioMiniStrip()

    /**
     * The class is not checked. Any RadioBooleanProvider that is also FunctionAdapter is judged by its
     * delegate alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
