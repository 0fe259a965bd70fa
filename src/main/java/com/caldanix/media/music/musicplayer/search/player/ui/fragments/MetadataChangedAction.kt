/*
 * Forwards each metadata update, null included, to the metadata controller's onMetadataChanged
 * through RadioNullableStringAction. It adds no filtering, ordering or state of its own.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioNullableStringAction

import kotlin.jvm.internal.FunctionAdapter

internal class MetadataChangedAction(
    private val controller: RadioMetadataFragmentController
) : RadioNullableStringAction, FunctionAdapter {
    override fun run(metadata: String?) {
        controller.onMetadataChanged(metadata)
    }

    /**
     * Two instances built over one controller yield equal references here, which makes the
     * adapters themselves equal.
     */
    override fun getFunctionDelegate(): Function<*> = controller::onMetadataChanged

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioNullableStringAction && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the delegate's hash so that equal adapters land in the same hash bucket.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
