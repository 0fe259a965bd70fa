/*
 * Exposes RadioTransportFragmentController.shouldRunNowPlayingEffects as a RadioBooleanProvider
 * that re-reads the controller on each get. The delegate names that method, and equals and
 * hashCode use only it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioNowPlayingDialogRunEffectsProvider(
  private val controller: RadioTransportFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    /**
     * Arity 0 agrees with the empty parameter list in the descriptor, which returns a boolean. A
     * new delegate is made on each call.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            0, 0, RadioTransportFragmentController::class.java,
            controller, "shouldRunNowPlayingEffects",
            "shouldRunNowPlayingEffects()Z"
        )

    override fun get(): Boolean = controller.shouldRunNowPlayingEffects()

    /**
     * Only the delegates are compared, never the class. Any RadioBooleanProvider that is also FunctionAdapter
     * can take part.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    /**
     * Hashing the same delegate keeps equal providers in the same bucket.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
