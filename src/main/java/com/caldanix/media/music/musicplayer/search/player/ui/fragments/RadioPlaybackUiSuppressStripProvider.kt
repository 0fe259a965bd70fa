/*
 * Exposes the controller's shouldSuppressStandaloneMiniStrip as a RadioBooleanProvider. Every get
 * call asks the controller again, and nothing is cached here. Equality and hashing rest only on
 * the function reference to that method on this controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import unnamed.FunctionReferenceBase
import unnamed.HasFunctionDelegate

internal class RadioPlaybackUiSuppressStripProvider(
    private val controller: RadioPagerChromeFragmentController,
) : RadioBooleanProvider, HasFunctionDelegate {
    override fun get(): Boolean =
        controller.shouldSuppressStandaloneMiniStrip()

    /**
     * The signature has no parameters and returns a Boolean. It must stay in step with the method
     * name for the reference to describe that method.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceBase(
            0, 0, RadioPagerChromeFragmentController::class.java, controller,
            "shouldSuppressStandaloneMiniStrip", "shouldSuppressStandaloneMiniStrip()Z",
        )

    // Equal to any provider that wraps the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanProvider && other is HasFunctionDelegate &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash is kept consistent with equals by using the same reference.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
