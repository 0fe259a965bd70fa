package unnamed

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackQueuePlacement
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackStartRequest
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import unnamed.PlaybackUtils.Companion.copy
import unnamed.PlaybackUtils.Companion.requestLoad

/**
 * The local music browse screen's controller. It holds the screen state, turns each intent into
 * the next state through the screen's reducers, hands the effects to the library
 * (LocalMusicRepository and the library actions) and passes the screen effects on to the view.
 * Results of the library come back as intents on the main thread.
 */
class LocalMusicController(application: Application) : AndroidViewModel(application) {

    /** The current screen state. */
    class Store(@JvmField val state: MutableStateFlow<LocalMusicUiState>)

    @JvmField
    val store = Store(MutableStateFlow(initialState()))

    /** Effects the view carries out once (navigation, dialogs, the permission request). */
    @JvmField
    val effects = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    private val ioContext: CoroutineContext = Dispatchers.IO
    private val onEvent: (Any?) -> Unit = { event ->
        if (event != null) {
            viewModelScope.launch(Dispatchers.Main.immediate) { dispatch(event) }
        }
    }
    private val library = LibraryRepository(application)
    private val playlistStore = LocalPlaylistStore.getInstance()

    /** The playlists a song can be added to: favourites first, then the user playlists. */
    private val playlistChoices = object : LocalMusicSource {
        override fun fetch(): List<PlaylistChoice> {
            playlistStore.ensureImported()
            return listOf(PlaylistChoice(-6L, application.getString(R.string.fav_title))) +
                playlistStore.playlistSummaryRows.map { PlaylistChoice(it.id, it.name) }
        }
    }

    /** Playback of the songs the screen plays: the whole list, or songs put next or last in the queue. */
    private val commands = object : LocalMusicCommands {
        override suspend fun play(command: PlayCommand): Any? {
            val ids = (command.songIds as List<*>).map { (it as? LocalSongId)?.value ?: (it as SongId).id }
            var items = playbackItems(ids)
            var start = command.startIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
            if (command.shuffleByAlbum) {
                // Whole albums in a random order, each album in its track order.
                items = items.groupBy { it.albumId }.values.shuffled().flatMap { album -> album.sortedBy { it.trackNumber } }
                start = 0
            } else if (command.shuffle && items.isNotEmpty()) {
                start = items.indices.random()
            }
            if (items.isNotEmpty()) {
                LocalPlaybackClients.getActive().play(LocalPlaybackStartRequest(items, start, command.shuffle && !command.shuffleByAlbum))
            }
            return kotlin.Unit
        }

        /** Puts the songs right after the playing one. */
        override suspend fun loadPages(pages: Any?): Any? = enqueue(pages, LocalPlaybackQueuePlacement.NEXT)

        /** Puts the songs at the end of the queue. */
        override suspend fun evictPages(pages: Any?): Any? = enqueue(pages, LocalPlaybackQueuePlacement.LAST)

        /** The playing queue and the playback state it is part of. */
        override fun loadPlaybackCache(request: PlaybackCacheRequest): kotlin.Pair<Any?, Any?> {
            val snapshot = LocalPlaybackClients.getActive().snapshot()
            return kotlin.Pair(snapshot.queue, snapshot)
        }

        private fun enqueue(songIds: Any?, placement: LocalPlaybackQueuePlacement): Any? {
            val items = playbackItems((songIds as List<*>).map { (it as? LocalSongId)?.value ?: (it as SongId).id })
            if (items.isNotEmpty()) LocalPlaybackClients.getActive().enqueue(items, placement)
            return kotlin.Unit
        }

        /** The songs' playback items in the order of the ids; ids the media store no longer has are left out. */
        @Suppress("UNCHECKED_CAST")
        private fun playbackItems(ids: List<Long>): List<LocalPlaybackItem> {
            val byId = (library.mediaStore.queryTracksByIds(ids.map(::LocalSongId), true, true) as List<LocalPlaybackItem>).associateBy { it.id }
            return ids.mapNotNull { byId[it] }
        }
    }

