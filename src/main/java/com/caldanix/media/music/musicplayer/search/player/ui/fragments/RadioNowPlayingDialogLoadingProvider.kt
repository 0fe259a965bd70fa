/*
 * Turns isLoadingState on RadioTransportFragmentController into a RadioDialogLoadingStateProvider,
 * read fresh on each isLoading. Its delegate matches the one in
 * RadioNowPlayingDialogBindLoadingProvider in owner, name and descriptor.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioDialogLoadingStateProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioNowPlayingDialogLoadingProvider(
  private val controller: RadioTransportFragmentController
) : RadioDialogLoadingStateProvider, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            0, 0, RadioTransportFragmentController::class.java,
            controller, "isLoadingState", "isLoadingState()Z"
        )

    override fun isLoading(): Boolean = controller.isLoadingState()

    /**
     * The class is never checked, so a match with RadioNowPlayingDialogBindLoadingProvider over
     * the same controller rests on the delegate's equals. Objects that are not adapters give
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioDialogLoadingStateProvider && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
