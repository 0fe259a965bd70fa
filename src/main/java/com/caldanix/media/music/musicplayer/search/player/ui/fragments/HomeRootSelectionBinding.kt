/*
 * Connects a HomeRootViewModel's selected-section state to a listener. Collection runs only while
 * the owner is at least STARTED and restarts each time it returns there.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

object HomeRootSelectionBinding {

    fun interface Listener {
        fun onSelected(itemId: Int)
    }

    @JvmStatic
    fun bind(
        owner: LifecycleOwner,
        viewModel: HomeRootViewModel,
        listener: Listener
    ) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null values are skipped; each non-null id goes to the listener.
                viewModel.selectedRootSectionState.collect { itemId ->
                    (itemId as Int?)?.let { listener.onSelected(it) }
                }
            }
        }
    }
}
