/*
 * Adapts setTransportLoading on the transport controller to RadioBooleanStateSetter and forwards
 * each flag unchanged. It is equal only to setters wrapping that same method on that same
 * controller, not to the dialog or mini loading setters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class TransportLoadingSetter(
    private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, FunctionAdapter {
    override fun set(value: Boolean) {
        controller.setTransportLoading(value)
    }

    override fun getFunctionDelegate(): Function<*> = controller::setTransportLoading

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanStateSetter && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the delegate's hash, keeping it in step with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
