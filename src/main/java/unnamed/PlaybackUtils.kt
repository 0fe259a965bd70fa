/*
 * Turns listening totals kept in SharedPreferences into bucketed analytics events, checks whether
 * a requested station is already the one playing, normalizes stream URLs and keys, and reduces
 * local-music playlist actions into a new state plus effects to run. The rollover functions read
 * the period total and the per-source totals and log them through logPlaybackEvent. They then
 * reset the total and delete the per-source keys, so logging has to come first. Each playlist
 * change requested through reduceQueueState passes through withEffect, and reloads go through
 * requestLoad; both build on the copy extension. computeDiff is a self-contained Myers diff over a
 * list callback, and the remaining helpers cover coroutine context, channel-to-flow, MediaFormat
 * fields and a process-wide playback owner flag.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.android.gms.internal.ads.zzgwm
import com.google.firebase.analytics.FirebaseAnalytics
import com.privelor.jukebox.model.Station
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey
import java.io.BufferedReader
import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.net.URI
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow

/**
 * The helpers live in the companion and are exposed to Java as statics through JvmStatic and
 * JvmField; the instance part holds only abstract hooks and two empty batch callbacks.
 */
abstract class PlaybackUtils : BatchListener {

    companion object {

        /**
         * Records which source owns playback. The code here writes "none" and compares against
         * "local", "radio" and "podcast"; being volatile, a write is seen by other threads.
         */
        @Volatile
        @JvmField
        var playbackOwner  = "none"

        /**
         * computeDiff sorts the diagonals it finds with this comparator before handing them to
         * UpdateCallback.
         */
        @JvmField
        val sharedLock = ComparatorKey(13)

        /**
         * recordSourcePersona appends each of these names to the source prefix to form a
         * preference key, and walks them in this order.
         */
        @JvmField
        val sourceTypes = arrayOf("radio", "local", "podcast")

        /**
         * Closes out the daily period with fixed keys. A positive stored total is logged as a
         * duration bucket and a power bucket, and the per-source split is logged. Then the day is
         * stamped with today's key, the total is zeroed and every per-source key is removed.
         * Example: a stored total of 1500 seconds logs "daily_playback_15_30m" and, since 1500 /
         * 60 = 25 minutes, "daily_power_medium".
         */
        @JvmStatic
        fun rollOverDailyPlayback(preferences: SharedPreferences) {
            val dayKey = "daily_playback_total_sec"
            val prefix = "daily_source_total_sec_"
            val previousDayTotal = preferences.getLong(dayKey, 0L)
            if (previousDayTotal > 0L) {
                logPlaybackEvent(null, dailyBucket("daily", previousDayTotal, "playback"))
                logPlaybackEvent(null, powerBucket(previousDayTotal, "daily"))
            }
            // Must run before clearPrefsWithPrefix below, which deletes the per-source totals this
            // reads.
            recordSourcePersona(preferences = preferences, sourcePrefix = prefix, bucketPrefix = "daily")
            preferences.edit()
                .putString("daily_playback_day", todayDateKey())
                .putLong(dayKey, 0L)
                .apply()
            clearPrefsWithPrefix(preferences, prefix)
        }

        /**
         * Same rollover as rollOverDailyPlayback, with the keys, the new period value and the
         * event prefix supplied by the caller, so one routine serves any period. The prefix also
         * picks the power thresholds: "weekly" and "monthly" have their own, and any other prefix
         * uses the daily ones.
         */
        @JvmStatic
        fun rollOverPlayback(
            preferences: SharedPreferences,
            dayKey: String,
            totalKey: String,
            sourcePrefix: String,
            currentDay: String,
            bucketPrefix: String
        ) {
            val previousDayTotal = preferences.getLong(totalKey, 0L)
            if (previousDayTotal > 0L) {
                logPlaybackEvent(null, dailyBucket(bucketPrefix, previousDayTotal, "playback"))
                logPlaybackEvent(null, powerBucket(previousDayTotal, bucketPrefix))
            }

            recordSourcePersona(preferences, sourcePrefix, bucketPrefix)
            // The period marker and the zeroed total go through one editor, so they are applied
            // together.
            preferences.edit()
                .putString(dayKey, currentDay)
                .putLong(totalKey, 0L)
                .apply()
            clearPrefsWithPrefix(preferences, sourcePrefix)
        }

        /**
         * Logs a duration bucket for each source with a positive total, then, if any time was
         * recorded, logs one persona event for the period. Example with radio 600, local 300 and
         * podcast 100: the total is 1000 and the largest share is 600. Since 100 × 600 = 60000 is
         * below 1000 × 70 = 70000 and three sources were used, the persona is "mixed". With radio
         * 800 and local 200, 80000 is not below 70000, so the persona is "radio".
         */
        @JvmStatic
        fun recordSourcePersona(preferences: SharedPreferences, sourcePrefix: String, bucketPrefix: String) {
            val radio = preferences.getLong("${sourcePrefix}radio", 0L)
            val local = preferences.getLong("${sourcePrefix}local", 0L)
            val podcast = preferences.getLong("${sourcePrefix}podcast", 0L)
            val total = radio + local + podcast
            for (i in 0 until 3) {
                val source = sourceTypes[i]
                // Re-reads each key through sourceTypes instead of reusing radio, local and
                // podcast; both paths build the same three key names.
                val t = preferences.getLong("$sourcePrefix$source", 0L)
                if (t > 0L) logPlaybackEvent(null, dailyBucket(bucketPrefix, t, source))
            }
            // With no recorded time, no persona event is logged at all.
            if (total <= 0L) return
            // "mixed" means more than one source was used and none reached 70% of the total.
            val persona = when {
                total <= 0L -> "none"
                else -> {
                    val maxSource = maxOf(radio, local, podcast)
                    val diversitySources = listOf(radio > 0L, local > 0L, podcast > 0L).count { it }
                    // Scaling both sides by 100 instead of dividing keeps the 70% test in whole
                    // numbers.
                    val mixedThreshold = total * 70L
                    when {
                        diversitySources > 1 && 100L * maxSource < mixedThreshold -> "mixed"
                        // When sources tie for the largest total, radio wins, then podcast, then
                        // local.
                        maxSource == radio -> "radio"
                        maxSource == podcast -> "podcast"
                        else -> "local"
                    }
                }
            }
            logPlaybackEvent(null, "${bucketPrefix}_persona_$persona")
        }

        /**
         * delayIfPositive hands its wait to whatever this returns. That is the coroutine's
         * interceptor when it is a PlaybackChannel; any other or missing interceptor falls back to
         * DefaultDelay.INSTANCE.
         */
        @JvmStatic
        fun resolveDispatcher(context: CoroutineContext): PlaybackChannel {
            return context[ContinuationInterceptor] as? PlaybackChannel
                ?: DefaultDelay.INSTANCE
        }

        /**
         * Reads the key straight from the preferences map, and a missing key gives the default. A
         * stored ByteArray is returned as a copy, so the caller cannot change the array held in
         * the preferences. The cast is unchecked, so the key's declared type must match what was
         * stored.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        inline fun <T : Serializable> getOrDefault(settings: MutablePreferences, key: PreferenceKey<T>, default: T): T {
            val storedValue = settings.asMap()[key]
            return (if (storedValue is ByteArray) storedValue.copyOf() as T else storedValue as T?) ?: default
        }

        /**
         * For the NO_SEGMENT marker this calls CoroutineErrors.report and then returns null; any
         * other value, null included, is cast to T unchecked.
         */
        @JvmStatic
        inline fun <T> Any?.segmentOrThrow(): T? =
            if (this !== CursorUtils.NO_SEGMENT) this as T
            else {
                CoroutineErrors.report("Does not contain segment")
                null
            }

        /**
         * This is an identity check, so only the marker instance itself counts, not an equal
         * object.
         */
        @JvmStatic
        fun isNoSegment(value: Any?): Boolean = value === CursorUtils.NO_SEGMENT

        /**
         * A case-insensitive substring test anywhere in the string, not only at the extension. A
         * URL ending in ".PLS" matches, and so does any path or query that merely contains "hls"
         * or "playlist".
         */
        @JvmStatic
        fun isPlaylistUrl(url: String): Boolean {
            val lower = url.lowercase(Locale.US)
            return lower.contains(".m3u") || lower.contains(".m3u8") || lower.contains(".pls")
                    || lower.contains("playlist") || lower.contains("hls")
        }

        /**
         * A station counts as an episode when its trimmed, lowercased mt value equals one of the
         * two episode types, or when its trimmed, lowercased station id starts with one of five
         * prefixes. A null station, or null values, count as not an episode.
         */
        @JvmStatic
        fun isPodcastEpisodeStation(station: Station?): Boolean {
            if (station == null) return false
            val type = (station.mt ?: "").trim().lowercase(Locale.US)
            if (type == "podcast_episode"
                || type == "audiobook_episode") return true
            return station.getStationIdProperty().orEmpty().trim().lowercase(Locale.US).let {
                it.startsWith("pe_") || it.startsWith("ae_") || it.startsWith("episode_")
                        || it.startsWith("podcast_episode_")
                        || it.startsWith("audiobook_episode_")
            }
        }

        @JvmStatic
        fun isPodcastEpisodeType(type: String?): Boolean {
            // A null type becomes an empty string, and surrounding spaces and case are ignored
            // before the two comparisons.
            val t = (type ?: "").trim().lowercase(Locale.US)
            return t == "podcast_episode"
                    || t == "audiobook_episode"
        }

        @JvmStatic
        fun logPlaybackEvent(params: Bundle?, event: String) {
            // Sends the event to Firebase Analytics for the application instance, then mirrors it
            // to the debug log under "PLAYBACK_ANALYTICS", printing "{}" when there are no params.
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).logEvent(event, params)
            val paramsStr = params?.toString() ?: "{}"
            AppUtils2.appendAndLogDebug(
                StringBuilder().append("event=").append(event).append(", params="), paramsStr, "PLAYBACK_ANALYTICS")
        }

