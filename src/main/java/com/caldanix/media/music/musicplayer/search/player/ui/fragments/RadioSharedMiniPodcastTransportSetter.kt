/*
 * Forwards a Boolean to the transport controller's setTransportLoading and stores nothing itself.
 * Equality and hashing come only from the function reference naming that method on this
 * controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import unnamed.FunctionReferenceBase
import unnamed.HasFunctionDelegate

internal class RadioSharedMiniPodcastTransportSetter(
    private val controller: RadioTransportFragmentController,
) : RadioBooleanStateSetter, HasFunctionDelegate {
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceBase(
            1, 0, RadioTransportFragmentController::class.java, controller,
            "setTransportLoading", "setTransportLoading(Z)V",
        )

    /**
     * A false value is passed on just as a true one is. This setter has no state of its own to
     * keep in step.
     */
    override fun set(value: Boolean) {
        controller.setTransportLoading(value)
    }

    // Equal to any setter that wraps the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanStateSetter && other is HasFunctionDelegate &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
