/*
 * Lets RadioTransportFragmentController.acceptClick serve as a RadioBooleanProvider. Each get
 * calls acceptClick again and returns its answer, and nothing is stored, so two calls of get mean
 * two calls on the controller. The delegate names that method, and equality and hashing read only
 * it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioNowPlayingDialogTransportAcceptProvider(
  private val controller: RadioTransportFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    override fun get(): Boolean = controller.acceptClick()

    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            0, 0, RadioTransportFragmentController::class.java,
            controller, "acceptClick", "acceptClick()Z"
        )

    /**
     * The class is not checked. Any RadioBooleanProvider that is also FunctionAdapter is judged by its
     * delegate alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    /**
     * Uses the delegate that equals compares, so equal providers hash the same.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