    private val repository = LocalMusicRepository(
        viewModelScope,
        playlistChoices,
        commands,
        LocalMusicPlaylistStore(application, LocalMusicPlaylistDatabase(LocalPlaylistSqlStore(application))) { context ->
            BackupRestoreAutoBackupManager.recordBackupDataChanged(context)
            kotlin.Unit
        },
        LocalMusicPresentationStore(library.prefs),
        library,
        ioContext,
        onEvent,
    )

    /** The library actions of the screen: search queries, the library list and song deletes. */
    private val actions = object : LocalMusicActionController {
        override val history = QueryHistory { query ->
            store.state.value = store.state.value.copy(searchQuery = query)
            kotlin.Unit
        }
        override val ioContext = this@LocalMusicController.ioContext
        override val onEvent = this@LocalMusicController.onEvent
        override val library = this@LocalMusicController.library
        override val deleteLock = Mutex()
        override val deleteRepository = LocalMusicDeleteRepository(application)

        override fun loadLibraryList(request: LibraryListRequest): List<*> = playlistChoices.fetch()
    }

    init {
        // A change made elsewhere (LibraryReloadSignal: the include and exclude lists, the playlists) makes
        // the library read anew.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            LibraryReloadSignal.eventState.collect {
                library.generation.incrementAndGet()
                library.cached = null
                dispatch(ResumeLibraryAction)
            }
        }
    }

    /** What the screen shows: the built screen with the theme it is drawn in. */
    val renderState: Flow<LocalMusicRenderState> = combine(
        store.state,
        application.createThemeSettingsChangeFlow().onStart { emit(kotlin.Unit) }
            .map { StationPlaybackUtils.loadThemeSettings(application) },
    ) { state, theme -> LocalMusicRenderState(AppUtils.buildScreenState(state), ThemeSnapshot(state.artworkRevision, theme)) }

    /** The form the screen's rows and chrome hand their intents in. */
    fun onIntent(intent: Any) = dispatch(intent)

    /** Reduces the intent, then runs its effects and passes its follow-up effects to the view. */
    fun dispatch(intent: Any) {
        val result = reduce(store.state.value, intent)
        store.state.value = result.state
        result.effects.forEach(::run)
        result.followUp.forEach { effects.tryEmit(it) }
    }

    private fun reduce(state: LocalMusicUiState, intent: Any): ActionResult = when (intent) {
        is LoadDestinationAction -> open(state, intent.destination, intent.hasPermission)
        is NavigateEvent -> open(state, intent.target, intent.hasPermission)
        is PermissionResultAction ->
            if (intent.granted) open(state, state.destination, true) else ActionResult(state)
        RefreshAction ->
            // A missing permission is asked for again; anything else loads the destination anew.
            if (state.failure?.kind == ErrorKind.PERMISSION_REQUIRED) ActionResult(state, followUp = listOf(RequestPermissionEffect))
            else state.requestLoad()
        ResumeLibraryAction ->
            // The library may have changed while the screen was away; a load already running is kept.
            if (state.loadStatus == LocalMusicLoadStatus.LOADING) ActionResult(state) else state.requestLoad()
        ShowSearchAction -> ActionResult(state.copy(searchVisible = true))
        // The top bar's back button goes back as the system back does, in the view.
        BackEffect.INSTANCE -> ActionResult(state, followUp = listOf(BackEffect.INSTANCE))
        ShareFailed.INSTANCE -> ActionResult(state, followUp = listOf(ShowMessage(TextRef(R.string.local_music_share_failed))))
        ClearSelectionEffect.INSTANCE -> ActionResult(state.copy(selectedItems = emptySet<Any>()))
        is ToggleSelection -> ActionResult(state.copy(selectedItems =
            if (intent.key in state.selectedItems) state.selectedItems - intent.key else state.selectedItems + intent.key))
        is SetSearchQueryAction -> ActionResult(state, effects = listOf(intent))
        // Setting a song as the ringtone: the write-settings answer, then the outcome.
        is RingtonePermissionResult -> {
            val pendingId = state.pendingRingtoneSongId
            val song = ActionResolver.getSongs(state.content).firstOrNull { (it as Song).id == pendingId?.value } as Song?
            if (pendingId == null) ActionResult(state)
            else if (intent.granted && song != null) ActionResult(state, followUp = listOf(SetSongAsRingtoneAction(song)))
            else ActionResult(state.copy(pendingRingtoneSongId = null), followUp = listOf(ShowMessage(TextRef(R.string.ringtone_set_failed))))
        }
        is RingtoneSetSucceededEvent -> ActionResult(state.copy(pendingRingtoneSongId = null),
            followUp = listOf(ShowMessage(TextRef(R.string.ringtone_set, listOf(intent.songTitle)))))
        is RingtoneFailure -> ActionResult(state.copy(pendingRingtoneSongId = null), followUp = listOf(ShowMessage(TextRef(R.string.ringtone_set_failed))))
        is SetSort -> present(state, intent.collection) { SortConfig(intent.field, intent.direction, it.viewMode, it.gridColumns) }
        is SelectTabAction -> present(state, intent.section) { SortConfig(it.field, it.direction, LibraryLayoutMode.GRID, intent.index.coerceIn(1, 4)) }
        is SelectFilterAction -> present(state, intent.section) {
            val layout = if (intent.filter == ViewMode.LIST || intent.filter == ViewMode.COMPACT_LIST) LibraryLayoutMode.LIST else LibraryLayoutMode.GRID
            SortConfig(it.field, it.direction, layout, it.gridColumns)
        }
        is PresentationsResolved ->
            if (intent.loadId != state.activeLoadId) ActionResult(state)
            else ActionResult(
                state.copy(presentations = intent.presentations),
                effects = listOf(DestinationLoadRequest(intent.loadId, intent.destination, intent.presentations)),
            )
        is SongSuccess ->
            if (intent.requestId != state.activeLoadId) ActionResult(state)
            else ActionResult(state.copy(content = intent.page, loadStatus = LocalMusicLoadStatus.READY, failure = null, libraryRevision = state.libraryRevision + 1))
        is SongFailure ->
            if (intent.requestId != state.activeLoadId) ActionResult(state)
            else ActionResult(state.copy(loadStatus = LocalMusicLoadStatus.FAILED, failure = intent.failure))
        is ActionRequest -> ActionResolver.handleAction(state, intent)
        // The playlist picker's answers: name a new playlist for the songs, or add them to one.
        is CreatePlaylistEvent -> ActionResult(state, followUp = listOf(CreatePlaylistAction("", intent.songIds.map { LocalSongId((it as SongId).id) })))
        is AddToPlaylistEvent -> PlaybackUtils.reduceQueueState(state, AddSongsAction(intent.playlistId, intent.songIds.map { LocalSongId((it as SongId).id) }))
        is DraftLoaded, is TagEditResult, is ResultEventB, is ConsentFailureResult, is ResultEventA,
        is DialogDismissed -> reduceTagEdit(state, intent)
        // Only one session runs at a time (ActionResolver), so a result belongs to the one there is.
        is DeleteSuccessResult, is MutationFailed ->
            if (state.libraryActionSession != null) reduceLibraryAction(state, intent) else reduceTagEdit(state, intent)
        is FirstActionEvent, is SecondActionEvent, is DeleteSongsResolved, is TrashResult, is DeleteConsentRequired,
        is DeleteConsentResult, is TransferEvent -> reduceLibraryAction(state, intent)
        is PlayAction -> reducePlayAction(state, intent)
        else -> ActionResult(state)
    }

    /**
     * The tag edit session an edit-tags action opened (ActionResolver): the tags read are shown in
     * the editor, the values saved there are written once the files may be changed (with the
     * user's consent where the media store asks for it), and the library reloads after the write.
     * An answer that is not the session's, or comes at another stage, changes nothing.
     */
    private fun reduceTagEdit(state: LocalMusicUiState, intent: Any): ActionResult {
        val session = state.tagEditSession ?: return ActionResult(state)
        return when (intent) {
            is DraftLoaded -> if (MediaUtils.findMatchingRequest(state, intent.requestId, LoadingStatus.LOADING) == null) ActionResult(state)
            else {
                val tags = intent.draft.values.values.first() as TagValues
                ActionResult(state.copy(tagEditSession = TagEditSession.copy(session, null, LoadingStatus.EDITING, tags, null, 0, 2 or 32)),
                    followUp = listOf(EditTagsEvent(session.id, intent.target, tags)))
            }
            is TagEditResult -> {
                val edit = intent.target as EditTagsEvent
                if (MediaUtils.findMatchingRequest(state, edit.trackId, LoadingStatus.EDITING) == null) ActionResult(state)
                else {
                    val v = intent.fieldValues
                    val values = TagValues(v.title, v.album, v.artist, v.albumArtist, v.genre, v.year, v.track, v.trackTotal,
                        v.disc, v.discTotal, v.lyrics, v.comment)
                    val uris = (edit.source.songIds as List<*>).map {
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (it as? LocalSongId)?.value ?: (it as SongId).id).toString()
                    }
                    ActionResult(state.copy(tagEditSession = TagEditSession.copy(session, null, LoadingStatus.AWAITING_WRITE_ACCESS, null, values, 0, 2 or 8 or 32)),
                        followUp = listOf(WriteAccessEvent(session.id, uris)))
                }
            }
            is ResultEventB -> when {
                MediaUtils.findMatchingRequest(state, intent.requestId, LoadingStatus.AWAITING_WRITE_ACCESS) == null -> ActionResult(state)
                intent.granted -> MediaUtils.buildWritingState(state, session)
                else -> MediaUtils.createPermissionErrorState(state)
            }
            // A write the media store refused without consent asks for it once; a second refusal ends the session.
            is ConsentFailureResult -> when {
                MediaUtils.findMatchingRequest(state, intent.requestId, LoadingStatus.WRITING) == null -> ActionResult(state)
                session.attempts > 0 -> MediaUtils.createErrorState(state, session.id, R.string.local_music_tag_write_permission_required)
                else -> ActionResult(state.copy(tagEditSession = TagEditSession.copy(session, null, LoadingStatus.AWAITING_WRITE_CONSENT, null, null, 1, 2 or 8 or 16)),
                    followUp = listOf(DismissSavingEvent(session.id), IntentEvent(session.id, intent.intentSender)))
            }
            is ResultEventA -> when {
                MediaUtils.findMatchingRequest(state, intent.requestId, LoadingStatus.AWAITING_WRITE_CONSENT) == null -> ActionResult(state)
                intent.granted -> MediaUtils.buildWritingState(state, session)
                else -> MediaUtils.createPermissionErrorState(state)
            }
            is DeleteSuccessResult -> if (MediaUtils.findMatchingRequest(state, intent.requestId, LoadingStatus.WRITING) == null) ActionResult(state)
            else state.copy(tagEditSession = null).requestLoad().let { it.copy(followUp = it.followUp + DismissSavingEvent(session.id)) }
            is MutationFailed -> if (intent.requestId != session.id) ActionResult(state)
            else MediaUtils.createErrorState(state, session.id, if (session.status == LoadingStatus.LOADING) R.string.tag_retrieve_error else R.string.tag_edit_error)
            is DialogDismissed -> if (session.status != LoadingStatus.EDITING || session.request != intent.source) ActionResult(state)
            else ActionResult(state.copy(tagEditSession = null))
            else -> ActionResult(state)
        }
    }

    /**
     * The library action session a change-artwork, blacklist or delete action opened
     * (ActionResolver): a confirmed delete resolves its songs, moves them to the trash or deletes
     * them (asking the user's consent once where the media store wants it); artwork is chosen for
     * the resolved songs; a blacklist entry is stored (run). The library reloads after a change. An
     * answer that is not the session's, or comes at another stage, changes nothing.
     */
    private fun reduceLibraryAction(state: LocalMusicUiState, intent: Any): ActionResult {
        val session = state.libraryActionSession ?: return ActionResult(state)
        fun at(requestId: Long, vararg phases: MutationState) = requestId == session.requestId && session.phase in phases
        fun next(phase: MutationState, songs: List<*> = session.songs, attempts: Int = session.consentAttempts) = state.copy(
            libraryActionSession = LocalMusicLibrarySession(session.requestId, session.action, session.target, phase, songs, attempts))
        val ended = state.copy(libraryActionSession = null)
        return when (intent) {
            is FirstActionEvent ->
                ActionResult(if (at(intent.id, MutationState.AWAITING_CONFIRMATION, MutationState.CHOOSING_ARTWORK)) ended else state)
            is SecondActionEvent -> if (!at(intent.id, MutationState.AWAITING_CONFIRMATION)) ActionResult(state)
            else ActionResult(next(MutationState.RESOLVING), effects = listOf(SongsRequest(session.requestId, session.target.songIds)))
            is DeleteSongsResolved -> when {
                !at(intent.requestId, MutationState.RESOLVING) -> ActionResult(state)
                session.action == LibraryAction.CHANGE_ARTWORK -> ActionResult(next(MutationState.CHOOSING_ARTWORK, intent.songs),
                    followUp = listOf(ArtworkChooseRequest(session.requestId, session.target)))
                else -> ActionResult(next(MutationState.MUTATING, intent.songs), followUp = listOf(TrashRequest(session.requestId, intent.songs)))
            }
            // Trashed by the system, allowed to delete here, or refused.
            is TrashResult -> when {
                !at(intent.requestId, MutationState.MUTATING) -> ActionResult(state)
                intent.trashed -> { library.generation.incrementAndGet(); library.cached = null; ended.requestLoad() }
                intent.granted -> ActionResult(state, effects = listOf(PendingDeleteRequest(session.requestId, session.songs)))
                else -> ActionResult(ended)
            }
            is DeleteConsentRequired -> when {
                !at(intent.requestId, MutationState.MUTATING) -> ActionResult(state)
                session.consentAttempts > 0 -> ActionResult(ended, followUp = listOf(ShowMessage(TextRef(R.string.local_music_tag_write_permission_required))))
                else -> ActionResult(next(MutationState.AWAITING_CONSENT, attempts = 1),
                    followUp = listOf(LaunchDeleteConsent(session.requestId, intent.intentSender)))
            }
            is DeleteConsentResult -> when {
                !at(intent.requestId, MutationState.AWAITING_CONSENT) -> ActionResult(state)
                intent.granted -> ActionResult(next(MutationState.MUTATING), effects = listOf(PendingDeleteRequest(session.requestId, session.songs)))
                else -> ActionResult(ended)
            }
            is TransferEvent -> if (session.phase != MutationState.CHOOSING_ARTWORK || intent.target != session.target) ActionResult(state)
            else ended.copy(artworkRevision = state.artworkRevision + 1).requestLoad()
            is DeleteSuccessResult -> if (!at(intent.requestId, MutationState.MUTATING)) ActionResult(state)
            else ended.requestLoad().let {
                if (session.action != LibraryAction.BLACKLIST) it else it.copy(followUp = it.followUp + ShowMessage(TextRef(R.string.blacklist_added)))
            }
            is MutationFailed -> if (intent.requestId != session.requestId) ActionResult(state)
            else ActionResult(ended, followUp = listOf(ShowMessage(StaticText(intent.failure.message))))
            else -> ActionResult(state)
        }
    }

    /** Hides the item: its path or album key joins the excluded entries of inclexcl.db. */
    private suspend fun blacklist(action: BlacklistAction) {
        val event = try {
            withContext(ioContext) { actions.deleteRepository.addExclusion(action.visibilityValue) }
            library.generation.incrementAndGet()
            library.cached = null
            DeleteSuccessResult(action.requestId)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            MutationFailed(action.requestId, with(LocalMusicRepository) { t.toFailure() })
        }
        dispatch(event)
    }

    /** Reads the current tags of the edit's first song for the editor; a failed read ends the session. */
    private suspend fun loadDraft(task: LoadTask) {
        val event = try {
            withContext(ioContext) {
                val song = library.loadSongs(task.request.songIds).first()
                DraftLoaded(task.requestId, task.request, TagDraft(mapOf(song.id to LocalMusicTagEditor(library.context).readMetadata(song))))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            MutationFailed(task.requestId, with(LocalMusicRepository) { t.toFailure() })
        }
        dispatch(event)
    }

    /**
     * Opens a destination: without the media permission the screen shows the permission failure;
     * with it, the destination's saved presentations are read and then its page is loaded.
     */
    private fun open(state: LocalMusicUiState, destination: BrowseTarget, hasPermission: Boolean): ActionResult {
        val moved = destination != state.destination
        val opened = state.copy(
            destination = destination,
            content = if (moved) null else state.content,
            selectedItems = if (moved) emptySet<Any>() else state.selectedItems,
            started = true,
        )
        if (!hasPermission) {
            val failure = Failure(ErrorKind.PERMISSION_REQUIRED, getApplication<Application>().getString(R.string.local_music_permission_required))
            return ActionResult(opened.copy(loadStatus = LocalMusicLoadStatus.FAILED, failure = failure))
        }
        val loadId = opened.activeLoadId + 1
        return ActionResult(
            opened.copy(loadStatus = LocalMusicLoadStatus.LOADING, failure = null, activeLoadId = loadId),
            effects = listOf(RestorePresentations(loadId, destination)),
        )
    }

    /** Changes the presentation of one section of the current destination, keeps it, and reloads. */
    private fun present(state: LocalMusicUiState, section: BrowseCategory, change: (SortConfig) -> SortConfig): ActionResult {
        val updated = change(state.presentations.select(section))
        val next = state.copy(presentations = state.presentations.update(section) { updated }).requestLoad()
        return next.copy(effects = next.effects + PersistPresentation(state.destination, section, updated))
    }

    /**
     * Playback, playlist picker and playlist change intents each belong to one of the screen's
     * reducers; the first two reject any intent not theirs, so each goes to its own.
     */
    private fun reducePlayAction(state: LocalMusicUiState, intent: PlayAction): ActionResult = when (intent) {
        is PlayEvent, is PlayEffect, is AlbumShuffleAction, is SetRingtoneEffect, is DetailsEffect ->
            PlayerUtils.resolvePlayback(state, intent)
        is AddItemsToPlaylist, is QueueEffect, is ResolvedPlaylistChoices, is PlaylistChoicesFailed ->
            PlaybackHelpers.reducePlaylistIntent(state, intent)
        else -> PlaybackUtils.reduceQueueState(state, intent)
    }

    /** Starts the library work an effect asks for; its outcome comes back through onEvent. */
    @Suppress("UNCHECKED_CAST")
    private fun run(effect: Any) {
        viewModelScope.launch {
            when (effect) {
                is DestinationLoadRequest -> (LibraryActionCoroutine(repository, effect, null, 4) as suspend () -> Any?)()
                is RestorePresentations -> (LibraryActionCoroutine(repository, effect, null, 9) as suspend () -> Any?)()
                is LoadPlaylistChoices -> (LibraryActionCoroutine(repository, effect, null, 5) as suspend () -> Any?)()
                is PlaybackCacheRequest -> (LibraryActionCoroutine(repository, effect, null, 8) as suspend () -> Any?)()
                is PlayCommand -> repository.runAction(
                    LibraryActionCoroutine(repository, effect, null, 1) as suspend () -> Any?, null,
                ) { failure -> PlaybackActionFailed(failure) }
                is PlayNextAction -> repository.runAction(
                    LibraryActionCoroutine(repository, effect, null, 2) as suspend () -> Any?, null,
                ) { failure -> PlaybackActionFailed(failure) }
                is EvictPageAction -> repository.runAction(
                    LibraryActionCoroutine(repository, effect, null, 3) as suspend () -> Any?, null,
                ) { failure -> PlaybackActionFailed(failure) }
                is LoadPageAction -> SuspendWrapper2(repository, effect, 0)()
                is PersistPresentation -> SuspendWrapper2(repository, effect, 1)()
                is WriteTagAction -> SuspendWrapper2(repository, effect, 3)()
                is LoadTask -> loadDraft(effect)
                is BlacklistAction -> blacklist(effect)
                is ResolveArtworkSongsRequest -> (LibraryActionCoroutine(actions, SongsRequest(effect.requestId, effect.songIds), null, 12) as suspend () -> Any?)()
                is SetSearchQueryAction -> (LibraryActionCoroutine(actions, effect, null, 10) as suspend () -> Any?)()
                is LibraryListRequest -> (LibraryActionCoroutine(actions, effect, null, 11) as suspend () -> Any?)()
                is SongsRequest -> (LibraryActionCoroutine(actions, effect, null, 12) as suspend () -> Any?)()
                is PendingDeleteRequest -> SuspendWrapper2(actions, effect)()
                else -> effects.emit(effect)
            }
        }
    }

    private companion object {
        fun initialState() = LocalMusicUiState(
            HomeTarget.INSTANCE, null, LocalMusicLoadStatus.IDLE, null, LocalMusicPresentations(), "", false, emptySet<Any>(),
            0L, 0L, false, false, 0L, false, null, null, 0L, null, 0L, null, 0L, false,
        )
    }
}
