/*
 * Sends each message to the metadata controller's log through RadioStringAction. It wraps the same
 * controller::log as UiCallbackLogAction, and equals checks the interface, not the class, so over
 * one controller the two compare equal.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStringAction

import kotlin.jvm.internal.FunctionAdapter

internal class PlaybackServiceLogAction(
    private val controller: RadioMetadataFragmentController
) : RadioStringAction, FunctionAdapter {
    override fun run(message: String) {
        controller.log(message)
    }

    override fun getFunctionDelegate(): Function<*> = controller::log

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioStringAction && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Equal to UiCallbackLogAction's hash over the same controller, as the equals contract
     * requires.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
