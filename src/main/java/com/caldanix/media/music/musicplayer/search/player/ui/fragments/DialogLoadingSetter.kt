/*
 * Adapts the transport controller's setDialogLoading to RadioBooleanStateSetter: set passes its
 * flag straight through and keeps no state here. Equality follows the wrapped bound reference, so
 * two instances over one controller are equal, while a setter wrapping setMiniLoading on that same
 * controller is not.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class DialogLoadingSetter(
    private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, FunctionAdapter {
    override fun set(value: Boolean) {
        controller.setDialogLoading(value)
    }

    override fun getFunctionDelegate(): Function<*> = controller::setDialogLoading

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanStateSetter && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, so equal adapters always hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
