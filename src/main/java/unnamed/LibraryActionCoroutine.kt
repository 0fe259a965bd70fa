/*
 * Runs one of fifteen library actions as a resumable suspending block. Kinds 0 to 13 each have
 * their own branch, and any other kind falls through to kind 14. `create` builds a fresh instance
 * of the same kind from `owner` and `payload`, and `invoke` starts it with a successful Unit.
 * `invokeSuspend` is entered once at state 0 and then once more after each suspended call
 * finishes, with that call's outcome; `state` tells it which point to continue from. `owner` also
 * holds values that must survive a suspension. Most branches report through the owner's `onEvent`
 * callback rather than through the return value.
 */
package unnamed


import android.content.ContentValues
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import unnamed.LocalMusicRepository.Companion.toFailure

// One coroutine class for several library actions; `kind` selects the action and `state` holds the resume point.
class LibraryActionCoroutine : SuspendLambda, Function1<Continuation<Any?>, Any?> {
    /**
     * 0 before the first run and 1 once the branch's suspending call has been started. Kind 0
     * alone also uses 2 while its item count is pending. Any other value on entry raises
     * IllegalStateException.
     */
    @JvmField
    var state = 0

    /**
     * Fixed at construction; it picks both the casts in create and the branch in invokeSuspend.
     */
    @JvmField
    val kind: Int

    /**
     * Kinds 1 to 13 read their repository, controller or DataHolder from here. Kind 0 overwrites
     * it with the load failure, and the fallback kind with the request in flight, so those values
     * are still there after a resume.
     */
    @JvmField
    var owner: Any?

    @JvmField
    val payload: Any?

