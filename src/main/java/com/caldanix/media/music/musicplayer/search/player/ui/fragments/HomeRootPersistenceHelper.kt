/*
 * Remembers which of two root sections, library or radio, was last selected. It keeps the value in
 * a process-wide volatile cache and writes it to private shared preferences on a background IO
 * scope. Reads check the cache first, then fall back to stored preferences, and default to radio;
 * preload warms the cache early.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.content.Context
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SupervisorJob keeps one failed write from cancelling the scope for later writes.
 */
private val persistenceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

// 0 means no valid section has been cached yet
@Volatile
private var cachedLastRootSection: Int = 0

object HomeRootPersistenceHelper {

    private const val PREFS_NAME = "home_root_state"
    private const val KEY_LAST_ROOT_SECTION = "last_root_section"

    @JvmStatic
    fun persistLastSelectedRootSection(
        context: Context,
        itemId: Int
    ) {
        // Any id other than the two root sections is ignored, so neither the cache nor storage
        // changes.
        if (itemId != R.id.nav_library && itemId != R.id.nav_radio) {
            return
        }
        cachedLastRootSection = itemId
        val appContext = context.applicationContext
        persistenceScope.launch {
            // This stores the cache value current when the write runs, not itemId, so queued
            // writes end on the latest selection. The lock keeps writes from interleaving.
            synchronized(HomeRootPersistenceHelper) {
                appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putInt(KEY_LAST_ROOT_SECTION, cachedLastRootSection)
                    .apply()
            }
        }
    }

    @JvmStatic
    fun preload(context: Context) {
        // The result is discarded; the call only fills the cache from storage.
        readLastSelectedRootSection(context)
    }

    @JvmStatic
    fun readCachedLastSelectedRootSection(): Int {
        // This never touches storage. Before any preload or persist, the cache holds 0, so this
        // returns radio.
        return cachedLastRootSection
            .takeIf { it == R.id.nav_library || it == R.id.nav_radio }
            ?: R.id.nav_radio
    }

    @JvmStatic
    fun readLastSelectedRootSection(context: Context): Int {
        val cachedValue = cachedLastRootSection
        if (cachedValue == R.id.nav_library || cachedValue == R.id.nav_radio) {
            return cachedValue
        }

        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Radio is the default when nothing is stored. A stored id matching neither root also
        // yields radio and is not cached.
        val persistedSection = prefs.getInt(KEY_LAST_ROOT_SECTION, R.id.nav_radio)
        return if (persistedSection == R.id.nav_library || persistedSection == R.id.nav_radio) {
            cachedLastRootSection = persistedSection
            persistedSection
        } else {
            R.id.nav_radio
        }
    }
}