        /**
         * Checks run in order and the first hit returns. A null request is never playing, and a
         * non-empty trimmed station id equal to request.name matches. An unusable request, or any
         * radio request, stops there with false. Next come shared URIs with the current station or
         * with the station at currentIndex in dataUrls. Then each requested URI is tested by
         * IntParser.containsText against each current URI, or against the fallback URL if none
         * matched. Last comes MediaUtils2.isSameStation against either station.
         */
        @JvmStatic
        fun isStationAlreadyPlaying(
            requested: Station?,
            request: CachedStrings?,
            isRadio: Boolean,
            currentStation: Station?,
            dataUrls: List<*>?,
            currentIndex: Int,
            uris: List<*>,
            fallbackCurrentUrl: String?
        ): Boolean {
            val currentId = request?.name

            // getOrNull gives null for an index outside the list, but an element that is not a
            // Station fails the cast.
            val currentStationFromUris = if (dataUrls != null) dataUrls.getOrNull(currentIndex) as Station? else null

            if (requested == null) return false


            val reqLogicalId = MusicUtils.trimOrEmpty(requested.getStationIdProperty())
            if (reqLogicalId.isNotEmpty() && reqLogicalId == MusicUtils.trimOrEmpty(currentId)) {
                return true
            }


            // Because of this early return, radio requests are matched by id only, never by URI.
            if (DrawableToBitmapConverter.isUnusable(requested) || isRadio) return false


            if (MusicUtils.sharesUri(requested, currentStation) || MusicUtils.sharesUri(requested, currentStationFromUris)) {
                return true
            }


            val requestedUris = MusicUtils.collectStationUris(requested)
            if (requestedUris.isNotEmpty()) {
                var matched = false
                for (cur in uris) {
                    // Every element of uris must be a Uri; blank ones are skipped.
                    val curStr = MusicUtils.trimOrEmpty((cur as Uri).toString())
                    if (curStr.isEmpty() || requestedUris.isEmpty()) continue

                    matched = requestedUris.any { candidate ->
                        IntParser.containsText(candidate, curStr)
                    }
                    if (matched) break
                }

                // The fallback URL is consulted only when none of the current URIs matched.
                if (!matched) {
                    val curFallback = MusicUtils.trimOrEmpty(fallbackCurrentUrl)
                    if (curFallback.isNotEmpty() && requestedUris.isNotEmpty()) {
                        matched = requestedUris.any { candidate ->
                            IntParser.containsText(candidate, curFallback)
                        }
                    }
                }

                if (matched) return true
            }

            if (MediaUtils2.isSameStation(requested, currentStation) || MediaUtils2.isSameStation(requested, currentStationFromUris)) {
                return true
            }

            return false
        }

