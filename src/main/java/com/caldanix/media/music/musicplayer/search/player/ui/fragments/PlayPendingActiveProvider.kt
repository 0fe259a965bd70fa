/*
 * Answers RadioBooleanProvider.get by calling isPlayPendingActive on the transport controller each
 * time, so the value is read fresh on every call and nothing is cached in the adapter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class PlayPendingActiveProvider(
    private val controller: RadioTransportFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    override fun get(): Boolean = controller.isPlayPendingActive()

    /**
     * Two providers over the same controller hold equal references here and therefore compare
     * equal.
     */
    override fun getFunctionDelegate(): Function<*> = controller::isPlayPendingActive

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanProvider && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
