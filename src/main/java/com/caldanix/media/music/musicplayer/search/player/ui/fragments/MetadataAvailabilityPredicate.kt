/*
 * Lets code that holds only a RadioStationMetadataPredicate ask the metadata controller whether it
 * has metadata for a station. A null station is handed on unchanged, so the answer for null is
 * left to hasMetadataForStation.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioStationMetadataPredicate

import kotlin.jvm.internal.FunctionAdapter

internal class MetadataAvailabilityPredicate(
    private val controller: RadioMetadataFragmentController
) : RadioStationMetadataPredicate, FunctionAdapter {
    override fun hasMetadata(station: String?): Boolean =
        controller.hasMetadataForStation(station)

    /**
     * Equality and hashCode both rest on this reference: the same controller and the same method
     * mean equal adapters.
     */
    override fun getFunctionDelegate(): Function<*> = controller::hasMetadataForStation

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioStationMetadataPredicate && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