        @JvmStatic
        fun putIntIfValid(format: MediaFormat, key: String, value: Int) {
            // A value of -1 is treated as absent and leaves the key unset in the format.
            if (value != -1) format.setInteger(key, value)
        }

        /**
         * Looks up each id among the songs of the current content, keyed by song id, and keeps the
         * order and any repeats of ids. When two songs share an id, associateBy keeps the last
         * one. A found song gives its id and path. An id with no song, or any content type not
         * listed, gives a reference with the id and a null path. Every element of the song list
         * must be a Song.
         */
        @JvmStatic
        fun LocalMusicUiState.toEpisodeRefs(ids: List<LocalSongId>): ArrayList<LocalPlaylistMemberInput> {
            val allSongs = when (val c = content) {
                is SongListSource    -> c.songs
                is AlbumSource       -> c.songs
                is ArtistSource      -> c.songs
                is LibraryPage       -> c.songs
                is GenreDetail       -> c.songs
                is PlaylistDetailContent   -> c.songs
                else                 -> emptyList<Any?>()
            }.associateBy { LocalSongId((it as Song).id) }
            return CollectionUtils.toList(ids).mapTo(ArrayList()) { id ->
                val song = allSongs[LocalSongId(id.value)] as Song?
                if (song != null) LocalPlaylistMemberInput(song.id, song.path)
                else LocalPlaylistMemberInput(id.value, null)
            }
        }

        @JvmStatic
        fun normalizeStreamUrl(raw: String): String {
            val trimmed = raw.trim()
            if (trimmed.isBlank()) return ""
            var normalized = trimmed.replaceFirst("^icy://".toRegex(), "http://")
            if (normalized.contains("://")) {
                val schemePos = normalized.indexOf("://")
                if (schemePos <= 0) return normalized
                val scheme = normalized.substring(0, schemePos + 3)
                var remainder = normalized.substring(schemePos + 3)
                while (remainder.contains("//")) {
                    // A single replace turns "///" into "//", hence the loop until no double slash
                    // remains.
                    remainder = remainder.replace("//", "/")
                }
                normalized = scheme + remainder
            }
            return normalized
        }

        /**
         * Counts the entries from startIndex to the end that share the starting song's id through
         * LocalSongId.sameId, or the same normalized path when both paths are present. The start
         * entry itself is tested too, and startIndex must be a valid index. Example: ids [A, B, A,
         * A] counted from 0 give 3.
         */
        @JvmStatic
        fun countSimilarEpisodes(startIndex: Int, list: List<Song>): Int {
            val current = list[startIndex]
            val currentId = current.id
            val currentHash = current.path
            var count = 0
            for (i in startIndex until list.size) {
                val episode = list[i]
                val id = episode.id
                val hash = episode.path
                val same = LocalSongId.sameId(id, currentId) || (hash != null && hash.isNotBlank() &&
                       MediaUtils.normalizeKey(hash) == currentHash?.let { MediaUtils.normalizeKey(it) })
                if (same) {
                    count++
                }
            }
            return count
        }