    constructor(owner: Any?, payload: Any?, completion: Continuation<*>?, kind: Int) : super(1, completion) {
        // Used by create for kinds 1 to 13, whose branches cast owner to a specific type.
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /**
     * Used for kind 0 and the fallback kind, which start without an owner.
     */
    constructor(payload: Any?, completion: Continuation<*>?, kind: Int) : super(1, completion) {
        this.kind = kind
        this.owner = null
        this.payload = payload
    }

    /**
     * Each kind checks its payload and owner types by casting. For example, kind 3 needs a
     * LocalMusicRepository owner and an EvictPageAction payload, and otherwise fails with
     * ClassCastException before any work starts. Any kind outside 0 to 13 is rebuilt as kind 14.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val payload = this.payload
        return when (kind) {
            0 -> LibraryActionCoroutine(payload as CatalogLoader, completion, 0)
            1 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as PlayCommand, completion, 1)
            2 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as PlayNextAction, completion, 2)
            3 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as EvictPageAction, completion, 3)
            4 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as DestinationLoadRequest, completion, 4)
            5 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as LoadPlaylistChoices, completion, 5)
            6 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as LoadPageAction, completion, 6)
            7 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as PersistPresentation, completion, 7)
            8 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as PlaybackCacheRequest, completion, 8)
            9 -> LibraryActionCoroutine(owner as LocalMusicRepository, payload as RestorePresentations, completion, 9)
            10 -> LibraryActionCoroutine(owner as LocalMusicActionController, payload as SetSearchQueryAction, completion, 10)
            11 -> LibraryActionCoroutine(owner as LocalMusicActionController, payload as LibraryListRequest, completion, 11)
            12 -> LibraryActionCoroutine(owner as LocalMusicActionController, payload as SongsRequest, completion, 12)
            13 -> LibraryActionCoroutine(owner as DataHolder, payload as ImageLoaderConfig, completion, 13)
            else -> LibraryActionCoroutine(payload as LibraryRequest, completion, 14)
        }
    }

    /**
     * Always runs a new instance from create, so this receiver's state and owner are not reused.
     * The value returned is either COROUTINE_SUSPENDED or the branch's result.
     */
    override fun invoke(it: Continuation<Any?>): Any? =
        (create(it) as LibraryActionCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * The incoming outcome is unwrapped first. The first run sees Unit at state 0, and a resume
     * sees the suspended call's value or failure at a non-zero state.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The loads of kinds 0, 4, 5, 8, 9, 11 and 12 report a load that failed after suspending
        // through their own failure handling.
        val result: Any? = when (kind) {
            // Here result holds either the exception itself or the value, so those branches test
            // `result is Throwable` on resume and send it into their own catch.
            0, 4, 5, 8, 9, 11, 12 -> outcome.exceptionOrNull() ?: outcome.getOrNull()
            else -> outcome.getOrThrow()
        }
        // Each suspending start is compared with this sentinel by identity, and a match is
        // returned at once so the caller knows the branch is paused.
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (kind) {
            // Loads the catalog. A successful load returns Pair(loadResult, true). A failed load
            // instead counts the items and returns Pair(LoadFailure(failure, count), true).
            0 -> {
                val catalogLoader = payload as CatalogLoader
                val loadResult = run load@{
                    val failure: Throwable
                    val count: Any?
                    if (state == 2) {
                        failure = owner as Throwable
                        // A failed count is thrown here, not wrapped into LoadFailure.
                        if (result is Throwable) throw result
                        count = result
                    } else {
                        // State 0 is a fresh start and state 1 a resume after the load. Both go
                        // through the same try block below.
                        if (state == 0) {
                            MediaUtils3.rethrowFailure(result)
                        } else if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Catches any Throwable, including a failure delivered on resume at state
                        // 1. A failed load therefore becomes the failure value and does not leave
                        // the branch.
                        failure = try {
                            val loaded = if (state == 0) {
                                state = 1
                                val value = suspend { catalogLoader.load(true) }.startCoroutineUninterceptedOrReturn(this)
                                if (value === coroutineSuspended) {
                                    return coroutineSuspended
                                }
                                value
                            } else {
                                if (result is Throwable) throw result
                                result
                            }
                            // Success leaves the run block early with the loaded value and never
                            // reaches the count.
                            return@load loaded as LoadResult?
                        } catch (throwable: Throwable) {
                            throwable
                        }
                        // The counter is taken only on the failure path.
                        val itemCounter = catalogLoader.itemCounter()
                        // Stored before suspending, because on resume at state 2 the local
                        // variable is gone and only owner still holds the failure.
                        owner = failure
                        state = 2
                        count = suspend { itemCounter.count() }.startCoroutineUninterceptedOrReturn(this)
                        if (count === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // The count must be a Number. toInt on a Long above the Int range keeps only
                    // the low 32 bits.
                    LoadFailure(failure, (count as Number).toInt())
                }
                // Both outcomes are paired with true.
                return Pair(loadResult, true)
            }

            // Sends the PlayCommand to the repository's commands and ends with Unit. The resume at
            // state 1 only checks the outcome.
            1 -> if (state == 0) {
                MediaUtils3.rethrowFailure(result)
                val commands = (owner as LocalMusicRepository).commands
                val playCommand = payload as PlayCommand
                state = 1
                // State is set to 1 before the call starts, so a resume lands in the state 1
                // branch and not back in the start.
                if (suspend { commands.play(playCommand) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            } else if (state == 1) {
                MediaUtils3.rethrowFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Same shape as kind 1, but passes the PlayNextAction's songIds to commands.loadPages.
            2 -> if (state == 0) {
                MediaUtils3.rethrowFailure(result)
                val commands = (owner as LocalMusicRepository).commands
                val pages = (payload as PlayNextAction).songIds
                state = 1
                if (suspend { commands.loadPages(pages) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            } else if (state == 1) {
                MediaUtils3.rethrowFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Same shape again, passing the EvictPageAction's pages to commands.evictPages.
            3 -> if (state == 0) {
                MediaUtils3.rethrowFailure(result)
                val commands = (owner as LocalMusicRepository).commands
                val pages = (payload as EvictPageAction).pages
                state = 1
                if (suspend { commands.evictPages(pages) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            } else if (state == 1) {
                MediaUtils3.rethrowFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Loads the destination's content on the repository's ioContext. It reports
            // SongSuccess or SongFailure through onEvent, and both events carry the request's
            // loadId and destination.
            4 -> {
                val routeRequest = payload as DestinationLoadRequest
                val target = routeRequest.destination
                val requestId = routeRequest.loadId
                val localMusicRepository = owner as LocalMusicRepository
                // Both entry states share the try block below; the state test inside it decides
                // between starting the load and taking the resumed result.
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // CancellationException is rethrown so that cancellation is never reported as
                // SongFailure. Every other Throwable becomes the failure value.
                val failure = try {
                    val page = if (state == 0) {
                        val ioContext = localMusicRepository.ioContext
                        state = 1
                        val value = suspend {
                            withContext(ioContext) {
                                // The loader is given the library, the destination and the
                                // request's presentations, and its load receives the withContext
                                // scope.
                                LibraryContentLoader(localMusicRepository.library, target, routeRequest.presentations).load(this)
                            }
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        value
                    } else {
                        if (result is Throwable) throw result
                        result
                    }
                    // The page may be null; it is passed to SongSuccess as KeySetProvider?.
                    localMusicRepository.onEvent.invoke(SongSuccess(requestId, target, page as KeySetProvider?))
                    return Unit
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    throwable
                }
                // toFailure is the LocalMusicRepository companion's conversion of the caught
                // Throwable.
                localMusicRepository.onEvent.invoke(
                    SongFailure(requestId, target, failure.toFailure())
                )
                return Unit
            }

            // Fetches the playlist choices from the repository's source on ioContext. It reports
            // ResolvedPlaylistChoices, echoing the request's songIds with the items, or
            // PlaylistChoicesFailed; cancellation propagates unreported.
            5 -> {
                val listRequest = payload as LoadPlaylistChoices
                val requestId = listRequest.requestId
                val localMusicRepository = owner as LocalMusicRepository
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failure = try {
                    val items = if (state == 0) {
                        val ioContext = localMusicRepository.ioContext
                        state = 1
                        val value = suspend {
                            withContext(ioContext) { localMusicRepository.source.fetch() }
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        value
                    } else {
                        if (result is Throwable) throw result
                        result
                    }
                    // Items may be null and are passed on as List<*>?.
                    localMusicRepository.onEvent.invoke(
                        ResolvedPlaylistChoices(requestId, listRequest.songIds, items as List<*>?)
                    )
                    return Unit
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    throwable
                }
                localMusicRepository.onEvent.invoke(
                    PlaylistChoicesFailed(requestId, failure.toFailure())
                )
                return Unit
            }

            // Applies one playlist operation synchronously and returns a
            // LocalMusicPlaylistMutationOutcome that names the change and the playlist id. No call
            // in the state 0 path suspends.
            6 -> {
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        MediaUtils3.rethrowFailure(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    MediaUtils3.rethrowFailure(result)
                    val playlistStore = (owner as LocalMusicRepository).playlistStore
                    val operation = (payload as LoadPageAction).operation
                    state = 1
                    // The context is used for the content resolver delete and for the onChanged
                    // callback.
                    val context = playlistStore.context
                    val database = playlistStore.database
                    run apply@{
                        val change: LocalMusicPlaylistMutationOutcome
                        // The create transaction's result is read as a Number and widened to the
                        // new playlist's Long id.
                        if (operation is CreateOperation) {
                            val playlistId =
                                (database.transact(MultiCaseFunction(11, operation)) as Number).toLong()
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.CREATED, playlistId)
                        } else if (operation is PlaylistRename) {
                            val name = operation.name
                            val playlistId = operation.playlistId
                            // A rename to the playlist's own current name passes, because the
                            // found id equals playlistId. For example, renaming playlist 5 to a
                            // name held by playlist 7 throws, while the same name held by 5 is
                            // accepted.
                            val existingId = database.findIdByName(name)
                            if (existingId != null && existingId != playlistId) {
                                throw IllegalArgumentException("A playlist with this name already exists.")
                            }
                            // updated_at is stamped with the current wall-clock time in
                            // milliseconds.
                            val values = ContentValues()
                            values.put("name", name)
                            values.put("updated_at", System.currentTimeMillis())
                            // update returns the number of affected rows, so 0 means no playlist
                            // has that id.
                            if (database.writable()
                                    .update("local_playlists", values, "_id=?", arrayOf(playlistId.toString())) <= 0
                            ) {
                                throw IllegalStateException("Playlist no longer exists.")
                            }
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.RENAMED, playlistId)
                        } else if (operation is DeletePlaylistAction) {
                            // The transaction returns false when no playlist row was deleted.
                            if (!(database.transact(MultiCaseFunction(16, operation)) as Boolean)) {
                                throw IllegalStateException("Playlist no longer exists.")
                            }
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.DELETED, operation.playlistId)
                        } else if (operation is ClearPlaylistAction) {
                            // The clear target is chosen by the type's ordinal: 2 deletes every
                            // row behind PlaylistContract.CONTENT_URI, 4 empties local_favorites,
                            // and 5 runs a transaction. Any other type throws, so nothing is
                            // cleared for it.
                            val ordinal = operation.type.ordinal
                            if (ordinal == 2) {
                                // A null selection with null arguments deletes all rows at that
                                // URI.
                                context.contentResolver.delete(PlaylistContract.CONTENT_URI, null, null)
                            } else if (ordinal == 4) {
                                database.writable().delete("local_favorites", null, null)
                            } else if (ordinal == 5) {
                                database.transact(MultiCaseFunction(15, operation))
                            } else {
                                throw IllegalArgumentException("This playlist cannot be cleared.")
                            }
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.CLEARED, operation.playlistId)
                        } else if (operation is AddSongsRequest) {
                            // The transaction's result is not checked here, so this outcome is
                            // always SONGS_ADDED.
                            database.transact(MultiCaseFunction(14, operation))
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.SONGS_ADDED, operation.playlistId)
                        } else if (operation is RemoveSongsRequest) {
                            // As with adding, the result is not checked.
                            database.transact(MultiCaseFunction(13, operation))
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.SONGS_REMOVED, operation.playlistId)
                        } else if (operation is RemoveSongRequest) {
                            // A false result means the single playlist song row was already gone.
                            if (!(database.transact(MultiCaseFunction(10, operation)) as Boolean)) {
                                throw IllegalStateException("Playlist song no longer exists.")
                            }
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.SONGS_REMOVED, operation.playlistId)
                        } else {
                            // An operation of any type not matched above throws.
                            if (operation !is MoveSong) {
                                throw NoWhenBranchMatchedException()
                            }
                            if (!(database.transact(MultiCaseFunction(12, operation)) as Boolean)) {
                                throw IllegalStateException("Playlist song no longer exists.")
                            }
                            change = LocalMusicPlaylistMutationOutcome(PlaylistChange.REORDERED, operation.playlistId)
                        }
                        // onChanged runs after every successful change except clearing the
                        // MOST_PLAYED type. A RuntimeException from it is swallowed, so the change
                        // is still returned.
                        if (operation !is ClearPlaylistAction || operation.type != PlaylistType.MOST_PLAYED) {
                            try {
                                val onChanged = playlistStore.onChanged
                                onChanged.invoke(context)
                            } catch (_: RuntimeException) {
                            }
                        }
                        outcome = change
                    }
                }
                // At state 1 this returns the resumed result instead.
                return outcome
            }

            // Writes one presentation into the presentation store's preferences, covering the sort
            // order, folder sort, layout and grid columns where this destination and section
            // define keys. Everything goes through one editor and a single commit.
            7 -> if (state == 0) {
                MediaUtils3.rethrowFailure(result)
                val presentationStore = (owner as LocalMusicRepository).presentationStore
                val createOperation = payload as PersistPresentation
                val target = createOperation.destination
                val section = createOperation.collection
                val presentation = createOperation.presentation
                state = 1
                val editor = presentationStore.preferences.edit()
                // A null key set means this destination and section keep no sort-order preference,
                // so that write is skipped.
                val sortKeys = MediaUtils2.getSortOrderPreference(target, section)
                run persist@{
                    if (sortKeys != null) {
                        val keyKind = sortKeys.kind
                        val sortField = presentation.field
                        // The stored code depends on the key kind and the field ordinal. For
                        // example, with key kind 0, field ordinal 6 stores 7 and ordinal 7 stores
                        // 6. Unlisted ordinals store defaultOrder for kind 0 and 0 for kinds 1 and
                        // 2.
                        val sortCode = when (keyKind.ordinal) {
                            0 -> when (sortField.ordinal) {
                                1 -> 1
                                5 -> 2
                                6 -> 7
                                7 -> 6
                                9 -> 5
                                10 -> 4
                                11 -> 3
                                else -> sortKeys.defaultOrder
                            }

                            1 -> when (sortField.ordinal) {
                                1 -> 1
                                6 -> 3
                                9 -> 2
                                else -> 0
                            }

                            2 -> when (sortField.ordinal) {
                                1 -> 1
                                8 -> 2
                                else -> 0
                            }

                            else -> {
                                // An unknown key kind leaves the block before commit, so none of
                                // the edits made so far are saved.
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        editor.putInt(sortKeys.order, sortCode)
                        // The stored flag is the validity check XOR ascending. A valid field that
                        // is ascending stores false, a valid field that is descending stores true,
                        // and an invalid field stores the ascending value itself.
                        editor.putBoolean(
                            sortKeys.ascending,
                            MediaUtils2.isSortFieldValid(keyKind, presentation.field) xor
                                (presentation.direction == LibrarySortDirection.ASCENDING)
                        )
                    }
                    // Folder sorting uses a separate key pair from AppUtils4, written in addition
                    // to the one above.
                    val folderSortKeys = AppUtils4.sortOrderPreference(target, section)
                    if (folderSortKeys != null) {
                        val sortField = presentation.field
                        // Key kind 0 distinguishes only ITEM_COUNT; key kind 1 maps five field
                        // ordinals to column names. Every other field stores "default".
                        val sortColumn = when (folderSortKeys.kind.ordinal) {
                            0 -> when (sortField) {
                                ItemSortField.ITEM_COUNT -> "count"
                                else -> "default"
                            }

                            1 -> when (sortField.ordinal) {
                                1 -> "track_name"
                                2 -> "file_name"
                                3 -> "size"
                                6 -> "artist_name"
                                7 -> "album_name"
                                else -> "default"
                            }

                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        editor.putString(folderSortKeys.sortKey, sortColumn)
                        // For ITEM_COUNT and FILE_SIZE the flag is true XOR ascending, so
                        // ascending stores false. For any other field it stores the ascending
                        // value unchanged.
                        editor.putBoolean(
                            folderSortKeys.descendingKey,
                            (presentation.field == ItemSortField.ITEM_COUNT || presentation.field == ItemSortField.FILE_SIZE) xor
                                (presentation.direction == LibrarySortDirection.ASCENDING)
                        )
                    }
                    // A null key skips the layout write; otherwise one of the codes described
                    // below is always written.
                    val layoutKey = MediaUtils2.getDisplayTypeKey(target, section)
                    if (layoutKey != null) {
                        val layout = presentation.viewMode
                        var layoutCode = 0
                        // Layout codes are offsets from the layout ordinal: the songs
                        // tab uses it as is, artists add 6 and the albums section adds 12, so
                        // ordinal 2 stores 2, 8 or 14. Folders store 1 for any non-list layout,
                        // and every other case stores 0.
                        if (section == BrowseCategory.SONGS && target == SectionKey(MediaCategory.SONGS)) {
                            layoutCode = layout.ordinal
                        } else if (section == BrowseCategory.ALBUMS) {
                            layoutCode = layout.ordinal + 12
                        } else if (section == BrowseCategory.ITEMS && target == SectionKey(MediaCategory.ARTISTS)) {
                            layoutCode = layout.ordinal + 6
                        } else if (section == BrowseCategory.ITEMS && target == HomeTarget.INSTANCE &&
                            layout != LibraryLayoutMode.LIST
                        ) {
                            layoutCode = 1
                        }
                        editor.putInt(layoutKey, layoutCode)
                    }
                    val columnsKey = MediaUtils2.getColumnCountKey(target, section)
                    if (columnsKey != null) {
                        // Columns are clamped to 1 through 4, so 0 stores 1 and 6 stores 4.
                        editor.putInt(columnsKey, presentation.gridColumns.coerceIn(1, 4))
                    }
                    // commit writes synchronously and returns false on failure. error then throws
                    // IllegalStateException, and the caller sees it.
                    if (!editor.commit()) {
                        error("Unable to persist local music presentation.")
                    }
                }
            } else if (state == 1) {
                MediaUtils3.rethrowFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Loads the playback cache on ioContext. It emits PersistPresentationSuccess with the
            // pair's two parts, or PersistPresentationFailure carrying only requestId when any
            // non-cancellation failure occurs. The failure's cause is dropped.
            8 -> {
                val playbackCacheRequest = payload as PlaybackCacheRequest
                val requestId = playbackCacheRequest.requestId
                val localMusicRepository = owner as LocalMusicRepository
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val loaded = if (state == 0) {
                        val ioContext = localMusicRepository.ioContext
                        state = 1
                        val value = suspend {
                            withContext(ioContext) { localMusicRepository.commands.loadPlaybackCache(playbackCacheRequest) }
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        value
                    } else {
                        if (result is Throwable) throw result
                        result
                    }
                    // The loaded value must be a Pair; any other type throws inside the try and is
                    // reported as a failure.
                    val pair = loaded as Pair<*, *>
                    localMusicRepository.onEvent.invoke(
                        PersistPresentationSuccess(requestId, pair.first, pair.second)
                    )
                    return Unit
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (_: Throwable) {
                }
                localMusicRepository.onEvent.invoke(PersistPresentationFailure(requestId))
                return Unit
            }

            // Restores the destination's presentations on ioContext and emits
            // PresentationsResolved with the loadId and destination. Any non-cancellation failure
            // falls back to a default LocalMusicPresentations(), so an event still goes out.
            9 -> {
                val restorePresentations = payload as RestorePresentations
                val localMusicRepository = owner as LocalMusicRepository
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val restoredState = try {
                    val restored = if (state == 0) {
                        val ioContext = localMusicRepository.ioContext
                        state = 1
                        val value = suspend {
                            withContext(ioContext) { localMusicRepository.restorePresentations(restorePresentations.destination) }
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        value
                    } else {
                        if (result is Throwable) throw result
                        result
                    }
                    // A null result is allowed and passed on unchanged as restoredState.
                    restored as LocalMusicPresentations?
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (_: Throwable) {
                    LocalMusicPresentations()
                }
                localMusicRepository.onEvent.invoke(
                    PresentationsResolved(restorePresentations.loadId, restorePresentations.destination, restoredState)
                )
                return Unit
            }

            // Records the search query in the controller's history and ends with Unit. If record
            // returns the sentinel, the branch waits for its resume at state 1.
            10 -> {
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                    val history = (owner as LocalMusicActionController).history
                    val query = (payload as SetSearchQueryAction).query
                    state = 1
                    if (history.record(query) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else if (state == 1) {
                    MediaUtils3.rethrowFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Loads the library list through the controller on its ioContext. It emits
            // LibraryListSuccess with the possibly null items, or MutationFailed for any
            // non-cancellation failure.
            11 -> {
                val libraryListRequest = payload as LibraryListRequest
                val requestId = libraryListRequest.requestId
                val cacheRequest = owner as LocalMusicActionController
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failure = try {
                    val items = if (state == 0) {
                        val ioContext = cacheRequest.ioContext
                        state = 1
                        val value = suspend {
                            withContext(ioContext) { cacheRequest.loadLibraryList(libraryListRequest) }
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        value
                    } else {
                        if (result is Throwable) throw result
                        result
                    }
                    cacheRequest.onEvent.invoke(LibraryListSuccess(requestId, items as List<*>?))
                    return Unit
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    throwable
                }
                cacheRequest.onEvent.invoke(MutationFailed(requestId, failure.toFailure()))
                return Unit
            }

            // Loads the requested songs on ioContext and emits DeleteSongsResolved with them. A
            // failure, or an incomplete set of songs, is reported as MutationFailed.
            12 -> {
                val cacheRequest = owner as LocalMusicActionController
                val songsRequest = payload as SongsRequest
                val requestId = songsRequest.requestId
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failure = try {
                    val songs = if (state == 0) {
                        val ioContext = cacheRequest.ioContext
                        state = 1
                        val value = suspend {
                            withContext(ioContext) { cacheRequest.library.loadSongs(songsRequest.songIds) }
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        value
                    } else {
                        if (result is Throwable) throw result
                        result
                    }
                    val list = songs as List<Song>
                    // Compares the returned ids with the requested ids as sets, ignoring order and
                    // duplicates. For example, a request for 1, 2 and 3 that returns only songs 1
                    // and 3 throws IllegalArgumentException, which the catch turns into
                    // MutationFailed; an extra id fails the same way.
                    require(list.map { LocalSongId(it.id) }.toSet() == (songsRequest.songIds as Iterable<*>).toSet()) {
                        "Some audio files are no longer available."
                    }
                    cacheRequest.onEvent.invoke(DeleteSongsResolved(requestId, list))
                    return Unit
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    throwable
                }
                cacheRequest.onEvent.invoke(MutationFailed(requestId, failure.toFailure()))
                return Unit
            }

            // Assigns the config's networkClient to the holder, then collects the config's
            // fileCache flow into a FlowEmitter until the collection ends.
            13 -> {
                if (state == 0) {
                    MediaUtils3.rethrowFailure(result)
                    val baseMediaComponent = owner as DataHolder
                    val pageContext = payload as ImageLoaderConfig
                    // The hint receiver is set before collection starts. This branch resumes only
                    // once collect has finished.
                    baseMediaComponent.cancellable = pageContext.networkClient
                    // The flow's element type is not checked; values go straight to the emitter.
                    val updates = pageContext.fileCache as Flow<Any?>
                    val emitter = FlowEmitter(baseMediaComponent, pageContext, 4)
                    state = 1
                    if (suspend { updates.collect(emitter) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else if (state == 1) {
                    MediaUtils3.rethrowFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                // Drains the request queue one entry at a time and runs each PendingRequest
                // through the processor in order. Every poll, and every release after a
                // DeferredOutcome, publishes a fresh queue snapshot to the holder's state flow.
                val libraryRequest = payload as LibraryRequest
                val mutableStateFlowHolder = libraryRequest.holder
                // A resume at state 1 finds the request that was in flight in owner.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val pending = owner as PendingRequest
                    MediaUtils3.rethrowFailure(result)
                    // A DeferredOutcome that arrives after suspension gets the same release,
                    // status 2 and snapshot publish as one returned at once further down. The loop
                    // then continues with the next request.
                    if (result is DeferredOutcome) {
                        val queue = mutableStateFlowHolder.queue as RequestQueue
                        val lock = mutableStateFlowHolder.lock as ReentrantLock
                        try {
                            lock.lock()
                            queue.release(pending)
                            queue.setStatus(pending, 2)
                            (mutableStateFlowHolder.snapshots as MutableStateFlow<Any?>).value = queue.snapshot()
                        } finally {
                            lock.unlock()
                        }
                    }
                } else {
                    MediaUtils3.rethrowFailure(result)
                }

                // An empty poll ends the loop, and the branch returns Unit.
                while (true) {
                    val queue = mutableStateFlowHolder.queue as RequestQueue
                    val lock = mutableStateFlowHolder.lock as ReentrantLock
                    // The lock covers only the poll and the snapshot publish. It is released
                    // before the suspending process call, so it is never held across a suspension.
                    val next = try {
                        lock.lock()
                        val polled = queue.poll()
                        (mutableStateFlowHolder.snapshots as MutableStateFlow<Any?>).value = queue.snapshot()
                        polled
                    } finally {
                        lock.unlock()
                    }
                    if (next == null) {
                        break
                    }
                    val pending = next.i as PendingRequest
                    val processor = libraryRequest.processor
                    // Owner and state are set before starting, so a resume knows which request it
                    // belongs to.
                    owner = pending
                    state = 1
                    val outcome = suspend { processor.process(pending) }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    // Any other outcome leaves the request's queue entry untouched here.
                    if (outcome is DeferredOutcome) {
                        val retryQueue = mutableStateFlowHolder.queue as RequestQueue
                        val retryLock = mutableStateFlowHolder.lock as ReentrantLock
                        try {
                            retryLock.lock()
                            retryQueue.release(pending)
                            retryQueue.setStatus(pending, 2)
                            (mutableStateFlowHolder.snapshots as MutableStateFlow<Any?>).value = retryQueue.snapshot()
                        } finally {
                            retryLock.unlock()
                        }
                    }
                }
            }
        }
        // Kinds 1, 2, 3, 7, 10 and 13 and the fallback kind end here with Unit; every other kind
        // has already returned.
        return Unit
    }
}
