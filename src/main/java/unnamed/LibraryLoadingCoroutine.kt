/*
 * Runs one of several library-loading tasks against a shared LibraryRepository, chosen by an
 * integer selector. The tasks are restoring a start folder from preferences, reading MediaStore
 * genres with their song ids, ordering media categories, loading playlists, building a snapshot
 * through PodcastSearchCoroutine (ids 4 and 7), loading persisted overrides and counters, or
 * refreshing. Because the result is typed Any?, each caller must know which type its id yields.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * switchId is fixed at construction, so each instance always repeats the same task. In category
 * ordering, only enabled categories are kept unless none are enabled, and an all-zero sort falls
 * back to SORTED_CATEGORIES order.
 */
class LibraryLoadingCoroutine(
    private val state: LibraryRepository,
    private val switchId: Int,
) {
    /**
     * Any switchId outside 0..7 falls through to the playlist load, the same action as 3.
     */
    suspend operator fun invoke(): Any? = when(switchId) {
        // initial-dir-candidates
            0 -> state.prefs.let { p ->
                sequenceOf("folder_browser_last_dir", "folder_browser_initial_dir")
                    .filter(p::contains)
                    .map { p.getString(it, null)?.trim().orEmpty() }
                    .firstOrNull { it.isNotEmpty() && java.io.File(it).isDirectory }
                    ?.let(::InitialDirResult)
            }
            // load-genres
            1 -> {
                val mediaStore = state.mediaStore
                // A null cursor gives an empty list, and use closes the cursor even if a row read
                // throws.
                mediaStore.resolver.query(
                        android.provider.MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                        MediaStoreQuery.NAME_PROJECTION,
                        null,
                        null,
                        android.provider.MediaStore.Audio.Genres.DEFAULT_SORT_ORDER,
                    )?.use { c ->
                        buildList {
                            while (c.moveToNext()) {
                                // _ID is required, so getColumnIndexOrThrow fails the whole load
                                // if it is absent, while NAME is optional.
                                val genreId = c.getLong(c.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Genres._ID))
                                val nameIndex = c.getColumnIndex(android.provider.MediaStore.Audio.Genres.NAME)
                                val genreName = (if (nameIndex >= 0 && !c.isNull(nameIndex)) c.getString(nameIndex) else null)?.trim().orEmpty()
                                // Rows with a non-positive id or a blank name are dropped; for
                                // example, the name "  " trims to "" and is skipped.
                                if (genreId <= 0L || genreName.isEmpty()) continue

                                // Each kept genre triggers its own queryGenreSongIds lookup.
                                add(GenreRow(genreId, genreName, mediaStore.queryGenreSongIds(genreId)))
                            }
                        }
                    } ?: emptyList<GenreRow>()
            }
            // initial-category-order
            2 -> state.prefs.let { prefs ->
                (SyncPreferenceKeys.ALL_CATEGORIES as List<MediaCategory>)
                    .map { category ->
                        CategoryPreference(
                            category,
                            prefs.getBoolean(SearchKeyUtils.keyFor(category) + "_enabled", true),
                            prefs.getInt(SearchKeyUtils.keyFor(category) + "_sort", 0),
                        )
                    }
                    .sortedWith(compareBy<CategoryPreference> { it.sort })
                    .let { ordered -> ordered.filter { it.enabled }.ifEmpty { ordered } }
                    .let { filtered -> if (filtered.any { it.sort != 0 }) filtered else filtered.sortedWith(compareBy { SyncPreferenceKeys.SORTED_CATEGORIES.indexOf(it.category) }) }
                    .map { it.category }
            }
            // load-playlists
            3 -> state.loadPlaylistData()
            // build-snapshot
            4 -> coroutineScope { PodcastSearchCoroutine(state).invoke(this) }
            // load-meta-overrides
            5 -> state.let { store ->
                val ctx = store.context
                // associateBy keeps the last override when two file paths normalize to the same
                // key.
                val meta = store.load("meta_overrides.db", emptyList<SongOverride>()).associateBy { MetaOverrideKeys.normalize(it.filePath) }
                if (ctx.getDatabasePath("inclexcl.db").exists() || AutoPermissionChecker.hasPermissions(ctx)) MusicPlayerHolder.playerCache.writableDatabase
                // The skip duration accepts an Int, Number or numeric String and defaults to 50
                // seconds. For example, "30" gives 30000 ms, while 0 or a negative value gives
                // 1000 ms.
                LocalMusicPersistedSnapshot(
                    meta,
                    store.load("inclexcl.db", emptyList<String>()),
                    store.load("play_count.db", emptyMap<String, Int>()),
                    ((store.prefs.all["pref_skip_duration_songs"] as? Int) ?: (store.prefs.all["pref_skip_duration_songs"] as? Number)?.toInt() ?: (store.prefs.all["pref_skip_duration_songs"] as? String)?.toIntOrNull() ?: 50).takeIf { it > 0 }?.let { 1000L * it.toLong().coerceAtMost(86_400L) } ?: 1_000L,
                )
            }
            // refresh
            6 -> state.refresh()
            // build-snapshot
            7 -> coroutineScope { PodcastSearchCoroutine(state).invoke(this) }
            // load-playlists
            else -> state.loadPlaylistData()
        }
}
