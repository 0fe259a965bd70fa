/*
 * Exposes RadioThemeStudioFragmentController.isOpen as a RadioBooleanProvider. Each get asks the
 * controller again, so the answer follows its current state. The delegate names the same
 * zero-argument method, and equality and hashing go through it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioBackPressOpenProvider(
  private val controller: RadioThemeStudioFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    override fun get(): Boolean = controller.isOpen()

    /**
     * Arity 0 matches the empty parameter list of the descriptor, which returns a boolean.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            0, 0, RadioThemeStudioFragmentController::class.java,
            controller, "isOpen", "isOpen()Z"
        )

    /**
     * Only the delegates are compared, never the class. Any RadioBooleanProvider that is also FunctionAdapter
     * can take part.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    /**
     * Hashes the same delegate that equals compares, so equal providers share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