        /**
         * A usable id gives "station_" plus the sanitized id. A missing or blank id, or one that
         * sanitizeKey turns into "unknown", falls back to the URL, lowercased, sanitized and cut
         * to 80 characters. Example: the id "Jazz FM!" gives "station_jazz_fm".
         */
        @JvmStatic
        fun buildStationKey(stationId: String?, streamUrl: String): String {
            val safeId = sanitizeKey(stationId.orEmpty())
            return if (!safeId.isBlank() && safeId != "unknown") "station_$safeId"
            else "url_${sanitizeKey(streamUrl.lowercase(Locale.US)).take(80)}"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun BufferedReader.readAllText(): String {
            // Reads to the end of the stream in 8 KiB chunks without closing the reader, so
            // closing stays with the caller.
            val writer = StringWriter()
            val buf = CharArray(8 * 1024)
            var read = read(buf)
            while (read >= 0) {
                writer.write(buf, 0, read)
                read = read(buf)
            }
            return writer.toString()
        }

        /**
         * Each action either returns the state unchanged in an ActionResult or yields a new state
         * with effects; the playlist change itself is never performed here. Requests that pass
         * their checks go through withEffect, which also drops them while another change is in
         * progress. PlaylistMutationMessage and PlaylistMutationFailed end an in-progress change.
         */
        @JvmStatic
        fun reduceQueueState(state: LocalMusicUiState, action: PlayAction): ActionResult {
            val selected = state.selectedItems; val observing = state.playlistMutationInProgress; val content = state.content
            return when (action) {
                is CreatePlaylistAction -> {
                    val name = action.name.trim()
                    // A blank or whitespace-only name is ignored; the member list may be empty.
                    if (name.isEmpty()) ActionResult(state)
                    else state.withEffect(CreateOperation(name, state.toEpisodeRefs(action.members)))
                }
                is RenamePlaylist -> {
                    val playlist = state.findPlaylistById(action.playlistId); val name = action.name.trim()
                    // Renaming needs the playlist to be present in the current content and marked
                    // as renamable.
                    if (playlist == null || !playlist.info.canRename || name.isEmpty()) ActionResult(state)
                    else state.withEffect(PlaylistRename(action.playlistId, name))
                }
                is DeletePlaylistAction -> {
                    val playlist = state.findPlaylistById(action.playlistId)
                    if (playlist == null || !playlist.info.canDelete) ActionResult(state)
                    else state.withEffect(DeletePlaylistAction(action.playlistId))
                }
                is ClearAction -> {
                    val playlist = state.findPlaylistById(action.playlistId)
                    if (playlist == null || !playlist.info.canClear) ActionResult(state)
                    else state.withEffect(ClearPlaylistAction(playlist.id, playlist.type))
                }
                is AddSongsAction -> {
                    val playlist = state.findPlaylistById(action.playlistId)
                    val refs = state.toEpisodeRefs(action.songs)
                    // isUserOrFavorite accepts a positive id even when the playlist is not found
                    // in the current content.
                    if (!playlist.isUserOrFavorite(action.playlistId) || refs.isEmpty()) ActionResult(state)
                    else state.withEffect(AddSongsRequest(action.playlistId, refs))
                }
                is ReorderEffect -> {
                    // Removal by position works only on the playlist detail content, and the index
                    // must point at a loaded song.
                    val playlistContent = content as? PlaylistDetailContent ?: return ActionResult(state)
                    val playlist = playlistContent.playlist; val songs = playlistContent.songs as List<Song>
                    val song = songs.getOrNull(action.index) ?: return ActionResult(state)
                    // User-created playlists remove the one entry at the index, passing
                    // countSimilarEpisodes from that index. Favorites remove by id, and every
                    // other playlist type is ignored.
                    if (!PlaylistIdUtils.sameId(playlist.id, action.playlistId)) ActionResult(state)
                    else if (playlist.type == PlaylistType.FAVORITES) {
                        // Favorites are removed by song id rather than by position.
                        val target = state.findPlaylistById(action.playlistId)
                        val refs = state.toEpisodeRefs(listOf(LocalSongId(song.id)))
                        if (!target.isUserOrFavorite(action.playlistId) || refs.isEmpty()) ActionResult(state)
                        else state.withEffect(RemoveSongsRequest(action.playlistId, refs))
                    } else if (playlist.type != PlaylistType.USER_CREATED) ActionResult(state)
                    else state.withEffect(RemoveSongRequest(action.playlistId,
                        LocalPlaylistMemberInput(song.id, song.path),
                        countSimilarEpisodes(action.index, songs)))
                }
                RemoveSelectedAction -> {
                    val playlistContent = content as? PlaylistDetailContent ?: return ActionResult(state)
                    // Only selected items that are SongId are kept; any other selected item is
                    // dropped without notice.
                    val ids = selected.mapNotNull { (it as? SongId)?.let { item -> LocalSongId(item.id) } }
                    val playlist = state.findPlaylistById(playlistContent.playlist.id)
                    val refs = state.toEpisodeRefs(ids)
                    if (!playlist.isUserOrFavorite(playlistContent.playlist.id) || refs.isEmpty()) ActionResult(state)
                    else state.withEffect(RemoveSongsRequest(playlistContent.playlist.id, refs))
                }
                is MoveAction -> {
                    val playlistContent = content as? PlaylistDetailContent ?: return ActionResult(state)
                    val playlist = playlistContent.playlist; val songs = playlistContent.songs as List<Song>
                    // A drag is rejected unless the playlist is shown in its stored order: default
                    // sort, no filter text, no selection, data ready, and no playlist change
                    // running.
                    if (!state.started || observing || state.loadStatus != LocalMusicLoadStatus.READY || !PlaylistIdUtils.sameId(playlist.id, action.playlistId) || playlist.type != PlaylistType.USER_CREATED || !playlist.info.canReorder || state.presentations.songs.field != ItemSortField.DEFAULT || !state.searchQuery.isBlank() || state.selectedItems.isNotEmpty()) ActionResult(state)
                    else if (action.fromIndex !in songs.indices || action.toIndex !in songs.indices || action.fromIndex == action.toIndex) ActionResult(state)
                    else {
                        val from = action.fromIndex; val to = action.toIndex
                        // The effect carries the moved entry and the target entry, each with its
                        // countSimilarEpisodes value taken before the move, plus whether the move
                        // goes down the list.
                        val moveEffect = MoveSong(action.playlistId,
                            LocalPlaylistMemberInput(songs[from].id, songs[from].path),
                            countSimilarEpisodes(from, songs),
                            LocalPlaylistMemberInput(songs[to].id, songs[to].path),
                            countSimilarEpisodes(to, songs),
                            from < to)
                        // Example: songs [A, B, C, D] moved from 0 to 2 become [B, C, A, D].
                        // removeAt(0) takes A, leaving [B, C, D], and add(2, A) puts it before D.
                        val newSongs = ArrayList(songs).apply { add(to, removeAt(from)) }
                        val newPl = Playlist(playlist.id, playlist.name, playlist.type, newSongs.map { LocalSongId(it.id) }, playlist.info)
                        // The reordered list is shown at once while the effect is pending. copy
                        // also sets started, and withEffect then marks the change as in progress.
                        state.copy(content = PlaylistDetailContent(newPl, playlistContent.albums, newSongs)).withEffect(moveEffect)
                    }
                }
                is PlaylistMutationMessage -> {
                    val result = action.result
                    // Results are only applied while their change is in progress.
                    if (!observing) return ActionResult(state)
                    // Finishing a change clears the selection and the in-progress flag.
                    val cleared = state.copy(selectedItems = emptySet(), playlistMutationInProgress = false)
                    val playlistEffect = IgnoredEffect(result)
                    // When the deleted playlist is the one on screen, the result opens the
                    // playlists section instead of reloading it; otherwise the content is
                    // reloaded, which raises the load id.
                    if (result.change == PlaylistChange.DELETED && state.destination.objectsEqual(PlaylistRef(result.playlistId)))
                        ActionResult(cleared, followUp = listOf(playlistEffect, OpenAlbumEffect(SectionKey(MediaCategory.PLAYLISTS))))
                    else cleared.requestLoad().copy(followUp = listOf(playlistEffect))
                }
                is PlaylistMutationFailed -> {
                    val failure = action.failure
                    if (!observing) return ActionResult(state)
                    // A failure also clears the in-progress flag, reloads, and shows the failure's
                    // message. The selection is kept here, unlike on success.
                    state.copy(playlistMutationInProgress = false).requestLoad().copy(followUp = listOf(ShowMessage(StaticText(failure.message))))
                }
                else -> ActionResult(state)
            }
        }

        @JvmStatic
        fun String.truncateTo100(): String {
            // Strips every leading and trailing character at or below a space, then keeps at most
            // the first 100 characters. For example, a string 150 characters long after trimming
            // yields its first 100.
            val trimmed = trim { it <= ' ' }
            return if (trimmed.length > 100) trimmed.substring(0, 100) else trimmed
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun RuntimeException.trimStackTrace(className: String) {
            val st = stackTrace
            // Drops every frame up to and including the last frame whose class is className, so
            // the trace starts after it. When no frame matches, indexOfLast gives -1, the cut is
            // 0, and the trace is left whole.
            val cut = st.indexOfLast { className == it.className } + 1
            stackTrace = Arrays.copyOfRange(st, cut, st.size)
        }

        @JvmStatic
        fun setCodecSpecificData(format: MediaFormat, buffers: List<ByteArray>) {
            for (i in buffers.indices) {
                // Sets one buffer per entry, under a key built by MessageFormatter.indexedKey from
                // its index and "csd-". ByteBuffer.wrap shares each array rather than copying it.
                format.setByteBuffer(MessageFormatter.indexedKey(i, "csd-"), ByteBuffer.wrap(buffers[i]))
            }
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun throwUninitialized(propertyName: String): Nothing {
            // Builds the standard lateinit message and removes any leading frames up to the last
            // one in PlaybackUtils before throwing.
            val exception = UninitializedPropertyAccessException("lateinit property ${propertyName} has not been initialized")
            exception.trimStackTrace(PlaybackUtils::class.java.name)
            throw exception
        }

        /**
         * Lowercases the value, replaces each run of characters outside a–z, 0–9 and underscore
         * with a single underscore, then trims underscores from both ends; an empty result becomes
         * "unknown". Example: "Rock & Roll" gives "rock_roll".
         */
        @JvmStatic
        fun sanitizeKey(value: String): String {
            val safe = value.lowercase(Locale.US)
                .replace(Regex("[^a-z0-9_]+"), "_").trim('_')
            return safe.ifBlank { "unknown" }
        }

        // Runs the block undispatched in the given context, with the thread context updated around it.
        @JvmStatic
        suspend fun <V, T> runScoped(
            context: CoroutineContext, value: V, countOrElement: Any?,
            block: suspend (V) -> T
        ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
            val updated = AppLogger.updateThreadContext(context, countOrElement)
            try {
                block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
            } finally {
                AppLogger.restoreThreadContext(context, updated)
            }
        }

        @JvmStatic
        fun escapeBytes(input: zzgwm): String {
            // Walks the indices below zzd() and reads each value with zza(i). Backslash, both
            // quotes and the named control characters become backslash escapes, and printable
            // ASCII from 0x20 to 0x7E stays as it is. Any other value becomes a backslash and
            // three octal digits. Example: 1 gives "\001" and 127 gives "\177".
            val builder = StringBuilder(input.zzd())
            for (i in 0 until input.zzd()) {
                val b = input.zza(i).toInt()
                when (b) {
                    '\\'.code -> builder.append("\\\\")
                    '\''.code -> builder.append("\\\'")
                    '"'.code -> builder.append("\\\"")
                    '\b'.code -> builder.append("\\b")
                    '\u000c'.code -> builder.append("\\f")
                    '\n'.code -> builder.append("\\n")
                    '\r'.code -> builder.append("\\r")
                    '\t'.code -> builder.append("\\t")
                    0x0B -> builder.append("\\v")
                    7 -> builder.append("\\a")
                    else -> {
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toChar())
                        } else {
                            builder.append("\\")
                            // The masks 0x3, 0x7 and 0x7 keep only the low eight bits, so a
                            // negative value prints as its low byte: -1 gives "\377".
                            builder.append(((b ushr 6) and 0x3).digitToChar(8))
                            builder.append(((b ushr 3) and 0x7).digitToChar(8))
                            builder.append((b and 0x7).digitToChar(8))
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * True for a user-created or favorites playlist. It is also true whenever resolvedId
         * matches -6 through PlaylistIdUtils.sameId or is positive, so a null playlist can still
         * pass on its id alone.
         */
        @JvmStatic
        fun Playlist?.isUserOrFavorite(resolvedId: Long): Boolean =
            this?.type == PlaylistType.USER_CREATED ||
            this?.type == PlaylistType.FAVORITES ||
            PlaylistIdUtils.sameId(resolvedId, -6L) ||
            resolvedId > 0L

        @JvmStatic
        fun addNormalizedUrl(target: LinkedHashSet<String>, raw: String) {
            // Blank results are skipped. The set keeps first-insertion order and holds each
            // normalized form once.
            val url = normalizeStreamUrl(raw)
            if (!url.isBlank()) target.add(url)
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline infix fun Any?.objectsEqual(other: Any?): Boolean {
            // Null-safe equality: null equals only null, and otherwise the receiver's equals
            // decides.
            return if (this == null) other == null else this == other
        }

        /** A copy of the state with the named values changed; started becomes true unless given. */
        fun LocalMusicUiState.copy(
            destination: BrowseTarget = this.destination,
            content: KeySetProvider? = this.content,
            loadStatus: LocalMusicLoadStatus = this.loadStatus,
            failure: Failure? = this.failure,
            presentations: LocalMusicPresentations = this.presentations,
            searchQuery: String = this.searchQuery,
            searchVisible: Boolean = this.searchVisible,
            selectedItems: Set<Any?> = this.selectedItems,
            libraryRevision: Long = this.libraryRevision,
            activeLoadId: Long = this.activeLoadId,
            observingLibrary: Boolean = this.observingLibrary,
            playlistMutationInProgress: Boolean = this.playlistMutationInProgress,
            playlistPickerRequestId: Long = this.playlistPickerRequestId,
            playlistPickerLoading: Boolean = this.playlistPickerLoading,
            playlistPickerTarget: MediaTarget? = this.playlistPickerTarget,
            pendingRingtoneSongId: LocalSongId? = this.pendingRingtoneSongId,
            tagEditRequestId: Long = this.tagEditRequestId,
            tagEditSession: TagEditSession? = this.tagEditSession,
            libraryActionRequestId: Long = this.libraryActionRequestId,
            libraryActionSession: LocalMusicLibrarySession? = this.libraryActionSession,
            artworkRevision: Long = this.artworkRevision,
            started: Boolean = true,
        ): LocalMusicUiState = LocalMusicUiState(
            destination, content, loadStatus, failure, presentations, searchQuery, searchVisible, selectedItems,
            libraryRevision, activeLoadId, observingLibrary, playlistMutationInProgress, playlistPickerRequestId,
            playlistPickerLoading, playlistPickerTarget, pendingRingtoneSongId, tagEditRequestId, tagEditSession,
            libraryActionRequestId, libraryActionSession, artworkRevision, started,
        )

        @JvmStatic
        fun LocalMusicUiState.requestLoad(): ActionResult {
            // Loads start only after started is set. The load id goes up by one, for example from
            // 4 to 5, the status becomes LOADING and any failure is cleared. The request effect
            // carries that new id with the current destination and presentations.
            if (!started) return ActionResult(this)
            val nextLoadId = activeLoadId + 1
            val rs = copy(loadStatus = LocalMusicLoadStatus.LOADING, failure = null, activeLoadId = nextLoadId)
            return ActionResult(rs, effects = listOf(DestinationLoadRequest(nextLoadId, rs.destination, rs.presentations)))
        }

        @JvmStatic
        fun LocalMusicUiState.withEffect(request: Any): ActionResult {
            // Mutations are ignored before start and while another one runs. A request marks a
            // mutation in progress and clears the previous failure.
            if (!started || playlistMutationInProgress) return ActionResult(this)
            val rs = copy(playlistMutationInProgress = true, failure = null)
            // The request is wrapped in LoadPageAction and returned as the only effect.
            return ActionResult(rs, effects = listOf(LoadPageAction(request)))
        }

        @JvmStatic
        fun todayDateKey(): String {
            // An eight-digit year, month and day in the default time zone, written with US digits.
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between threads.
            return SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        }

        @JvmStatic
        fun lifetimeBucket(lifetimeSec: Long, sourceType: String): String {
            // Counts whole hours by integer division, floored at zero. Example: 17999 seconds is 4
            // hours and gives "lifetime_<source>_1_5h", while 18000 seconds gives the 5_20h
            // bucket.
            val hours = max(0L, lifetimeSec / 3600L)
            return when {
                hours < 1L -> "lifetime_${sourceType}_0_1h"
                hours < 5L -> "lifetime_${sourceType}_1_5h"
                hours < 20L -> "lifetime_${sourceType}_5_20h"
                hours < 50L -> "lifetime_${sourceType}_20_50h"
                else -> "lifetime_${sourceType}_50h_plus"
            }
        }

        @JvmStatic
        fun dailyBucket(periodPrefix: String, totalSec: Long, sourceType: String): String {
            // Counts whole minutes by integer division, and each bucket's upper bound is
            // exclusive. Example: 899 seconds is 14 minutes and gives "daily_radio_5_15m"; 900
            // seconds is 15 minutes and gives "daily_radio_15_30m".
            val mins = max(0L, totalSec / 60L)
            return when {
                mins < 5L -> "${periodPrefix}_${sourceType}_0_5m"
                mins < 15L -> "${periodPrefix}_${sourceType}_5_15m"
                mins < 30L -> "${periodPrefix}_${sourceType}_15_30m"
                mins < 60L -> "${periodPrefix}_${sourceType}_30_60m"
                mins < 120L -> "${periodPrefix}_${sourceType}_60_120m"
                else -> "${periodPrefix}_${sourceType}_120m_plus"
            }
        }

        @JvmStatic
        fun powerBucket(totalMinutes: Long, periodPrefix: String): String {
            // Divides its argument by 60 before comparing, and the callers here pass seconds. The
            // bounds are weekly 60/300/900, monthly 240/1200/3600 and 15/60/180 for anything else,
            // each exclusive. Example: 10800 seconds for a day is 180 minutes, which reaches the
            // last bound and gives "daily_power_super".
            val mins = max(0L, totalMinutes / 60L)
            val thresholds = when (periodPrefix) {
                "weekly" -> longArrayOf(60L, 300L, 900L)
                "monthly" -> longArrayOf(240L, 1200L, 3600L)
                else -> longArrayOf(15L, 60L, 180L)
            }
            val label = when {
                mins < thresholds[0] -> "light"
                mins < thresholds[1] -> "medium"
                mins < thresholds[2] -> "heavy"
                else -> "super"
            }
            return "${periodPrefix}_power_$label"
        }

        // Myers' diff: repeatedly finds the middle snake of a range, records its diagonal
        // and splits the range into the parts before and after the snake.
        @JvmStatic
        fun computeDiff(m: DrawableToBitmapConverter): UpdateCallback {
            val oldSize = m.oldListSize
            val newSize = m.newListSize
            val snakes = mutableListOf<Diagonal>()
            val stack = ArrayList<DiffRange>()
            stack.add(DiffRange().apply {
                left = 0
                right = oldSize
                top = 0
                bottom = newSize
            })
            // Each trace array holds one x per diagonal k, stored at offset + k. The size is odd
            // and at least oldSize + newSize + 1, so diagonals from -D to D fit for the widest
            // range.
            val max = (oldSize + newSize + 1) / 2 * 2 + 1
            val forward = IntArray(max)
            val backward = IntArray(max)
            val offset = max / 2
            // Ranges that produced no snake are kept here and reused as the before-part of later
            // splits.
            val pool = ArrayList<DiffRange>()
            while (stack.isNotEmpty()) {
                val range = stack.removeAt(stack.size - 1)
                var found: Snake? = null
                // A range with an empty side needs no search, so found stays null.
                if (range.width() >= 1 && range.height() >= 1) {
                    // D never needs to exceed half the combined size, because the forward and
                    // backward searches meet by then.
                    val maxD = (range.height() + range.width() + 1) / 2
                    forward[offset + 1] = range.left
                    backward[offset + 1] = range.right
                    for (d in 0 until maxD) {
                        // When width and height differ by an odd number, the paths can meet only
                        // during the forward step; otherwise they meet during the backward step.
                        // This picks which loop tests for overlap.
                        val checkInForward = Math.abs(range.width() - range.height()) % 2 == 1
                        val delta = range.width() - range.height()
                        for (k in -d..d step 2) {
                            val prevX: Int
                            var x: Int
                            // Steps either right from diagonal k−1 (a deletion) or down from k+1
                            // (an insertion), taking whichever has reached further. At k = -d and
                            // k = d only one choice exists.
                            if (k != -d && (k == d || forward[offset + k + 1] <= forward[offset + k - 1])) {
                                prevX = forward[offset + k - 1]
                                x = prevX + 1
                            } else {
                                prevX = forward[offset + k + 1]
                                x = prevX
                            }
                            var y = x - range.left + range.top - k
                            // For a down step the previous point sits one row higher, so the
                            // snake's start uses the point before the non-diagonal step.
                            val adjustedY = if (d != 0 && x == prevX) y - 1 else y
                            // Follows the diagonal for as long as the items match; this run is the
                            // snake.
                            while (x < range.right && y < range.bottom && m.areItemsTheSame(x, y)) {
                                x++; y++
                            }
                            forward[offset + k] = x
                            if (checkInForward) {
                                val backwardK = delta - k
                                // Overlap test: the forward path on k has reached or passed the
                                // backward path on the matching diagonal delta − k, which must lie
                                // within the previous backward round.
                                if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[offset + backwardK] <= x) {
                                    found = Snake().apply {
                                        startX = prevX
                                        startY = adjustedY
                                        endX = x
                                        endY = y
                                        reverse = false
                                    }
                                    break
                                }
                            }
                        }
                        if (found != null) break
                        val checkInBackward = (range.width() - range.height()) % 2 == 0
                        for (k in -d..d step 2) {
                            val prevX: Int
                            var x: Int
                            if (k != -d && (k == d || backward[offset + k + 1] >= backward[offset + k - 1])) {
                                prevX = backward[offset + k - 1]
                                x = prevX - 1
                            } else {
                                prevX = backward[offset + k + 1]
                                x = prevX
                            }
                            // Backward positions are measured from the bottom-right corner of the
                            // range, mirroring the forward search.
                            var y = range.bottom - (range.right - x - k)
                            val adjustedY = if (d != 0 && x == prevX) y + 1 else y
                            while (x > range.left && y > range.top && m.areItemsTheSame(x - 1, y - 1)) {
                                x--; y--
                            }
                            backward[offset + k] = x
                            if (checkInBackward) {
                                val forwardK = delta - k
                                if (forwardK >= -d && forwardK <= d && forward[offset + forwardK] >= x) {
                                    found = Snake().apply {
                                        startX = x
                                        startY = y
                                        endX = prevX
                                        endY = adjustedY
                                        reverse = true
                                    }
                                    break
                                }
                            }
                        }
                        if (found != null) break
                    }
                }
                // No snake means one side of the range is empty: everything left in it is an
                // insert or a delete. The DiffRange is kept in the pool for reuse.
                if (found == null) {
                    pool.add(range)
                    continue
                }
                val snakeVal = found
                // A snake of size zero only splits the range, and no diagonal is recorded for it.
                if (snakeVal.size() > 0) {
                    val yLength = snakeVal.endY - snakeVal.startY
                    val xLength = snakeVal.endX - snakeVal.startX
                    snakes.add(
                        if (yLength != xLength) {
                            if (snakeVal.reverse) Diagonal(snakeVal.startX, snakeVal.startY, snakeVal.size())
                            else if (yLength > xLength) Diagonal(snakeVal.startX, snakeVal.startY + 1, snakeVal.size())
                            else Diagonal(snakeVal.startX + 1, snakeVal.startY, snakeVal.size())
                        } else {
                            Diagonal(snakeVal.startX, snakeVal.startY, xLength)
                        }
                    )
                }
                // The range object is reused as the part after the snake, and a pooled or new
                // DiffRange becomes the part before it. The after-part is pushed last, so it is
                // processed first.
                var left = range
                var right = if (pool.isEmpty()) DiffRange() else pool.removeAt(pool.size - 1)
                right.left = range.left; right.top = range.top
                right.right = snakeVal.startX; right.bottom = snakeVal.startY
                stack.add(right)
                left.right = range.right; left.bottom = range.bottom
                left.left = snakeVal.endX; left.top = snakeVal.endY
                stack.add(left)
            }
            // Diagonals come out in split order, so they are sorted before UpdateCallback receives
            // them together with both trace arrays.
            snakes.sortWith(sharedLock)
            return UpdateCallback(m, snakes, forward, backward)
        }

        @JvmStatic
        fun clearPrefsWithPrefix(preferences: SharedPreferences, prefix: String) {
            // Keys are listed from preferences.all, and every key starting with the prefix is
            // removed in one editor with a single apply.
            val editor = preferences.edit()
            preferences.all.keys.forEach { key ->
                if (key.startsWith(prefix)) {
                    editor.remove(key)
                }
            }
            editor.apply()
        }

        @JvmStatic
        fun clearLocalOwner(reason: String) {
            // Resets only a "local" owner, leaving a radio or podcast owner as it is; the reason
            // is logged only when something was cleared.
            if (playbackOwner == "local") {
                playbackOwner = "none"
                AppLog.d("PlaybackOwner", "CLEAR owner=local reason=$reason")
            }
        }

        @JvmStatic
        fun clearRemoteOwner(reason: String) {
            // Counterpart for the remote owners: resets only "radio" or "podcast", and logs which
            // one was replaced.
            if (playbackOwner == "radio" || playbackOwner == "podcast") {
                val previousOwner = playbackOwner
                playbackOwner = "none"
                OpenChildAction.logDebugParts("CLEAR owner=", previousOwner, " reason=", reason, "PlaybackOwner")
            }
        }


        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun compareInts(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1

        @JvmStatic
        fun wrapFlow(input: kotlinx.coroutines.channels.ReceiveChannel<Any?>): kotlinx.coroutines.flow.Flow<Any?> = input.consumeAsFlow()

        @JvmStatic
        suspend fun delayIfPositive(timeMillis: Long) {
            // Zero or negative waits return at once. For Long.MAX_VALUE nothing is scheduled, so
            // the coroutine stays suspended until it is cancelled. Any other wait goes to
            // writeBuffer on the resolved PlaybackChannel along with the continuation.
            if (timeMillis > 0L) suspendCancellableCoroutine<Unit> { cont ->
                if (timeMillis < Long.MAX_VALUE) {
                    resolveDispatcher(cont.context).writeBuffer(timeMillis, cont)
                }
            }
        }

        @JvmStatic
        fun buildStreamUrl(host: String): String {
            // Normalizes the input. When extractRevmaStreamId finds a stream id, the result is
            // rebuilt as an HLS playlist URL on a fixed host; otherwise the normalized form is
            // returned, or "" for blank input.
            val normalized = normalizeStreamUrl(host)
            if (normalized.isBlank()) return ""
            val id = extractRevmaStreamId(normalized) ?: return normalized
            return "https://stream.revma.ihrhls.com/$id/hls.m3u8"
        }

        @JvmStatic
        suspend fun emitAllFrom(
            flowSource: FlowCollector<Any?>,
            other: kotlinx.coroutines.channels.ReceiveChannel<Any?>,
            cancelConsumed: Boolean
        ) {
            // If the collector has already failed, rethrow early.
            if (flowSource is ThrowingFlowCollector) {
                throw flowSource.error
            }

            try {
                // Each received element is emitted in turn, and an emit that throws stops the
                // reading.
                val iterator = other.iterator()
                while (iterator.hasNext()) {
                    flowSource.emit(iterator.next())
                }
            } catch (e: Throwable) {
                if (cancelConsumed) {
                    // Cancel the consumed channel on error, preserving the original exception.
                    val cancelCause = e as? CancellationException
                    val cancellationException =
                        cancelCause ?: CancellationException("Channel was consumed, consumer had failed").apply {
                            initCause(e)
                        }
                    other.cancel(cancellationException)
                }
                throw e
            }

            // On a normal end the channel is cancelled with no cause when cancelConsumed is set,
            // just as the failure path does but without an exception.
            if (cancelConsumed) {
                other.cancel(null)
            }
        }

        @JvmStatic
        fun extractRevmaStreamId(normalizedUrl: String): String? {
            // Returns null when the URL does not parse or when its host contains neither of the
            // two markers, compared in lowercase; a missing host counts as empty. Otherwise it
            // finds a path segment made of "zc" and digits, optionally followed by ".m3u8", and
            // returns it lowercased. For example, "/ZC123.m3u8" gives "zc123", while "/zc123abc"
            // gives null.
            val uri = runCatching { URI(normalizedUrl.trim()) }.getOrNull() ?: return null
            val host = uri.host.orEmpty().lowercase(Locale.US)
            if (!host.contains("revma") && !host.contains("ihrhls")) {
                return null
            }

            val pathMatch = Regex("(?i)(?:^|/)(zc\\d+)(?:\\.m3u8)?(?:$|/)").find(uri.path.orEmpty(), 0)
            return pathMatch?.groupValues?.getOrNull(1)?.lowercase(Locale.US)
        }

        @JvmStatic
        fun LocalMusicUiState.findPlaylistById(playlistId: Long): Playlist? {
            // Only the playlists overview and the playlist detail can yield a playlist; any other
            // content, or an id not shown there, gives null.
            val current = content
            if (current is PlaylistsSource) {
                return current.playlists.firstOrNull { PlaylistIdUtils.sameId(it.id, playlistId) }
            }
            if (current is PlaylistDetailContent) {
                val playlist = current.playlist
                if (PlaylistIdUtils.sameId(playlist.id, playlistId)) return playlist
            }
            return null
        }

        // The same helpers under the names their Java callers use.

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean = first == second

        @JvmStatic
        fun isLandscape(context: Context): Boolean =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        /**
         * Reads the whole reader through readAllText and leaves the reader open.
         */
        @JvmStatic
        fun readText(reader: BufferedReader): String = reader.readAllText()

        @JvmStatic
        fun normalizeUrl(url: String): String = normalizeStreamUrl(url)

        @JvmStatic
        fun rollOverStats(preferences: SharedPreferences) = rollOverDailyPlayback(preferences)

        @JvmStatic
        fun checkPermissionGranted(context: Context, permission: String): Int =
            AndroidCompat.checkPermissionGranted(context, permission)

        @JvmStatic
        fun reportString(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

        /**
         * Unlike throwUninitialized, this keeps the stack trace whole.
         */
        @JvmStatic
        fun throwUninitializedPropertyAccessException(propertyName: String): Nothing =
            throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    }

    abstract fun setNext(mediaLists: WaiterNode, durationMs: WaiterNode)
    /**
     * Empty overrides, so subclasses need not handle batch start and end.
     */
    override fun onBatchStart() {}
    override fun onBatchEnd() {}
    abstract fun onThreadChanged(from: WaiterNode, to: Thread)
    abstract fun canMergeItems(context: PendingFuture, thisSelf: ListenerNode, other: ListenerNode): Boolean
    abstract fun canMergeValues(context: PendingFuture, startId: Any?, otherValue: Any?): Boolean
    abstract fun canMergeRanges(context: PendingFuture, thisStart: WaiterNode, thisEnd: WaiterNode): Boolean
}
