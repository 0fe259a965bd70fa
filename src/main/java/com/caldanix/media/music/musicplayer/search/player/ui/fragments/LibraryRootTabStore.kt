/*
 * Chooses which library root tab to open and remembers it. Two volatile caches hold the last tab
 * and the first-run tab, and a single background thread writes them to preferences. resolveInitial
 * first honours saved state, then a cached last tab, and otherwise falls back to a tab that may be
 * picked at random for radio navigation. Its flags tell the caller whether to follow up with
 * loadLast or with persistFirstRunIfNeeded. preload fills both caches on the calling thread, and a
 * count of pending writes keeps a background load from replacing a newer last tab held in memory.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.content.Context
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadLocalRandom
import unnamed.PreferenceAccess

internal object LibraryRootTabStore {
    private const val PREF_LAST_TAB = "library.last_unified_root_tab"
    private const val PREF_FIRST_RUN_TAB = "library.first_run_unified_root_tab"
    /**
     * These split a roll of 0–99 into bands: below 70 gives radio, 70–89 gives podcasts and 90–99
     * gives local.
     */
    private const val FIRST_RUN_RADIO_PERCENT = 70
    private const val FIRST_RUN_PODCAST_PERCENT = 20
    /**
     * This sentinel means preferences were never read, which is distinct from the -1 default
     * stored when the last-tab key is absent.
     */
    private const val NOT_LOADED = Int.MIN_VALUE
    /**
     * A single thread runs tasks in submission order, so later persistLast writes land after
     * earlier ones.
     */
    private val executor = Executors.newSingleThreadExecutor()
    @Volatile
    private var cachedLastTab = NOT_LOADED
    @Volatile
    private var cachedFirstRunTab = NOT_LOADED
    /** Count of queued last-tab writes not yet applied; guarded by this object's lock. */
    private var pendingLastTabWrites = 0

    /**
     * Holds the tab to show now plus the follow-up the caller should start; resolveInitial never
     * sets both flags true.
     */
    data class InitialSelection(
        val tab: LibraryRootTab,
        val shouldLoadStoredTab: Boolean,
        val shouldPersistFirstRunTab: Boolean
    )

    /**
     * randomPercent defaults to a fresh roll in 0..99; passing a value makes the result
     * deterministic.
     */
    fun resolveInitial(
        navigationSelection: Int,
        savedState: Boolean,
        randomPercent: Int = ThreadLocalRandom.current().nextInt(100)
    ): InitialSelection {
        /**
         * Saved state wins, so the tab comes only from the navigation selection and nothing is
         * loaded or written.
         */
        if (savedState) {
            return InitialSelection(
                fallbackTab(navigationSelection, savedState, randomPercent),
                shouldLoadStoredTab = false,
                shouldPersistFirstRunTab = false
            )
        }

        val cached = LibraryRootTab.Companion.fromPage(cachedLastTab)
        if (cached != null) {
            return InitialSelection(cached, shouldLoadStoredTab = false, shouldPersistFirstRunTab = false)
        }

        val firstRunTab = fallbackTab(navigationSelection, savedState, randomPercent)
        // Preferences not read yet: load the stored tab; read but empty: persist the first-run choice.
        val notLoaded = cachedLastTab == NOT_LOADED
        return InitialSelection(
            firstRunTab,
            shouldLoadStoredTab = notLoaded,
            shouldPersistFirstRunTab = !notLoaded
        )
    }

    /**
     * This reads the cached first-run tab, so once one exists, radio navigation keeps returning it
     * instead of rolling again.
     */
    internal fun fallbackTab(
        navigationSelection: Int,
        savedState: Boolean,
        randomPercent: Int
    ): LibraryRootTab = fallbackTab(
        navigationSelection,
        savedState,
        LibraryRootTab.Companion.fromPage(cachedFirstRunTab),
        randomPercent
    )

    internal fun fallbackTab(
        navigationSelection: Int,
        savedState: Boolean,
        firstRunTab: LibraryRootTab?,
        randomPercent: Int
    ): LibraryRootTab = when {
        savedState -> if (navigationSelection == R.id.nav_radio) {
            LibraryRootTab.RADIO
        } else {
            LibraryRootTab.LOCAL
        }
        // For example, randomPercent 75 with no first-run tab gives PODCASTS, since 75 is at least
        // 70 and below 90.
        navigationSelection == R.id.nav_radio -> firstRunTab
            ?: if (randomPercent < FIRST_RUN_RADIO_PERCENT) {
                LibraryRootTab.RADIO
            } else if (randomPercent < FIRST_RUN_RADIO_PERCENT + FIRST_RUN_PODCAST_PERCENT) {
                LibraryRootTab.PODCASTS
            } else {
                LibraryRootTab.LOCAL
            }
        else -> LibraryRootTab.LOCAL
    }

    @JvmStatic
    fun preload(context: Context) {
        val appContext = context.applicationContext
        val preferences = PreferenceAccess.getPreferences(appContext)
        // A value of -1 means the preferences were read but hold nothing, which makes
        // resolveInitial ask to persist a first-run choice.
        cachedLastTab = preferences.getInt(PREF_LAST_TAB, -1)
        // Absent or unmapped values collapse to NOT_LOADED, so persistFirstRunIfNeeded can still
        // write a first-run tab later.
        cachedFirstRunTab = LibraryRootTab.Companion.fromPage(
            preferences.getInt(PREF_FIRST_RUN_TAB, NOT_LOADED)
        )?.pageIndex ?: NOT_LOADED
    }

    fun loadLast(
        context: Context,
        callback: (LibraryRootTab?) -> Unit
    ) {
        // The callback runs on the executor thread, not on the caller's thread.
        execute {
            loadLastTabRequest(context, callback)
        }
    }

    fun persistLast(context: Context, tab: LibraryRootTab) {
        // The cache update and the counter increment happen together under the lock, so a
        // concurrent load sees that a write is pending.
        synchronized(this) {
            cachedLastTab = tab.pageIndex
            pendingLastTabWrites++
        }
        execute {
            persistLastTabRequest(context, tab)
            // The count drops only after the edit is applied, so the stored value read afterwards
            // is current.
            synchronized(this) {
                pendingLastTabWrites--
            }
        }
    }

    fun persistFirstRunIfNeeded(context: Context, tab: LibraryRootTab): Boolean {
        // Only a call made while no first-run tab is known writes; the return value says whether
        // it did.
        if (cachedFirstRunTab != NOT_LOADED) {
            return false
        }
        // The caches are updated before the write is queued, so later resolveInitial calls see
        // this tab at once.
        cachedLastTab = tab.pageIndex
        cachedFirstRunTab = tab.pageIndex
        execute {
            persistFirstRunTabRequest(context, tab)
        }
        return true
    }

    fun loadLastTabRequest(
        context: Context,
        callback: (LibraryRootTab?) -> Unit
    ) {
        val preferences = PreferenceAccess.getPreferences(context.applicationContext)
        val stored = preferences.getInt(PREF_LAST_TAB, -1)
        val tab = synchronized(this) {
            // While writes are still queued, the stored value is older than the cache, so the
            // cached tab is kept and returned.
            if (pendingLastTabWrites == 0) {
                cachedLastTab = stored
            }
            cachedLastTab
        }
        callback(LibraryRootTab.Companion.fromPage(tab))
    }

    private fun persistLastTabRequest(context: Context, tab: LibraryRootTab) {
        PreferenceAccess.getPreferences(context.applicationContext).edit()
            .putInt(PREF_LAST_TAB, tab.pageIndex)
            .apply()
    }

    private fun persistFirstRunTabRequest(context: Context, tab: LibraryRootTab) {
        // Both keys are written in one edit, so the last tab matches the first-run pick.
        PreferenceAccess.getPreferences(context.applicationContext).edit()
            .putInt(PREF_FIRST_RUN_TAB, tab.pageIndex)
            .putInt(PREF_LAST_TAB, tab.pageIndex)
            .apply()
    }

    private fun execute(task: () -> Unit) {
        try {
            executor.execute { task() }
        } catch (e: RejectedExecutionException) {
            // Rejected tasks are dropped.
        }
    }
}
