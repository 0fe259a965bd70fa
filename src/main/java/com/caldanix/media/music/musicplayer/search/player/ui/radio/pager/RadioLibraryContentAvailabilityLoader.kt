/*
 * Checks off the main thread whether the radio library has any saved stations or podcast
 * playlists, then reports the answer on the lifecycle owner's coroutine scope. loadAsync runs the
 * given Resolver on the IO dispatcher and passes its Boolean to the Callback. hasLibraryContent is
 * a ready-made Resolver body that treats any failure as no content.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.privelor.jukebox.model.Station
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RadioPlaylistRepo

object RadioLibraryContentAvailabilityLoader {
    fun interface Callback {
        fun onLoaded(hasContent: Boolean)
    }

    fun interface Resolver {
        fun hasContent(context: Context): Boolean
    }

    @JvmOverloads
    @JvmStatic
    fun loadAsync(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        resolver: Resolver,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        callback: Callback
    ): Job {
        // Only the application context reaches the background work, so the caller's own context is
        // not held by the coroutine.
        val appContext = context.applicationContext
        // The job belongs to the owner's lifecycle scope, so it is cancelled when the owner is
        // destroyed and the callback is then never invoked.
        return lifecycleOwner.lifecycle.coroutineScope.launch {
            val hasContent = withContext(ioDispatcher) {
                resolver.hasContent(appContext)
            }
            // This runs back on the lifecycle scope's main dispatcher after the IO block returns.
            callback.onLoaded(hasContent)
        }
    }

    // True when either saved stations or podcast entries exist; failures count as empty.
    @JvmStatic
    fun hasLibraryContent(context: Context): Boolean {
        // A null or empty station list counts as false, and so does any exception.
        val hasStations =
            runCatching { !Station.listAll(Station::class.java).isNullOrEmpty() }
                .getOrDefault(false)
        val hasPodcasts =
            runCatching {
                RadioPlaylistRepo(Objects.requireNonNull(context.applicationContext)).getPlaylists().isNotEmpty()
            }.getOrDefault(false)
        // Example: zero stations and one podcast playlist gives true.
        return hasStations || hasPodcasts
    }
}
