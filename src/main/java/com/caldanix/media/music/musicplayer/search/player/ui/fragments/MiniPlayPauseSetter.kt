/*
 * Routes a boolean to the transport controller's setMiniPlayPause through RadioBooleanStateSetter,
 * without storing it. Two instances over one controller are equal, since equality compares the
 * wrapped bound reference rather than object identity.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class MiniPlayPauseSetter(
    private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, FunctionAdapter {
    override fun set(value: Boolean) {
        controller.setMiniPlayPause(value)
    }

    /**
     * Differs from the other transport setters only in the method named here, which is what keeps
     * them unequal.
     */
    override fun getFunctionDelegate(): Function<*> = controller::setMiniPlayPause

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanStateSetter && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
