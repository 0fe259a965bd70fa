/*
 * Runs local-music loads on ioContext and reports each outcome to onEvent as an action, and
 * rebuilds saved sort and layout settings from preferences. runAction maps a successful load
 * through onLoaded. Any other throwable goes through toFailure and then the failure builder.
 * restorePresentations reads three sections on their own, and any setting whose key is absent
 * keeps its default.
 */
package unnamed

import java.io.IOException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class LocalMusicRepository(
    private val scope: CoroutineScope,
    val source: LocalMusicSource,
    val commands: LocalMusicCommands,
    val playlistStore: LocalMusicPlaylistStore,
    val presentationStore: LocalMusicPresentationStore,
    val library: LibraryRepository,
    val ioContext: CoroutineContext,
    val onEvent: (Any?) -> Unit,
) {
    private var refreshJob: Job? = null
    private var browseJob: Job? = null
    private var searchJob: Job? = null
    val loadLock: Mutex = Mutex()
    val evictLock: Mutex = Mutex()
    val runLock: Mutex = Mutex()
    val tagWriteLock: Mutex = Mutex()

    /**
     * Runs [load] on [ioContext] and reports the action mapped by [onLoaded],
     * or the action built by [failure] when loading or mapping throws.
     */
    suspend fun <T> runAction(
        load: suspend () -> T,
        onLoaded: ((T) -> SongAction?)?,
        failure: (Failure) -> SongAction,
    ) {
        val loaded = try {
            withContext(ioContext) { load() }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (throwable: Throwable) {
            onEvent.invoke(failure(throwable.toFailure()))
            // Returning here means onLoaded never runs after a failed load, and each failure is
            // reported once.
            return
        }

        // With no onLoaded, a successful load reports nothing; only failures reach
        // onEvent.
        if (onLoaded != null) {
            try {
                // A null action reports nothing. An exception thrown by onLoaded goes through the
                // same failure builder as a load error.
                onLoaded(loaded)?.let { onEvent.invoke(it) }
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (throwable: Throwable) {
                onEvent.invoke(failure(throwable.toFailure()))
            }
        }
    }

    /**
     * The presentations saved for target, read back the way a PersistPresentation writes them;
     * a section with no saved key keeps the default.
     */
    fun restorePresentations(target: BrowseTarget): LocalMusicPresentations {
        val prefs = presentationStore.preferences
        fun read(section: BrowseCategory): SortConfig {
            var field = ItemSortField.DEFAULT
            var direction = LibrarySortDirection.ASCENDING
            var viewMode = LibraryLayoutMode.LIST
            var columns = 2
            val sortKeys = MediaUtils2.getSortOrderPreference(target, section)
            // Both the key set and a stored order value must exist; otherwise the field stays
            // DEFAULT and the direction stays ASCENDING.
            if (sortKeys != null && prefs.contains(sortKeys.order)) {
                val code = prefs.getInt(sortKeys.order, sortKeys.defaultOrder)
                // A code missing from the map gives ordinal 0. For example, kind ordinal 1 with
                // stored code 3 gives field ordinal 6.
                val ordinal = SORT_FIELD_ORDINALS[sortKeys.kind.ordinal][code] ?: 0
                field = ItemSortField.values()[ordinal]
                // Stored flag = descending-by-default xor ascending, so ascending is the xor back.
                val ascending = prefs.getBoolean(sortKeys.ascending, !MediaUtils2.isSortFieldValid(sortKeys.kind, field)) xor
                    MediaUtils2.isSortFieldValid(sortKeys.kind, field)
                direction = if (ascending) LibrarySortDirection.ASCENDING else LibrarySortDirection.DESCENDING
            }
            val layoutKey = MediaUtils2.getDisplayTypeKey(target, section)
            if (layoutKey != null && prefs.contains(layoutKey)) {
                val code = prefs.getInt(layoutKey, 0)
                val modes = LibraryLayoutMode.values()
                // The home target is checked first and reads only code 1 as GRID. Album codes are
                // shifted by 12 and item codes by 6, so album code 13 gives modes[1]. An index out
                // of range falls back to LIST.
                viewMode = when {
                    target == HomeTarget.INSTANCE -> if (code == 1) LibraryLayoutMode.GRID else LibraryLayoutMode.LIST
                    section == BrowseCategory.ALBUMS -> modes.getOrElse(code - 12) { LibraryLayoutMode.LIST }
                    section == BrowseCategory.ITEMS -> modes.getOrElse(code - 6) { LibraryLayoutMode.LIST }
                    else -> modes.getOrElse(code) { LibraryLayoutMode.LIST }
                }
            }
            val columnsKey = MediaUtils2.getColumnCountKey(target, section)
            if (columnsKey != null) {
                // Clamped to 1..4, so 0 reads as 1 and 7 reads as 4. With no key the count stays
                // 2.
                columns = prefs.getInt(columnsKey, 2).coerceIn(1, 4)
            }
            return SortConfig(field, direction, viewMode, columns)
        }
        return LocalMusicPresentations(read(BrowseCategory.ITEMS), read(BrowseCategory.SONGS), read(BrowseCategory.ALBUMS))
    }

    companion object {
        /**
         * Stored sort codes back to sort field ordinals, per key kind (song, album, artist).
         */
        private val SORT_FIELD_ORDINALS = listOf(
            mapOf(1 to 1, 2 to 5, 7 to 6, 6 to 7, 5 to 9, 4 to 10, 3 to 11),
            mapOf(1 to 1, 3 to 6, 2 to 9),
            mapOf(1 to 1, 2 to 8),
        )

        /**
         * SecurityException is checked first. A null or blank message is replaced by a generic
         * text.
         */
        fun Throwable.toFailure(): Failure {
            val kind = when (this) {
                is SecurityException -> ErrorKind.PERMISSION_REQUIRED
                is NoSuchElementException -> ErrorKind.NOT_FOUND
                is IOException -> ErrorKind.IO
                else -> ErrorKind.UNKNOWN
            }
            return Failure(
                kind,
                message?.takeUnless(String::isBlank) ?: "Local music operation failed.",
            )
        }
    }
}
