/*
 * Wraps RadioLogicalTabFragmentController.isEmbeddedSingleTabMode as a RadioBooleanProvider whose
 * get reads the controller on every call. Its delegate names the same method, and equals and
 * hashCode go only through that delegate.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioFragmentCreateEmbeddedSingleTabProvider(
  private val controller: RadioLogicalTabFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            0, 0, RadioLogicalTabFragmentController::class.java,
            controller, "isEmbeddedSingleTabMode",
            "isEmbeddedSingleTabMode()Z"
        )

    override fun get(): Boolean = controller.isEmbeddedSingleTabMode()

    /**
     * The class is never checked. An instance of RadioFragmentViewEmbeddedSingleTabProvider over
     * the same controller describes an identical delegate, so whether the two match rests on the
     * delegate's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioBooleanProvider && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
