/*
 * Lets RadioMetadataFragmentController serve as a RadioStationMetadataNullablePredicate:
 * hasMetadata hands the station string to hasMetadataForStation and returns its answer, with
 * nothing stored between calls. The same method is also described as a FunctionAdapter delegate,
 * and equals and hashCode read only that delegate.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStationMetadataNullablePredicate

import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionReferenceBase

internal class RadioArtworkHasMetadataPredicate(
  private val controller: RadioMetadataFragmentController
) : RadioStationMetadataNullablePredicate, FunctionAdapter {
    /**
     * The leading 1 matches the single String parameter in the descriptor, which returns a
     * boolean. A new delegate object is built on each call, so equality rests on the delegate's
     * own equals.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceBase(
            1, 0, RadioMetadataFragmentController::class.java,
            controller, "hasMetadataForStation",
            "hasMetadataForStation(Ljava/lang/String;)Z"
        )

    override fun hasMetadata(station: String): Boolean =
        controller.hasMetadataForStation(station)

    /**
     * The concrete class is never checked. Any RadioStationMetadataNullablePredicate that is also
     * FunctionAdapter is judged only by its delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RadioStationMetadataNullablePredicate && other is FunctionAdapter) return functionDelegate == (other as FunctionAdapter).functionDelegate
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
