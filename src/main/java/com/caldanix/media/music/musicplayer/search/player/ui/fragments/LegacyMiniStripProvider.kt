/*
 * Exposes the pager chrome controller's shouldShowLegacyRadioMiniStrip as a RadioBooleanProvider.
 * Each get asks the controller again, so nothing is cached and the answer follows the controller's
 * current state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class LegacyMiniStripProvider(
    private val controller: RadioPagerChromeFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    override fun get(): Boolean = controller.shouldShowLegacyRadioMiniStrip()

    /**
     * Bound to this controller instance, so adapters built over two different controllers compare
     * unequal even though they name the same method.
     */
    override fun getFunctionDelegate(): Function<*> = controller::shouldShowLegacyRadioMiniStrip

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanProvider && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
