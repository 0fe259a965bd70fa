/*
 * Exposes shouldSuppressStandaloneMiniStrip on RadioPagerChromeFragmentController as a
 * RadioBooleanProvider, and get re-reads the controller each time. The delegate names that method,
 * and equals and hashCode depend only on the delegate.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioMiniPlayerSuppressStripProvider(
  private val controller: RadioPagerChromeFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    /**
     * Arity 0 matches the empty parameter list in the descriptor. The delegate is rebuilt on each
     * call, so equality across calls rests on the delegate's own equals.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            0, 0, RadioPagerChromeFragmentController::class.java,
            controller, "shouldSuppressStandaloneMiniStrip",
            "shouldSuppressStandaloneMiniStrip()Z"
        )

    override fun get(): Boolean = controller.shouldSuppressStandaloneMiniStrip()

    /**
     * Only the delegates are compared, never the class. Any RadioBooleanProvider that is also FunctionAdapter
     * can take part.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
