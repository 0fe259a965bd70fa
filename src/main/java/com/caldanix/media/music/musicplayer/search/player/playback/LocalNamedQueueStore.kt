/*
 * Keeps a catalog of named playback queues and the id of the active one, stored as a JSON string
 * and an id in a private SharedPreferences file. Construction decodes the stored catalog and makes
 * sure a queue exists and the active id points at one. capture writes player state into the active
 * queue, and create, rename, duplicate, delete and activate edit the catalog; each change ends
 * with persist, which rewrites the whole catalog. Public methods are @Synchronized on the store,
 * so the list and active id change together.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Device-local named playback queue catalog.
 */
class LocalNamedQueueStore(private val prefs: SharedPreferences) {
    /**
     * Opens the private preferences file named by PREFS_NAME through the application context.
     */
    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE),
    )

    /**
     * The id is a random UUID string. Names from create, rename and duplicate pass through
     * uniqueName, but names decoded from storage are not deduplicated.
     */
    data class NamedQueue(
        val id: String,
        val name: String,
        val snapshot: Snapshot,
    )

    /**
     * currentIndex is -1 for an empty item list and otherwise lies within the list; capture and
     * decodeCatalog enforce this with normalizedIndex.
     */
    data class Snapshot(
        val items: List<LocalPlaybackItem>,
        val currentIndex: Int,
        val positionMs: Long,
        val shuffleMode: LocalPlaybackShuffleMode,
        val repeatMode: LocalPlaybackRepeatMode,
    )

    /**
     * A missing or unparsable catalog decodes to an empty list, which init then replaces.
     */
    private var queues: MutableList<NamedQueue> = decodeCatalog(prefs.getString(KEY_CATALOG, null)).toMutableList()
    /**
     * A missing stored id becomes an empty string, which init then checks against the loaded
     * queues.
     */
    private var activeId: String = prefs.getString(KEY_ACTIVE_ID, null).orEmpty()

    /**
     * Stores its result only when something changed: a first run gets one empty default queue, and
     * a stale active id falls back to the first queue.
     */
    init {
        if (queues.isEmpty()) {
            val initial = NamedQueue(newId(), DEFAULT_NAME, emptySnapshot())
            queues.add(initial)
            activeId = initial.id
            persist()
        } else if (queues.none { it.id == activeId }) {
            activeId = queues.first().id
            persist()
        }
    }

    @Synchronized fun activeId(): String = activeId
    /**
     * Returns a copy, so callers cannot alter or race with the internal list.
     */
    @Synchronized fun all(): List<NamedQueue> = queues.toList()
    @Synchronized fun activeName(): String = queues.firstOrNull { it.id == activeId }?.name ?: DEFAULT_NAME

    /**
     * Normalizes player state before storing it: with 3 items and currentIndex 7 the index becomes
     * 2, an empty queue gets -1, and a negative position becomes 0.
     */
    @Synchronized fun capture(snapshot: LocalPlaybackSnapshot) {
        val normalized = Snapshot(
            items = snapshot.queue,
            currentIndex = normalizedIndex(snapshot.currentIndex, snapshot.queue.size),
            positionMs = snapshot.positionMs.coerceAtLeast(0L),
            shuffleMode = snapshot.shuffleMode,
            repeatMode = snapshot.repeatMode,
        )
        val index = queues.indexOfFirst { it.id == activeId }
        if (index >= 0) queues[index] = queues[index].copy(snapshot = normalized)
        else {
            val created = NamedQueue(newId(), DEFAULT_NAME, normalized)
            queues.add(created)
            activeId = created.id
        }
        persist()
    }

    /**
     * keepCurrent copies the active queue with its index, position and modes. Otherwise the new
     * queue holds only the current item at index 0 and position 0, or is empty when nothing is
     * current. The active queue stays unchanged. With 3 queues and a blank name, the name becomes
     * "Music Queue 4".
     */
    @Synchronized fun create(name: String?, keepCurrent: Boolean): NamedQueue {
        val source = queues.firstOrNull { it.id == activeId }?.snapshot ?: emptySnapshot()
        val snapshot = if (keepCurrent) source.copy(items = ArrayList(source.items)) else {
            source.items.getOrNull(source.currentIndex)?.let {
                source.copy(items = listOf(it), currentIndex = 0, positionMs = 0L)
            } ?: emptySnapshot()
        }
        return NamedQueue(newId(), uniqueName(name, queues.size + 1), snapshot).also { queues.add(it); persist() }
    }

    /**
     * The queue is left out of the clash check, so changing only its letter case keeps the name.
     * Returns null for an unknown id.
     */
    @Synchronized fun rename(id: String, name: String?): NamedQueue? {
        val index = queues.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return null
        val renamed = queues[index].copy(name = uniqueName(name, index + 1, queues.filterNot { it.id == id }))
        queues[index] = renamed
        persist()
        return renamed
    }

    @Synchronized fun duplicate(id: String): NamedQueue? {
        val source = queues.firstOrNull { it.id == id } ?: return null
        // The copy gets its own item list and is not activated; "Mix" becomes "Mix copy", or "Mix
        // copy 2" if that name is taken.
        return NamedQueue(newId(), uniqueName("${source.name} copy", queues.size + 1), source.snapshot.copy(items = ArrayList(source.snapshot.items)))
            .also { queues.add(it); persist() }
    }

    @Synchronized fun delete(id: String): Boolean {
        // The size check comes first, so the last queue is never removed; a refusal returns false
        // and stores nothing.
        if (queues.size <= 1 || queues.removeAll { it.id == id }.not()) return false
        // If the active queue was deleted, the first remaining queue takes its place.
        if (activeId == id) activeId = queues.first().id
        persist()
        return true
    }

    /**
     * Returns the stored snapshot for the caller to load. An unknown id returns null and leaves
     * the active queue unchanged.
     */
    @Synchronized fun activate(id: String): Snapshot? {
        val queue = queues.firstOrNull { it.id == id } ?: return null
        activeId = queue.id
        persist()
        return queue.snapshot
    }

    /**
     * apply writes to disk asynchronously; the whole catalog is serialized on every call.
     */
    private fun persist() = prefs.edit()
        .putString(KEY_CATALOG, encodeCatalog(queues))
        .putString(KEY_ACTIVE_ID, activeId)
        .apply()

    /**
     * Trims the name and cuts it to 40 characters; a null or blank name becomes "Music Queue
     * <number>". On a case-insensitive clash it appends " 2", " 3" and so on, shortening the base
     * so the result stays within 40. Example: with "Rock" and "rock 2" taken, "Rock" yields "Rock
     * 3".
     */
    private fun uniqueName(raw: String?, number: Int, ignoring: List<NamedQueue> = queues): String {
        val base = raw?.trim()?.take(MAX_NAME_LENGTH)?.ifEmpty { null } ?: "$DEFAULT_NAME $number"
        if (ignoring.none { it.name.equals(base, ignoreCase = true) }) return base
        var index = 2
        // Reads index on every call, so each loop pass builds the next candidate.
        fun suffixed() = "${base.take(MAX_NAME_LENGTH - " $index".length)} $index"
        while (ignoring.any { it.name.equals(suffixed(), ignoreCase = true) }) index += 1
        return suffixed()
    }

    private companion object {
        const val DEFAULT_NAME = "Music Queue"
        const val MAX_NAME_LENGTH = 40
        const val PREFS_NAME = "local_named_playback_queues"
        const val KEY_CATALOG = "catalog"
        const val KEY_ACTIVE_ID = "active_id"

        fun emptySnapshot() = Snapshot(emptyList(), -1, 0L, LocalPlaybackShuffleMode.OFF, LocalPlaybackRepeatMode.OFF)
        fun newId(): String = UUID.randomUUID().toString()
        /**
         * Example: size 0 gives -1, and index -5 with size 4 gives 0.
         */
        fun normalizedIndex(index: Int, size: Int): Int = if (size <= 0) -1 else index.coerceIn(0, size - 1)

        /**
         * The keys written here must match those read by decodeCatalog and decodeItem.
         */
        fun encodeCatalog(queues: List<NamedQueue>): String {
            val root = JSONArray()
            queues.forEach { queue ->
                root.put(JSONObject().apply {
                    put("id", queue.id)
                    put("name", queue.name)
                    put("index", queue.snapshot.currentIndex)
                    put("position", queue.snapshot.positionMs)
                    put("shuffle", queue.snapshot.shuffleMode.name)
                    put("repeat", queue.snapshot.repeatMode.name)
                    put("items", JSONArray().apply { queue.snapshot.items.forEach { put(encodeItem(it)) } })
                })
            }
            return root.toString()
        }

        fun decodeCatalog(raw: String?): List<NamedQueue> {
            if (raw.isNullOrBlank()) return emptyList()
            // Any parse failure drops the whole catalog, and init then stores a fresh default
            // queue over it.
            return runCatching {
                val root = JSONArray(raw)
                buildList {
                    for (queueIndex in 0 until root.length()) {
                        // Entries that are not objects are skipped. Items rejected by decodeItem
                        // are dropped before the index is clamped to the remaining size.
                        val item = root.optJSONObject(queueIndex) ?: continue
                        val itemsJson = item.optJSONArray("items") ?: JSONArray()
                        val items = buildList {
                            for (i in 0 until itemsJson.length()) decodeItem(itemsJson.optJSONObject(i))?.let { add(it) }
                        }
                        add(
                            NamedQueue(
                                id = item.optString("id").ifBlank { newId() },
                                name = item.optString("name").ifBlank { DEFAULT_NAME },
                                snapshot = Snapshot(
                                    items = items,
                                    currentIndex = normalizedIndex(item.optInt("index", 0), items.size),
                                    positionMs = item.optLong("position", 0L).coerceAtLeast(0L),
                                    shuffleMode = enumValueOrDefault(item.optString("shuffle"), LocalPlaybackShuffleMode.OFF),
                                    repeatMode = enumValueOrDefault(item.optString("repeat"), LocalPlaybackRepeatMode.OFF),
                                ),
                            ),
                        )
                    }
                }
            }.getOrDefault(emptyList())
        }

        @Throws(JSONException::class)
        fun encodeItem(item: LocalPlaybackItem): JSONObject = JSONObject().apply {
            // A null path leaves no "path" key, since JSONObject.put with a null value removes the
            // mapping.
            put("id", item.id); put("uri", item.contentUri); put("path", item.path); put("title", item.title); put("display", item.displayName)
            put("artistId", item.artistId); put("artist", item.artistName); put("albumId", item.albumId); put("album", item.albumName)
            put("albumArtist", item.albumArtistName); put("duration", item.durationMs); put("year", item.year); put("track", item.trackNumber)
            put("disc", item.discNumber); put("added", item.dateAddedEpochSeconds); put("podcast", item.isPodcast)
        }

        fun decodeItem(json: JSONObject?): LocalPlaybackItem? {
            if (json == null) return null
            // An item without a uri is rejected; the return inside ifBlank exits decodeItem
            // itself.
            val uri = json.optString("uri").ifBlank { return null }
            return LocalPlaybackItem(
                id = json.optLong("id"), contentUri = uri, path = json.optString("path").takeIf { it.isNotBlank() && it != "null" },
                title = json.optString("title"), displayName = json.optString("display"), artistId = json.optLong("artistId"),
                artistName = json.optString("artist"), albumId = json.optLong("albumId"), albumName = json.optString("album"),
                albumArtistName = json.optString("albumArtist"), durationMs = json.optLong("duration"), year = json.optInt("year"),
                trackNumber = json.optInt("track"), discNumber = json.optInt("disc"), dateAddedEpochSeconds = json.optLong("added"),
                isPodcast = json.optBoolean("podcast"),
            )
        }

        /**
         * Matches the exact constant name, so unknown or differently cased text yields the
         * default.
         */
        inline fun <reified T : Enum<T>> enumValueOrDefault(name: String, default: T): T =
            enumValues<T>().firstOrNull { it.name == name } ?: default
    }
}
