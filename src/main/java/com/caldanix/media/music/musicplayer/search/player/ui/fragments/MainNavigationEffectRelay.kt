/*
 * Queues navigation effects in an unbounded channel and hands them to a handler only while the
 * owner is resumed. send never suspends, and effects sent while paused wait in the channel until
 * collection resumes. Each effect is received once, so with several observers only one of them
 * handles a given effect.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MainNavigationEffectRelay {
    private val channel = Channel<MainNavigationEffect>(Channel.UNLIMITED)

    val effects = channel.receiveAsFlow()

    fun observe(owner: LifecycleOwner, handler: MainNavigationEffectHandler) {
        owner.lifecycle.coroutineScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                effects.collect { effect ->
                    handler.handle(effect)
                }
            }
        }
    }

    fun send(effect: MainNavigationEffect) {
        val result = channel.trySend(effect)
        if (result.isClosed) {
            error("Main navigation effect channel is closed")
        }
    }
}
