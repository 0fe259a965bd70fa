/*
 * Passes the previous and next enabled flags to updateQueueButtons on the queue navigation
 * controller through RadioQueueButtonStateAction. For example, apply(false, true) calls
 * updateQueueButtons(false, true), so the previous flag stays first; swapping them would enable
 * the wrong button.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioQueueButtonStateAction
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class QueueButtonStateAction(
    private val controller: RadioQueueNavigationFragmentController
) : RadioQueueButtonStateAction, FunctionAdapter {
    override fun apply(
        prevEnabled: Boolean,
        nextEnabled: Boolean
    ) {
        controller.updateQueueButtons(prevEnabled, nextEnabled)
    }

    /**
     * Bound to one controller, so adapters over different controllers are unequal.
     */
    override fun getFunctionDelegate(): Function<*> = controller::updateQueueButtons

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioQueueButtonStateAction && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so equal adapters collide, as equals demands.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
