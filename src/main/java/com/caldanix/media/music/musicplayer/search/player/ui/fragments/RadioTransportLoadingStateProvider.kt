/*
 * Exposes the transport controller's isLoadingState as a RadioBooleanProvider. Every get call
 * reads the controller again, with no caching. Equality and hashing depend only on the function
 * reference to that method on this controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import unnamed.FunctionReferenceBase
import unnamed.HasFunctionDelegate

internal class RadioTransportLoadingStateProvider(
    private val controller: RadioTransportFragmentController,
) : RadioBooleanProvider, HasFunctionDelegate {
    override fun get(): Boolean = controller.isLoadingState()

    /**
     * The signature takes no arguments and returns a Boolean, matching isLoadingState.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceBase(
            0, 0, RadioTransportFragmentController::class.java, controller,
            "isLoadingState", "isLoadingState()Z",
        )

    // Equal to any provider that wraps the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanProvider && other is HasFunctionDelegate &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
