/*
 * Adapts setMiniLoading on the transport controller to RadioBooleanStateSetter, and set forwards
 * true or false unchanged. It shares that interface with the dialog, play-pause and transport
 * loading setters but compares unequal to them, because each wraps a different method.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class MiniLoadingSetter(
    private val controller: RadioTransportFragmentController
) : RadioBooleanStateSetter, FunctionAdapter {
    override fun set(value: Boolean) {
        controller.setMiniLoading(value)
    }

    override fun getFunctionDelegate(): Function<*> = controller::setMiniLoading

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanStateSetter && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
