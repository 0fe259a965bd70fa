/*
 * Drives a radio station queue sheet: it parses a station list passed in as JSON, reconciles it
 * with a cached base queue, sorts it by a persisted choice and exposes the result through a single
 * StateFlow of RadioQueueUiState. The sort, view-mode and hide actions do nothing until initialize
 * has finished loading, because each returns early while the state is not initialized. Every
 * change goes through publish. Sorting runs off the main thread, and a request counter makes sure
 * only the newest sort result is applied. Sort choice, view mode and the base queue are written
 * back on the io dispatcher so a later sheet for the same source finds them again.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.privelor.jukebox.model.Station
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern
import unnamed.AppUtils3
import unnamed.AppViewModel
import unnamed.Bytes
import unnamed.PlaybackStarter
import unnamed.RadioBlacklist
import unnamed.RadioListStateStore
import unnamed.RadioPlaybackStartRequest
import unnamed.RadioStationStore
import unnamed.SharedEventBus
import unnamed.TaskRunnable

internal class RadioQueueViewModel @JvmOverloads constructor(
    application: Application,
    private val dispatchers: SharedEventBus = SharedEventBus()
) : AppViewModel(application) {
    private val appContext = application.applicationContext
    private val uiStateMutable = MutableStateFlow(RadioQueueUiState())
    private val playbackStarter = PlaybackStarter(dispatchers)
    val uiState: StateFlow<RadioQueueUiState> = uiStateMutable.asStateFlow()

    /**
     * Cancelled before each new playStation, so only the latest start request keeps running.
     */
    private var playbackJob: Job? = null
    /**
     * Holds the delayed job that sets the sort-in-progress flag; it is cancelled when a sort
     * finishes or a new one is scheduled.
     */
    private var progressJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Incremented by initialize and by every recompute; sort results and delayed progress flags
     * compare against it and are dropped once it has moved on.
     */
    private var sortRequestId: Int = 0
    /**
     * Fingerprint of the last initialize arguments, used to skip a repeat call with the same input
     * once loading has finished.
     */
    private var initializedQueueKey: String? = null
    /**
     * Empty until initialize runs; persistOriginalQueueSnapshot builds a fallback key while it is
     * still blank.
     */
    private var activeBaseQueueCacheKey: String = ""
    private var playbackContext = RadioQueuePlaybackContext()

    /**
     * Cycles the view mode and saves it both globally and for this queue's key; ignored until
     * initialization finishes.
     */
    fun cycleViewMode() {
        val current = uiState.value
        if (!current.initialized) return
        val nextState = current.copy(selectedViewMode = nextQueueViewMode(current.selectedViewMode))
        publish(nextState)
        saveQueueViewMode(nextState.stateStoreKey, nextState.selectedViewMode)
    }

    /**
     * Loads the queue for a new source. The heavy work runs in loadJob on the io dispatcher, and
     * until it publishes, the state is uninitialized with an empty queue. A blank JSON, or one
     * that yields no Station objects, ends in dismissRequested instead of an initialized state.
     */
    fun initialize(
        stationsJson: String?,
        sourceTypeName: String?,
        sourceGenreName: String?,
        sourceSubGenreName: String?,
        sourceDisplayName: String?,
        sourceStationUrl: String?,
        sourceContextKey: String?,
        navigationTargetTypeName: String?,
        navigationTargetKeyName: String?,
        navigationTitleValue: String?,
        sourceIndex: Int
    ) {
        val safeStationsJson = stationsJson?.takeIf { it.isNotBlank() } ?: run {
            publish(uiState.value.copy(dismissRequested = true))
            return
        }
        val stateStoreKey = buildStateStoreKey(
            sourceTypeName = sourceTypeName,
            sourceGenreName = sourceGenreName,
            sourceSubGenreName = sourceSubGenreName,
            sourceDisplayName = sourceDisplayName,
            sourceStationUrl = sourceStationUrl
        )
        val baseQueueCacheKey = buildBaseQueueCacheKey(
            stateStoreKey = stateStoreKey,
            sourceContextKey = sourceContextKey
        )

        // The JSON hash, state key, context key and index together identify a request. Calling
        // again with the same values after loading completes does nothing, while a call made
        // during loading restarts the load.
        val queueKey = "${safeStationsJson.hashCode()}|${stateStoreKey}|${sourceContextKey.orEmpty()}|$sourceIndex"
        if (initializedQueueKey == queueKey && uiState.value.initialized) {
            return
        }
        initializedQueueKey = queueKey
        activeBaseQueueCacheKey = baseQueueCacheKey
        playbackContext = RadioQueuePlaybackContext(
            sourceTypeName.orEmpty(),
            sourceGenreName.orEmpty(),
            sourceSubGenreName.orEmpty(),
            sourceDisplayName.orEmpty(),
            sourceStationUrl.orEmpty(),
            navigationTargetTypeName.orEmpty(),
            navigationTargetKeyName.orEmpty(),
            sourceContextKey.orEmpty(),
            navigationTitleValue.orEmpty()
        )

        // Bumping the counter makes any sort or delayed progress flag still pending for the
        // previous queue discard itself.
        sortRequestId++
        publish(RadioQueueUiState(initialized = false, stateStoreKey = stateStoreKey, sortInProgress = false))
        // Cancels an earlier load so its result cannot overwrite this one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val initialState = withContext(dispatchers.io) {
                val parsedQueue = AppUtils3.parseStations(safeStationsJson).filterIsInstance<Station>()
                // Returning null here leads to dismissRequested below.
                if (parsedQueue.isEmpty()) return@withContext null
                val baseQueue = resolveOriginalQueue(parsedQueue, baseQueueCacheKey)
                val persistedState = RadioListStateStore.loadRadioListState(appContext, stateStoreKey)
                val viewMode = loadQueueViewMode(stateStoreKey)
                val sortOptions = buildSortOptions(baseQueue)
                // A persisted sort id is kept only if it is non-blank and among the options built
                // for this queue; otherwise popular is used, so a saved sort whose option this
                // queue lacks falls back to SORT_ID_POPULAR.
                val sortId = (persistedState.second?.takeIf { it.isNotBlank() } ?: SORT_ID_POPULAR)
                    .takeIf { sortId -> sortOptions.any { it.id == sortId } }
                    ?: SORT_ID_POPULAR
                // A stored direction wins; the sort's default applies only when none is stored.
                val sortAscending = persistedState.third ?: defaultAscendingForSort(sortId)
                // The index refers to the parsed input, not the possibly larger cached base queue,
                // so the station id is taken from parsedQueue; an out-of-range index gives null.
                val selectedStationId = parsedQueue.getOrNull(sourceIndex)?.stationIdProperty
                val displayedQueue = sortStationsForSelection(baseQueue, sortId, sortAscending)
                RadioQueueUiState(
                    initialized = true,
                    stateStoreKey = stateStoreKey,
                    originalQueue = baseQueue,
                    displayedQueue = displayedQueue,
                    currentStationId = selectedStationId,
                    selectedSortId = sortId,
                    selectedSortAscending = sortAscending,
                    selectedViewMode = viewMode,
                    sortOptions = sortOptions,
                    sortInProgress = false
                )
            }

            if (initialState == null) {
                publish(uiState.value.copy(dismissRequested = true))
            } else {
                publish(initialState)
            }
        }
    }

    /**
     * Builds the request from the current state, then marks the station recent and sends it to the
     * service before returning. Playback then starts in a coroutine that replaces any earlier
     * start still running.
     */
    fun playStation(station: Station) {
        val playbackRequest = buildPlaybackRequest(uiState.value, station)
        playbackJob?.cancel()
        RadioStationStore.markRecent(appContext, playbackRequest.station)
        RadioStationStore.sendToService(
            playbackRequest.station,
            playbackRequest.sourceType,
            playbackRequest.sourceGenreId,
            playbackRequest.sourceSubGenreId,
            playbackRequest.sourceIndex
        )
        playbackJob = viewModelScope.launch {
            playbackStarter.start(appContext, playbackRequest)
        }
    }

    /**
     * Drops from the base queue every station sharing any blacklist key with the given stations,
     * saves the shorter base queue, rebuilds the sort options and re-sorts. Nothing happens if the
     * list is empty or yields no keys.
     */
    fun removeHiddenStations(stations: List<Station>) {
        val current = uiState.value
        if (!current.initialized || stations.isEmpty()) return
        val blockedKeys = stations.flatMapTo(HashSet()) { RadioBlacklist.keysFor(it) }
        if (blockedKeys.isEmpty()) return
        val nextQueue = current.originalQueue.filterNot { RadioBlacklist.keysFor(it).any(blockedKeys::contains) }
        persistOriginalQueueSnapshot(current.stateStoreKey, nextQueue)
        val nextState = current.copy(
            originalQueue = nextQueue,
            sortOptions = buildSortOptions(nextQueue)
        )
        publish(nextState)
        recomputeDisplayedQueue()
    }

    /**
     * Selecting the current sort again does nothing, and an id not among the options becomes
     * popular. The direction always resets to that sort's default. The choice is published before
     * the sort runs, so the UI shows it at once.
     */
    fun selectSort(sortId: String) {
        val current = uiState.value
        if (!current.initialized || current.selectedSortId == sortId) return
        val safeSortId = if (current.sortOptions.any { it.id == sortId }) {
            sortId
        } else {
            SORT_ID_POPULAR
        }
        val nextState = current.copy(
            selectedSortId = safeSortId,
            selectedSortAscending = defaultAscendingForSort(safeSortId)
        )
        publish(nextState)
        persistSort(nextState)
        recomputeDisplayedQueue()
    }

    /**
     * Flips only the direction, keeping the sort id, then persists and re-sorts.
     */
    fun toggleSortAscending() {
        val current = uiState.value
        if (!current.initialized) return
        val nextState = current.copy(selectedSortAscending = !current.selectedSortAscending)
        publish(nextState)
        persistSort(nextState)
        recomputeDisplayedQueue()
    }

    private fun publish(state: RadioQueueUiState) {
        uiStateMutable.value = state
    }

    /**
     * Sorts a snapshot of the base queue on the computation dispatcher. The result is published
     * only if no newer request, or initialize, has bumped the counter meanwhile, so rapid sort
     * changes cannot land out of order.
     */
    private fun recomputeDisplayedQueue() {
        val requestId = ++sortRequestId
        val snapshot = uiState.value
        val queue = snapshot.originalQueue
        scheduleSortProgress(requestId, queue.size)
        viewModelScope.launch {
            val ordered = withContext(dispatchers.computation) {
                sortStationsForSelection(
                    stations = queue,
                    sortId = snapshot.selectedSortId,
                    ascending = snapshot.selectedSortAscending
                )
            }
            if (requestId != sortRequestId) return@launch
            // The sort has finished, so a pending delayed progress flag must not switch the
            // spinner on afterwards.
            progressJob?.cancel()
            // Copies from the latest state rather than the snapshot, so changes published during
            // the sort are kept.
            publish(uiState.value.copy(displayedQueue = ordered, sortInProgress = false))
        }
    }

    /**
     * Skips saving when the normalized key is empty; otherwise it hands the id and direction to
     * the store's executor as a TaskRunnable.
     */
    private fun persistSort(state: RadioQueueUiState) {
        viewModelScope.launch(dispatchers.io) {
            val stateKey = RadioListStateStore.normalizeKey(state.stateStoreKey)
            if (stateKey.isNotEmpty()) {
                val applicationContext = appContext.applicationContext
                RadioListStateStore.EXECUTOR.execute(
                    TaskRunnable(applicationContext, stateKey, state.selectedSortId, state.selectedSortAscending, 6)
                )
            }
        }
    }

    /**
     * Queues of 80 stations or more show progress at once. Smaller ones clear the flag and set it
     * only if the same request is still the newest after 120 ms. For example, a 30-station sort
     * that completes in 40 ms cancels the delayed job before the flag ever appears.
     */
    private fun scheduleSortProgress(requestId: Int, queueSize: Int) {
        progressJob?.cancel()
        if (queueSize >= SORT_PROGRESS_IMMEDIATE_QUEUE_SIZE) {
            publish(uiState.value.copy(sortInProgress = true))
        } else {
            publish(uiState.value.copy(sortInProgress = false))
            progressJob = viewModelScope.launch {
                delay(SORT_PROGRESS_DELAY_MS)
                if (requestId == sortRequestId) {
                    publish(uiState.value.copy(sortInProgress = true))
                }
            }
        }
    }

    /**
     * Prefers the cached base queue when every parsed station appears in it; otherwise the parsed
     * list replaces the cache, and a copy is returned either way. For example, parsed [A, B] with
     * cache [A, B, C] returns [A, B, C], while parsed [A, D] returns [A, D] and overwrites the
     * cache.
     */
    private fun resolveOriginalQueue(
        parsedQueue: List<Station>,
        baseQueueCacheKey: String
    ): List<Station> {
        val cached = Bytes.loadStations(appContext, baseQueueCacheKey, QUEUE_BASE_CACHE_TTL_MS)
        if (cached != null && cached.isNotEmpty() && isSubsetOfQueue(parsedQueue, cached)) {
            return ArrayList(cached)
        }
        Bytes.saveStations(appContext, baseQueueCacheKey, parsedQueue)
        return ArrayList(parsedQueue)
    }

    /**
     * An empty list is never saved, so removing every station leaves the earlier cache in place.
     */
    private fun persistOriginalQueueSnapshot(stateKey: String, stations: List<Station>) {
        if (stations.isEmpty()) return
        viewModelScope.launch(dispatchers.io) {
            val baseQueueCacheKey = activeBaseQueueCacheKey.ifBlank {
                buildBaseQueueCacheKey(stateStoreKey = stateKey, sourceContextKey = null)
            }
            Bytes.saveStations(appContext, baseQueueCacheKey, stations)
        }
    }

    /**
     * Looks for the tapped station first in the base queue (or in the displayed queue when the
     * base is empty), then in the displayed queue, and as a last resort appends it. For example, a
     * station missing from a 10-station queue is added at index 10.
     */
    private fun buildPlaybackRequest(
        current: RadioQueueUiState,
        station: Station
    ): RadioPlaybackStartRequest {
        val currentState = current
        val candidateQueue = currentState.originalQueue.ifEmpty { currentState.displayedQueue }
        var effectiveQueue = ArrayList(candidateQueue)
        var sourceIndex = resolveStationIndex(effectiveQueue, station)
        if (sourceIndex < 0) {
            effectiveQueue = ArrayList(currentState.displayedQueue)
            sourceIndex = resolveStationIndex(effectiveQueue, station)
        }
        if (sourceIndex < 0) {
            effectiveQueue.add(station)
            sourceIndex = effectiveQueue.size - 1
        }
        return RadioPlaybackStartRequest(
            station,
            effectiveQueue,
            sourceIndex,
            playbackContext.sourceType,
            playbackContext.genreId,
            playbackContext.subGenreId,
            playbackContext.navigationTargetType,
            playbackContext.navigationTargetKey,
            playbackContext.navigationTitle,
            playbackContext.navigationSubtitle,
            playbackContext.navigationFilterId,
            playbackContext.navigationEmptyMessage
        )
    }

    /**
     * For example, state key "radio_queue:genre:rock:-:-:-" with no context key gives
     * "radio_queue_base:radio_queue:genre:rock:-:-:-:-".
     */
    private fun buildBaseQueueCacheKey(
        stateStoreKey: String,
        sourceContextKey: String?
    ): String = buildString {
        append("radio_queue_base")
        append(':').append(stateStoreKey)
        append(':').append(safeStateSegment(sourceContextKey))
    }

    /**
     * Builds the key under which the sort and view mode are stored, with each segment trimmed and
     * lowercased. For example, type " Genre " and genre "Rock" with the rest null give
     * "radio_queue:genre:rock:-:-:-".
     */
    private fun buildStateStoreKey(
        sourceTypeName: String?,
        sourceGenreName: String?,
        sourceSubGenreName: String?,
        sourceDisplayName: String?,
        sourceStationUrl: String?
    ): String = buildString {
        append("radio_queue")
        append(':').append(safeStateSegment(sourceTypeName))
        append(':').append(safeStateSegment(sourceGenreName))
        append(':').append(safeStateSegment(sourceSubGenreName))
        append(':').append(safeStateSegment(sourceDisplayName))
        append(':').append(safeStateSegment(sourceStationUrl))
    }

    /**
     * Null, empty and whitespace-only values all become "-", so they map to the same key segment.
     */
    private fun safeStateSegment(value: String?): String = value
        ?.trim()
        ?.lowercase(Locale.US)
        ?.takeIf { it.isNotBlank() }
        ?: "-"

    // Lowercases and collapses a tag; generic tags such as "music" or "radio" become "".
    private fun normalizeQueueTag(value: String?): String {
        val collapsed = WHITESPACE_PATTERN.matcher(
            value.orEmpty()
                .lowercase(Locale.US)
                .replace("&", "and")
                .replace("-", " ")
                .replace("_", " ")
        ).replaceAll(" ")
        return collapsed.trim().takeUnless { isWeakQueueTag(it) } ?: ""
    }

    private fun isWeakQueueTag(tag: String): Boolean =
        tag.isBlank() || tag == "music" || tag == "radio" || tag == "station" || tag == "stations" ||
            tag == "variety" || tag == "misc"

    /**
     * A saved global mode overrides the per-queue entry. The per-queue value, defaulting to
     * grid_3, is read only when no global mode exists, and either result is passed through
     * normalization.
     */
    private fun loadQueueViewMode(stateKey: String): String {
        val prefs = appContext.getSharedPreferences(QUEUE_PREFS_NAME, Context.MODE_PRIVATE)
        val globalMode = prefs.getString(VIEW_MODE_GLOBAL_KEY, null)
        return normalizeQueueViewMode(
            globalMode ?: prefs.getString("view_mode:$stateKey", VIEW_MODE_GRID_3)
        )
    }

    /**
     * Writes the same mode under both keys, so from then on the global one governs every queue.
     */
    private fun saveQueueViewMode(stateKey: String, viewMode: String) {
        viewModelScope.launch(dispatchers.io) {
            appContext.getSharedPreferences(QUEUE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(VIEW_MODE_GLOBAL_KEY, viewMode)
                .putString("view_mode:$stateKey", viewMode)
                .apply()
        }
    }

    /**
     * Returns the first index whose identity key equals the station's non-empty key, or that
     * sameStation matches. It returns -1 when nothing matches or the station is null.
     */
    private fun resolveStationIndex(stations: List<Station>, station: Station?): Int {
        station ?: return -1
        val identityKey = stationIdentityKey(station)
        stations.forEachIndexed { index, item ->
            if ((identityKey.isNotEmpty() && identityKey == stationIdentityKey(item)) ||
                sameStation(item, station)
            ) {
                return index
            }
        }
        return -1
    }

    /**
     * True only when every source station is in the cache, matched by identity key where it has
     * one and otherwise by a sameStation scan of the cache. An empty list on either side gives
     * false, which makes resolveOriginalQueue overwrite the cache.
     */
    private fun isSubsetOfQueue(source: List<Station>, cached: List<Station>): Boolean {
        if (source.isEmpty() || cached.isEmpty()) return false
        val cachedKeys = cached
            .mapNotNull { station -> stationIdentityKey(station).takeIf { it.isNotBlank() } }
            .toHashSet()
        return source.all { station ->
            val identityKey = stationIdentityKey(station)
            if (identityKey.isNotBlank()) {
                cachedKeys.contains(identityKey)
            } else {
                cached.any { cachedStation -> sameStation(cachedStation, station) }
            }
        }
    }

    companion object {
        /**
         * 31,536,000,000 ms is 365 days.
         */
        private const val QUEUE_BASE_CACHE_TTL_MS = 31_536_000_000L
        private const val VIEW_MODE_GLOBAL_KEY = "view_mode:global"
        const val SORT_ID_POPULAR = "__sort_popular__"
        const val SORT_ID_NAME = "__sort_name__"
        const val SORT_ID_VOTES = "__sort_votes__"
        const val SORT_ID_LISTENERS = "__sort_listeners__"
        const val VIEW_MODE_LIST = "list"
        const val VIEW_MODE_GRID_2 = "grid_2"
        const val VIEW_MODE_GRID_3 = "grid_3"
        const val VIEW_MODE_GRID_4 = "grid_4"
        private const val SORT_PROGRESS_DELAY_MS = 120L
        /**
         * Queues at least this long show sort progress without delay.
         */
        private const val SORT_PROGRESS_IMMEDIATE_QUEUE_SIZE = 80
        private const val QUEUE_PREFS_NAME = "radio_queue_sheet_prefs"
        private val WHITESPACE_PATTERN: Pattern = Pattern.compile("\\s+")
    }

    /**
     * Reads the two labels from string resources and passes them with the queue to
     * RadioQueueSortPolicy, which returns the option list.
     */
    private fun buildSortOptions(queue: List<Station>): List<RadioQueueOption> {
        val popularLabel = appContext.getString(R.string.radio_sort_popular)
        val nameLabel = appContext.getString(R.string.radio_sort_name)
        return RadioQueueSortPolicy.buildSortOptions(queue, popularLabel, nameLabel)
    }

    private fun sortStationsForSelection(
        stations: List<Station>,
        sortId: String,
        ascending: Boolean
    ): List<Station> {
        return RadioQueueSortPolicy.sortStationsForSelection(stations, sortId, ascending)
    }

    private fun defaultAscendingForSort(sortId: String): Boolean {
        return RadioQueueSortPolicy.defaultAscendingForSort(sortId)
    }

    private fun nextQueueViewMode(currentViewMode: String): String {
        return RadioQueueSortPolicy.nextQueueViewMode(currentViewMode)
    }

    private fun normalizeQueueViewMode(viewMode: String?): String {
        return RadioQueueSortPolicy.normalizeQueueViewMode(viewMode)
    }

    /**
     * Station matching and identity keys come from RadioQueueSortPolicy, so the lookups in
     * resolveStationIndex and isSubsetOfQueue follow its rules.
     */
    fun sameStation(left: Station?, right: Station?): Boolean {
        return RadioQueueSortPolicy.sameStation(left, right)
    }

    fun stationIdentityKey(station: Station?): String {
        return RadioQueueSortPolicy.stationIdentityKey(station)
    }
}
