/*
 * Gathers static helpers for playback and search: day-long failure marks kept in one
 * SharedPreferences file, conversion of podcast, album and song records into Station and Media
 * rows, decoding of protocol-buffer wire data, a snackbar close button, content-type parsing,
 * search filtering, queue stepping with analytics, and title heuristics. The methods that check,
 * mark and clear failures build their preference key through buildFailureKey and hold the object's
 * monitor, so a mark and its pruning cannot interleave with a check. The wire readers share one
 * ParseRegisters: each reads a byte array from a position and leaves its value in intValue,
 * longValue or objectValue. Each also tracks nesting in depth and returns the position just past
 * what it consumed. On most detected errors they call ProtoParseErrors.raise and return 0.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.android.gms.internal.measurement.zzlh
import com.google.android.gms.internal.measurement.zzmo
import com.google.android.gms.internal.measurement.zzoj
import com.privelor.jukebox.model.Station
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import java.io.Closeable
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeout

object PlayerUtils2 {

    /**
     * Reports whether a mark for this source and key is younger than REMOTE_FAILURE_TTL_MS (one
     * day). A null or empty key answers false without opening the preferences. For example, a mark
     * written three hours ago has an age of 10,800,000 ms, below 86,400,000, so the result is true
     * and a debug line is logged. A mark written 25 hours ago is removed and the result is false.
     */
    @JvmStatic
    @Synchronized
    fun isRecentRemoteFailure(
        source: Int,
        key: String?,
    ): Boolean {
        if (TextUtils.isEmpty(key)) {
            return false
        }
        // Loading SharedPreferences can read the disk on the calling thread, so StrictMode disk
        // reads are allowed for this block. The returned policy is restored in finally, which also
        // covers the early return true.
        val originalPolicy = StrictMode.allowThreadDiskReads()
        try {
            val prefs = getRemoteFailurePrefs()
            val prefKey = buildFailureKey(source, key!!)
            // A default of 0 means no mark exists. Any stored value of 0 or below is treated the
            // same as a missing mark.
            val timestamp = prefs.getLong(prefKey, 0)
            val now = System.currentTimeMillis()
            // The age is now minus the stamp. A stamp later than the current clock gives a
            // negative age, which is below the TTL and so still counts as a hit.
            if (timestamp > 0 && (now - timestamp) < REMOTE_FAILURE_TTL_MS) {
                val ageMs = now - timestamp
                AppLog.d(
                    "RemoteFailureTtl",
                    "REMOTE_FAIL_TTL_HIT source=$source, key=$key, ageMs=$ageMs"
                )
                return true
            }
            // Expired marks are removed here, lazily, when they are read. apply() updates the
            // in-memory map at once and writes to disk asynchronously.
            if (timestamp > 0) {
                // Expired mark, drop it.
                prefs.edit().remove(prefKey).apply()
            }
        } finally {
            StrictMode.setThreadPolicy(originalPolicy)
        }
        return false
    }

    /**
     * Does the same check as isRecentRemoteFailure but always uses source SCOPE_NO_IMAGE (-9999)
     * and logs nothing. It reads the entry that markRemoteFailure writes for that source and that
     * clearArtworkFailure removes.
     */
    @JvmStatic
    @Synchronized
    fun isRecentArtworkFailure(key: String?): Boolean {
        if (TextUtils.isEmpty(key)) {
            return false
        }
        val originalPolicy = StrictMode.allowThreadDiskReads()
        try {
            val prefs = getRemoteFailurePrefs()
            val prefKey = buildFailureKey(SCOPE_NO_IMAGE, key!!)
            val timestamp = prefs.getLong(prefKey, 0)
            val now = System.currentTimeMillis()
            // A missing or non-positive stamp returns before any age is computed. The finally
            // block still restores the thread policy.
            if (timestamp <= 0) {
                return false
            }
            // The hit rule matches isRecentRemoteFailure: the mark counts only while it is
            // strictly younger than one day.
            val hit = (now - timestamp) < REMOTE_FAILURE_TTL_MS
            if (hit) {
                return true
            }
            prefs.edit().remove(prefKey).apply()
        } finally {
            StrictMode.setThreadPolicy(originalPolicy)
        }
        return false
    }

    /**
     * Trims the preferences file only once it holds more than MAX_PREF_ENTRIES (400) entries. It
     * then drops every value that is not a Long and every stamp at least one day old, all in one
     * editor. Fresh stamps are kept even if more than 400 remain. For example, 401 entries of
     * which 50 are expired leave 351. Callers must pass the failure-mark preferences, because
     * every non-Long entry in whatever file is given is deleted.
     */
    @JvmStatic
    fun pruneStaleTimestamps(prefs: SharedPreferences) {
        val originalPolicy = StrictMode.allowThreadDiskReads()
        try {
            // prefs.all is a snapshot map. Removals go through a single editor and are applied
            // once at the end.
            val all = prefs.all
            if (all.size <= MAX_PREF_ENTRIES) {
                return
            }
            val now = System.currentTimeMillis()
            val edit = prefs.edit()
            for ((key, value) in all) {
                if (value !is Long) {
                    edit.remove(key)
                    continue
                }
                if (now - value >= REMOTE_FAILURE_TTL_MS) {
                    edit.remove(key)
                }
            }
            edit.apply()
        } finally {
            StrictMode.setThreadPolicy(originalPolicy)
        }
    }

    /**
     * Opens the failure-mark file from the application context in mode 0, which is
     * Context.MODE_PRIVATE. Every check, mark and clear goes through this file.
     */
    @JvmStatic
    fun getRemoteFailurePrefs(): SharedPreferences {
        return MusicPlayerApplication.getInstance()
            .getApplicationContext()
            .getSharedPreferences(REMOTE_FAILURE_TTL_PREFS, 0)
    }

    /**
     * Stores the current time under the source-and-key preference key, replacing any older stamp,
     * and then prunes. A null or empty key leaves the file untouched.
     */
    @JvmStatic
    @Synchronized
    fun markRemoteFailure(
        source: Int,
        key: String?,
    ) {
        if (TextUtils.isEmpty(key)) {
            return
        }

        val prefs = getRemoteFailurePrefs()
        prefs
            .edit()
            .putLong(buildFailureKey(source, key!!), System.currentTimeMillis())
            .apply()
        // apply() has already put the new stamp into the in-memory map, so the entry count seen by
        // pruning includes it. Pruning runs on every mark, but it only does work once the file
        // holds more than 400 entries.
        pruneStaleTimestamps(prefs)
    }

    /**
     * Removes marks for source codes 4, 3 and 6 under this key. Marks under any other source,
     * including SCOPE_NO_IMAGE, stay. The nested synchronized calls re-enter the monitor this
     * thread already holds.
     */
    @JvmStatic
    @Synchronized
    fun clearRemoteFailures(key: String?) {
        clearFailure(4, key)
        clearFailure(3, key)
        clearFailure(6, key)
    }

    /**
     * Removes one mark. The key is rebuilt with buildFailureKey so it matches the key
     * markRemoteFailure wrote. A null or empty key does nothing.
     */
    @JvmStatic
    @Synchronized
    fun clearFailure(
        source: Int,
        key: String?,
    ) {
        if (TextUtils.isEmpty(key)) {
            return
        }

        getRemoteFailurePrefs()
            .edit()
            .remove(buildFailureKey(source, key!!))
            .apply()
    }

    /**
     * Clears an [isRecentArtworkFailure] entry.
     */
    @JvmStatic
    @Synchronized
    fun clearArtworkFailure(key: String?) {
        // Empty keys are logged and ignored, matching the no-op in clearFailure.
        if (TextUtils.isEmpty(key)) {
            AppLog.d("RemoteFailureTtl", "NO_ARTWORK_TTL_CLEAR_EMPTY_KEY")
            return
        }
        clearFailure(SCOPE_NO_IMAGE, key)
        // The log shows the hashed preference key so it can be matched against the stored file.
        AppLog.d(
            "RemoteFailureTtl",
            "NO_ARTWORK_TTL_CLEAR_KEY -> key=$key, prefKey=${buildFailureKey(SCOPE_NO_IMAGE, key!!)}"
        )
    }

    // Maps a podcast browse item to a playable Station.
    @JvmStatic
    fun podcastToStation(item: BrowseItem): Station {
        // The station id is the trimmed sourceStationId when that is non-blank. Otherwise it is
        // the text after the last '/' in itemId. With no '/', substringAfterLast returns the whole
        // itemId. For example, itemId "feeds/12/ep/9" with no source id gives "9".
        val stableId = item.itemId
        val stationIdProperty =
            item.sourceStationId
                ?.trim()
                .takeIf { !it.isNullOrBlank() }
                ?: stableId.substringAfterLast('/', stableId)
        // Turns a comma list into trimmed, non-blank parts. For example, "Talk, , News" becomes
        // ["Talk", "News"], so genre2 is "Talk". A null list gives an empty list and genre2 is "".
        val categories =
            item.secondaryGenres
                ?.split(',')
                ?.map { it.trim() }
                ?.filter { it.isNotBlank() }
                .orEmpty()
        // A null URL becomes "", and it is stored that way in uriString.
        val playbackUrl = item.playableUrl?.trim().orEmpty()
        val station =
            Station().apply {
                this.stationIdProperty = stationIdProperty

                name = item.title
                ctqueryString = item.subtitle
                genre = item.primaryGenre
                genre2 = categories.firstOrNull().orEmpty()

                // treat as episode
                brbitrate = "Podcast"
                mt = "podcast_episode"

                logo = item.artworkUrl

                uriString = playbackUrl
                podcastFeedUrl = item.feedUrl
                languageHint = item.language.orEmpty()
                cst = item.rawJson
            }

        // The Uri list is filled only for a non-blank URL. Otherwise the Station keeps its own
        // default list.
        if (playbackUrl.isNotBlank()) {
            station.uriArrayList =
                arrayListOf(Uri.parse(playbackUrl))
        }
        return station
    }

    /**
     * Builds an album search row with id "album:" plus the album key. The same browseLinks object
     * is used for both the row and its action set. The row is flagged when album.toAlbumId() is in
     * requestedSavedAlbumIds. Artwork is resolved with an empty song list.
     */
    @JvmStatic
    fun albumToSearchItem(
        album: Album,
        requestedSavedAlbumIds: Set<Any?>,
    ): Media {
        val browseLinks =
            LocalMusicRowLinks(
                album.artist?.key?.let(::ArtistRef),
                1
            )
        return Media(
            "album:${album.key}",
            ItemType.ALBUM,
            album.toAlbumId(),
            StaticText(album.artistName),
            ArtworkUtils.albumSummary(album),
            null,
            ArtistGroup(album.key),
            browseLinks,
            ArtworkUtils.forEntity(album.artUri, album.artworkKey, AlbumArtworkSource(album, emptyList<Song>())),
            ItemFactory2.createRowActionSet(
                ItemType.ALBUM,
                null,
                false,
                browseLinks,
                false
            ),
            requestedSavedAlbumIds.contains(album.toAlbumId()), 0
        )
    }

    /**
     * Builds a song search row. The artist text falls back to artistFallback when artistName is
     * blank. The duration is formatted by CommonUtils.formatDuration. Membership of
     * song.toSongId() in the set gives the row flag.
     */
    @JvmStatic
    fun songToSearchItem(
        song: Song,
        requestedSavedAlbumIds: Set<Any?>,
    ): Media {
        // Joins the album name and album-artist name with " • ", dropping blank parts. For
        // example, "Blue" and "" give "Blue", and two blanks give null, so the row then has no
        // secondary text.
        val searchSecondary =
            listOf(
                song.album.name,
                song.albumArtist.name
            ).filter { it.isNotBlank() }
                .joinToString(" • ")
                .ifBlank { null }
        val browseLinks = DrawableToBitmapConverter.toLinks(song)
        return Media(
            DataUtils.concatLong(song.id, "song:"),
            ItemType.SONG,
            song.toSongId(),
            StaticText(song.artistName.ifBlank { song.artistFallback }),
            searchSecondary?.let(::StaticText),
            StaticText(CommonUtils.formatDuration(song.duration)),
            null,
            browseLinks,
            BaseAdapterItem.songExtras(song.showMeta.id,
                song.count,
                BaseAdapterItem.songPrimaryText(song),
                BaseAdapterItem.songSecondaryText(song),
                SongLink(song)),
            ItemFactory2.createRowActionSet(
                ItemType.SONG,
                null,
                false,
                browseLinks,
                false
            ),
            requestedSavedAlbumIds.contains(song.toSongId()), 0
        )
    }

    // Non-positive timeouts fail immediately with a TimeoutCancellationException.
    @JvmStatic
    suspend fun <T> runWithTimeout(
        timeout: Duration,
        block: suspend CoroutineScope.() -> T,
    ): T {
        // When the time runs out, withTimeout cancels the block and rethrows
        // TimeoutCancellationException to the caller instead of returning null.
        return withTimeout(timeout, block)
    }

    /**
     * Decodes a base-128 varint: each byte carries 7 value bits, least significant group first,
     * and a set high bit means another byte follows. The value goes to state.intValue and the
     * return is the position after the last byte. A non-negative signed byte has its high bit
     * clear and is therefore the whole value. For example, 0x05 gives 5 and position + 1.
     */
    @JvmStatic
    fun readVarint32(
        buffer: ByteArray,
        position: Int,
        state: ParseRegisters,
    ): Int {
        var position = position
        val b = buffer[position++]
        if (b >= 0) {
            state.intValue = b.toInt()
            return position
        }
        // Passes the already-read first byte, still sign-extended, and the position just past it.
        return readVarint32Slow(b.toInt(), buffer, position, state)
    }

    /**
     * Handles varints of two bytes or more. For example, bytes 0xAC 0x02: the first byte is -84,
     * and -84 and 0x7f is 44. The second byte 2 is non-negative, so the value is 44 or (2 shl 7) =
     * 300 and the position advances by two. The fifth byte's group is shifted by 28 into an Int,
     * so bits beyond 32 are lost.
     */
    @JvmStatic
    fun readVarint32Slow(
        firstByte: Int,
        buffer: ByteArray,
        position: Int,
        state: ParseRegisters,
    ): Int {
        var position = position
        var result = firstByte and 0x7f
        var b: Int = buffer[position++].toInt()
        if (b >= 0) {
            // When a byte is non-negative it is below 128, so it can be shifted in without
            // masking.
            state.intValue = result or (b shl 7)
            return position
        }
        result = result or ((b and 0x7f) shl 7)
        b = buffer[position++].toInt()
        if (b >= 0) {
            state.intValue = result or (b shl 14)
            return position
        }
        result = result or ((b and 0x7f) shl 14)
        b = buffer[position++].toInt()
        if (b >= 0) {
            state.intValue = result or (b shl 21)
            return position
        }
        result = result or ((b and 0x7f) shl 21)
        b = buffer[position++].toInt()
        if (b >= 0) {
            state.intValue = result or (b shl 28)
            return position
        }
        // A negative int32 on the wire uses ten bytes. For -1 the first five bytes already give
        // 0xFFFFFFFF, and the loop below steps over the remaining 0xFF bytes up to the final 0x01.
        result = result or ((b and 0x7f) shl 28)
        // Skip the remaining bytes of an over-long varint.
        while (buffer[position] < 0) {
            position++
        }
        // The value kept is only the low 32 bits that were gathered. The return is one past the
        // byte whose high bit was clear.
        state.intValue = result
        return position + 1
    }

    /**
     * Decodes a varint into state.longValue using Long arithmetic so all 64 bits fit. For example,
     * bytes 0x96 0x01: 0x96 and 0x7f is 22, plus 1 shl 7 is 128, giving 150.
     */
    @JvmStatic
    fun readVarint64(
        buffer: ByteArray,
        position: Int,
        state: ParseRegisters,
    ): Int {
        var position = position
        val currentByte = buffer[position++].toLong()
        if (currentByte >= 0) {
            state.longValue = currentByte
            return position
        }
        // The second byte is folded in before the loop. The loop then handles the third byte
        // onward, each shifted 7 bits further.
        var b = buffer[position++]
        var result = (currentByte and 0x7fL) or ((b.toInt() and 0x7f).toLong() shl 7)
        var shift = 7
        while (b < 0) {
            b = buffer[position++]
            shift += 7
            result = result or ((b.toInt() and 0x7f).toLong() shl shift)
        }
        state.longValue = result
        return position
    }

    /**
     * Reads a fixed32 value, least significant byte first. For example, bytes 01 02 03 04 give
     * 0x04030201. Masking with 0xff stops negative bytes from sign-extending over higher bits. The
     * position comes before the buffer here, unlike the varint readers.
     */
    @JvmStatic
    fun readLittleEndian32(
        position: Int,
        buffer: ByteArray,
    ): Int {
        return (buffer[position].toInt() and 0xff) or
                ((buffer[position + 1].toInt() and 0xff) shl 8) or
                ((buffer[position + 2].toInt() and 0xff) shl 16) or
                ((buffer[position + 3].toInt() and 0xff) shl 24)
    }

    /**
     * The fixed64 counterpart reads eight bytes, least significant first. Every byte is widened to
     * Long and masked before shifting, so shifts of 32 and more keep their bits.
     */
    @JvmStatic
    fun readLittleEndian64(
        position: Int,
        buffer: ByteArray,
    ): Long {
        return (buffer[position].toLong() and 0xffL) or
                ((buffer[position + 1].toLong() and 0xffL) shl 8) or
                ((buffer[position + 2].toLong() and 0xffL) shl 16) or
                ((buffer[position + 3].toLong() and 0xffL) shl 24) or
                ((buffer[position + 4].toLong() and 0xffL) shl 32) or
                ((buffer[position + 5].toLong() and 0xffL) shl 40) or
                ((buffer[position + 6].toLong() and 0xffL) shl 48) or
                ((buffer[position + 7].toLong() and 0xffL) shl 56)
    }

    /**
     * Reads a length-prefixed UTF-8 string into state.objectValue and returns the position after
     * its bytes. The local named size holds the position just past the length varint. A length of
     * 0 yields "". Invalid UTF-8 and a negative length call ProtoParseErrors.raise and return 0.
     */
    @JvmStatic
    fun readString(
        buffer: ByteArray,
        position: Int,
        state: ParseRegisters,
    ): Int {
        val size = readVarint32(buffer, position, state)
        val length: Int = state.intValue
        if (length < 0) {
            ProtoParseErrors.raise(MSG_NEGATIVE_SIZE)
            return 0
        }
        if (length == 0) {
            state.objectValue = ""
            return size
        }
        val oldLimit = buffer.size

        // Verify that the length doesn't extend past the end of the buffer.
        if (((oldLimit - size - length) or (size or length)) < 0) {
            throw ArrayIndexOutOfBoundsException(
                String.format("buffer length=%d, index=%d, size=%d", oldLimit, size, length)
            )
        }
        val endPosition = size + length

        // UTF-16 output never has more chars than the input has UTF-8 bytes. 1, 2 and 3 bytes each
        // give one char, and 4 bytes give two. So length chars always suffice, and i counts how
        // many are used.
        val chars = CharArray(length)
        var i: Int
        var j: Int

        // Fast path for leading ASCII bytes.
        var arrayPos = size
        var charPos = 0
        // Copies plain ASCII one-for-one. It stops at the first byte with its high bit set, and
        // the general loop below continues from there.
        while (arrayPos < endPosition) {
            val b = buffer[arrayPos]
            if (b.toInt() < 0) {
                break
            }
            arrayPos++
            chars[charPos] = b.toInt().toChar()
            charPos++
        }
        var c: Int
        i = charPos
        j = arrayPos
        while (j < endPosition) {
            val c0 = buffer[j++]
            if (c0 >= 0) {
                chars[i++] = c0.toInt().toChar()
            } else if (c0 < -32) {
                if (j < endPosition) {
                    // c is the char index after this one, computed before j advances.
                    c = i + 1

                    if (c0 < -62 ||
                        isNotTrailingByte(buffer[j])
                    ) {
                        ProtoParseErrors.raise(MSG_INVALID_UTF8)
                        return 0
                    }
                    val c1 = buffer[j++]

                    // 2 bytes
                    chars[i] = ((c0.toInt() and 0x1F shl 6) or (c1.toInt() and 0x3F)).toChar()
                    i = c
                    continue
                }
                // incomplete 2 byte sequence
                ProtoParseErrors.raise(MSG_INVALID_UTF8)
                return 0
            } else if (c0 < -16) {
                // A three-byte sequence needs two more bytes before endPosition, hence the test
                // against endPosition - 1.
                if (j < endPosition - 1) {
                    val c1 = buffer[j++]
                    val c2 = buffer[j++]
                    // Per UTF-8 rules, lead -32 (0xE0) needs a second byte of at least 0xA0 (-96),
                    // otherwise the encoding is overlong. Lead -19 (0xED) needs a second byte
                    // below 0xA0, otherwise it would encode a UTF-16 surrogate.
                    if (isNotTrailingByte(c1) ||
                        (c0.toInt() == -32 && c1 < -96) ||
                        (c0.toInt() == -19 && c1 >= -96) ||
                        isNotTrailingByte(c2)
                    ) {
                        ProtoParseErrors.raise(MSG_INVALID_UTF8)
                        return 0
                    }

                    // 3 bytes
                    chars[
                        i++,
                    ] =
                        (
                                (c0.toInt() and 0xF shl 12) or
                                        (c1.toInt() and 0x3F shl 6) or
                                        (c2.toInt() and 0x3F)
                                ).toChar()
                } else {
                    // incomplete 3 byte sequence
                    ProtoParseErrors.raise(MSG_INVALID_UTF8)
                    return 0
                }
            } else {
                // A four-byte sequence needs three more bytes, so j must be below endPosition - 2.
                if (j < endPosition - 2) {
                    val c1 = buffer[j++]
                    val c2 = buffer[j++]
                    val c3 = buffer[j++]
                    // The middle term keeps only code points from U+10000 to U+10FFFF. It rejects
                    // lead bytes from 0xF5 up, F0 with an overlong second byte, and F4 past the
                    // top plane.
                    if (isNotTrailingByte(c1) ||
                        (c0.toInt() shl 28) + (c1 + 0x70) shr 30 != 0 ||
                        isNotTrailingByte(c2) ||
                        isNotTrailingByte(c3)
                    ) {
                        ProtoParseErrors.raise(MSG_INVALID_UTF8)
                        return 0
                    }

                    // 4 bytes, stored as a surrogate pair
                    val codePoint =
                        (c0.toInt() and 0x7 shl 18) or
                                (c1.toInt() and 0x3F shl 12) or
                                (c2.toInt() and 0x3F shl 6) or
                                (c3.toInt() and 0x3F)
                    // 55232 is 0xD800 minus 0x10000 shr 10, so the subtraction of 0x10000 is
                    // folded in. For example, F0 9F 98 80 is U+1F600: high = 0x7D + 0xD7C0 =
                    // 0xD83D, and low = 0x200 + 0xDC00 = 0xDE00.
                    chars[i] = ((codePoint ushr 10) + 55232).toChar()
                    chars[i + 1] = ((codePoint and 0x3ff) + 56320).toChar()
                    i += 2
                } else {
                    // incomplete 4 byte sequence
                    ProtoParseErrors.raise(MSG_INVALID_UTF8)
                    return 0
                }
            }
        }
        // Only the first i chars are used. i is below length whenever multi-byte sequences were
        // present.
        state.objectValue = String(chars, 0, i)
        return endPosition
    }

    /**
     * Reads a length-prefixed byte field. A zero length stores zzlh.zzb. Otherwise buffer, pos and
     * length go to zzlh.zzh and the result is stored in objectValue. The length is checked against
     * the end of the array, not a limit. The return is the position after the bytes.
     */
    @JvmStatic
    fun readBytes(
        buffer: ByteArray,
        position: Int,
        state: ParseRegisters,
    ): Int {
        val pos = readVarint32(buffer, position, state)
        val length = state.intValue
        if (length < 0) {
            ProtoParseErrors.raise(MSG_NEGATIVE_SIZE)
            return 0
        }
        if (length > buffer.size - pos) {
            ProtoParseErrors.raise(MSG_TRUNCATED)
            return 0
        }
        if (length == 0) {
            state.objectValue = zzlh.zzb
        } else {
            state.objectValue =
                zzlh.zzh(buffer, pos, length)
        }
        return pos + length
    }

    /**
     * Creates a new message from the schema and fills it through parseNestedMessage, starting at
     * the length prefix at index. It then calls makeImmutable and leaves the message in
     * objectValue. The return is the position after the embedded message.
     */
    @JvmStatic
    fun readMessage(
        schema: MessageSchema,
        buffer: ByteArray,
        index: Int,
        limit: Int,
        state: ParseRegisters,
    ): Int {
        val message = schema.newInstance()
        val endPosition = parseNestedMessage(message, schema, buffer, index, limit, state)
        schema.makeImmutable(message)
        state.objectValue = message
        return endPosition
    }

    /**
     * Reads an embedded message's length varint. A single byte is taken inline, and longer varints
     * go through readVarint32Slow. The method then checks the length against limit and raises the
     * nesting depth. schema.mergeFrom fills message over exactly the following length bytes.
     */
    @JvmStatic
    fun parseNestedMessage(
        message: Any?,
        schema: MessageSchema,
        buffer: ByteArray,
        position: Int,
        limit: Int,
        state: ParseRegisters,
    ): Int {
        var place = position
        var length: Int
        length = buffer[place++].toInt()
        if (length >= 0) {
            // Fast path: the length is only one byte.
        } else {
            place = readVarint32Slow(length, buffer, place, state)
            length = state.intValue
        }
        // Comparing length with limit - place keeps place + length from overflowing. A negative or
        // over-long length raises the truncation error.
        if (length < 0 || length > limit - place) {
            ProtoParseErrors.raise(MSG_TRUNCATED)
            return 0
        }
        // depth is incremented before the test, so reaching 100 fails. With depth 99 on entry the
        // increment gives 100 and parsing stops, which allows at most 99 nested levels.
        if (++state.depth >= RECURSION_LIMIT) {
            ProtoParseErrors.raise(MSG_RECURSION_LIMIT)
            return 0
        }
        val endPosition = place + length
        schema.mergeFrom(message, buffer, place, endPosition, state)
        // depth is restored only after mergeFrom returns. The return is the computed end, not
        // whatever position mergeFrom reached.
        state.depth--
        state.objectValue = message
        return endPosition
    }

    /**
     * Applies the same depth guard as parseNestedMessage. The actual group parse is delegated to s
     * on the cast schema, which receives wrapperFieldNumber, and s's return value is passed back
     * unchanged.
     */
    @JvmStatic
    fun parseGroup(
        message: Any?,
        schema: MessageSchema,
        buffer: ByteArray,
        position: Int,
        limit: Int,
        wrapperFieldNumber: Int,
        state: ParseRegisters,
    ): Int {
        val groupSchema = schema as com.google.android.gms.internal.measurement.c
        if (++state.depth >= RECURSION_LIMIT) {
            ProtoParseErrors.raise(MSG_RECURSION_LIMIT)
            return 0
        }
        var newLimit: Int =
            groupSchema.s(message, buffer, position, limit, wrapperFieldNumber, state)
        state.depth--
        state.objectValue = message
        return newLimit
    }

    /**
     * Reads a non-packed repeated varint field whose first tag the caller has already consumed.
     * After each value it peeks at the next tag and keeps reading while that tag equals tag. For
     * example, with tag 8 and bytes 05 08 07 10 01 it reads 5 and then 7. It stops before tag 0x10
     * and returns that tag's position so the caller reads it next.
     */
    @JvmStatic
    fun readRepeatedInt32(
        tag: Int,
        buffer: ByteArray,
        pos: Int,
        limit: Int,
        target: zzmo,
        state: ParseRegisters,
    ): Int {
        var position = pos
        val list = target as IntArrayList
        var nextPosition: Int
        position = readVarint32(buffer, position, state)
        list.zzh(state.intValue)
        while (position < limit) {
            nextPosition = readVarint32(buffer, position, state)
            if (tag != state.intValue) {
                break
            }

            position = readVarint32(buffer, nextPosition, state)
            list.zzh(state.intValue)
        }
        return position
    }

    /**
     * Reads a packed varint field: a byte-length prefix followed by varints until the end. For
     * example, length 3 with bytes 01 96 01 gives 1 and 150 and ends exactly at endPosition. If a
     * varint runs past the end, position overshoots and the truncation error is raised.
     */
    @JvmStatic
    fun readPackedInt32(
        buffer: ByteArray,
        position: Int,
        target: zzmo,
        state: ParseRegisters,
    ): Int {
        var position = position
        val list = target as IntArrayList
        position = readVarint32(buffer, position, state)
        val endPosition = position + state.intValue
        while (position < endPosition) {
            position = readVarint32(buffer, position, state)
            list.zzh(state.intValue)
        }
        if (position != endPosition) {
            ProtoParseErrors.raise(MSG_TRUNCATED)
            return 0
        }
        return position
    }

    /**
     * Reads a repeated embedded-message field using the same peek-tag scheme as readRepeatedInt32.
     * It returns nextPosition rather than position, so a tag that does not match is left
     * unconsumed for the caller.
     */
    @JvmStatic
    fun readRepeatedMessage(
        schema: MessageSchema,
        prefixTag: Int,
        data: ByteArray,
        position: Int,
        limit: Int,
        target: zzmo,
        state: ParseRegisters,
    ): Int {
        var nextPosition: Int
        var position = position
        nextPosition = readMessage(schema, data, position, limit, state)
        target.add(state.objectValue)
        while (nextPosition < limit) {
            position = readVarint32(data, nextPosition, state)
            if (prefixTag != state.intValue) {
                break
            }
            nextPosition = readMessage(schema, data, position, limit, state)
            target.add(state.objectValue)
        }
        return nextPosition
    }

    /**
     * Stores one field by wire type, given by the low three bits of tag, passing the tag and the
     * decoded value to target.b. Types 0, 1, 2, 3 and 5 are handled. End-group (4), 6 and 7 count
     * as invalid tags.
     */
    @JvmStatic
    fun parseFieldInto(
        tag: Int,
        buffer: ByteArray,
        position: Int,
        limit: Int,
        target: zzoj,
        state: ParseRegisters,
    ): Int {
        var position = position
        // The field number is tag shr 3, and field number 0 is never valid on the wire.
        if (tag ushr 3 == 0) {
            ProtoParseErrors.raise(MSG_INVALID_TAG)
            return 0
        }
        var nextPosition: Int
        when (tag and 7) {
            0 -> {
                nextPosition = readVarint64(buffer, position, state)
                target.b(tag, state.longValue)
                return nextPosition
            }

            1 -> {
                // fixed64 consumes exactly eight bytes, so the next position is position + 8.
                target.b(tag, readLittleEndian64(position, buffer))
                return position + 8
            }

            2 -> {
                position = readVarint32(buffer, position, state)
                val length = state.intValue
                if (length < 0) {
                    ProtoParseErrors.raise(MSG_NEGATIVE_SIZE)
                    return 0
                }
                // The length is checked against the end of the array, the same way readBytes
                // checks it.
                if (length > buffer.size - position) {
                    ProtoParseErrors.raise(MSG_TRUNCATED)
                    return 0
                }
                if (length == 0) {
                    target.b(tag, zzlh.zzb)
                } else {
                    target.b(tag, zzlh.zzh(buffer, position, length))
                }
                return position + length
            }

            3 -> {
                // The matching end-group tag keeps the field number and switches the wire type to
                // 4. For example, start tag 11 (field 1, type 3) expects end tag 12. The local
                // named nextPosition holds this tag.
                nextPosition = tag and 7.inv() or 4
                val unknownFields: zzoj = zzoj.a()
                if (++state.depth < RECURSION_LIMIT) {
                    var startTag = 0
                    while (position < limit) {
                        position = readVarint32(buffer, position, state)
                        startTag = state.intValue
                        if (startTag == nextPosition) {
                            break
                        }
                        // Each field inside the group is parsed recursively into the fresh
                        // unknownFields holder, which is then stored as one value under the start
                        // tag.
                        position = parseFieldInto(startTag, buffer, position, limit, unknownFields, state)
                    }
                    state.depth--
                    if (position > limit || startTag != nextPosition) {
                        ProtoParseErrors.raise(MSG_PARSE_FAILURE)
                        return 0
                    }
                    target.b(tag, unknownFields)
                    return position
                } else {
                    ProtoParseErrors.raise(MSG_RECURSION_LIMIT)
                    return 0
                }
            }

            5 -> {
                target.b(tag, readLittleEndian32(position, buffer))
                return position + 4
            }

            else -> {
                ProtoParseErrors.raise(MSG_INVALID_TAG)
                return 0
            }
        }
    }

    /**
     * Advances past one field without keeping it, using the same wire-type rules and error returns
     * as parseFieldInto. It returns the position after the field.
     */
    @JvmStatic
    fun skipField(
        tag: Int,
        buffer: ByteArray,
        position: Int,
        limit: Int,
        state: ParseRegisters,
    ): Int {
        var position = position
        if (tag ushr 3 == 0) {
            ProtoParseErrors.raise(MSG_INVALID_TAG)
            return 0
        }
        when (tag and 7) {
            0 -> return readVarint64(buffer, position, state)
            1 -> return position + 8

            // readVarint32 returns the position after the length and stores the length in
            // intValue. For example, a one-byte length 4 at position 10 gives 11 + 4 = 15.
            2 -> return readVarint32(buffer, position, state) + state.intValue

            3 -> {
                // The end tag is computed as in parseFieldInto. Nested groups inside are skipped
                // recursively until it appears.
                val endGroup = tag and 7.inv() or 4
                var startTag = 0
                while (position < limit) {
                    position = readVarint32(buffer, position, state)
                    startTag = state.intValue
                    if (startTag == endGroup) {
                        break
                    }

                    // Skip nested fields until the matching end-group tag.
                    position = skipField(startTag, buffer, position, limit, state)
                }
                if (position > limit || startTag != endGroup) {
                    ProtoParseErrors.raise(MSG_PARSE_FAILURE)
                    return 0
                }
                return position
            }

            5 -> return position + 4
            else -> {
                ProtoParseErrors.raise(MSG_INVALID_TAG)
                return 0
            }
        }
    }

    /**
     * Adds a close button to the snackbar's top-end corner; clicking it passes action and snackbar
     * to DispatchingClickListener. The tag lets a repeat call find and replace the old button
     * instead of stacking another one. Sizes are 48 dp and 4 dp in pixels. For example, density
     * 2.75 gives 132 px and 11 px.
     */
    @JvmStatic
    fun showAutoBackupSnackbar(
        context: Context,
        snackbar: Snackbar,
        textColor: Int,
        action: Runnable,
    ) {
        // If the snackbar view is not a ViewGroup, no button can be added and nothing changes.
        val snackbarView = snackbar.view as? ViewGroup ?: return
        val existingClose =
            snackbarView.findViewWithTag<View>(TAG_SNACKBAR_BACKUP_CLOSE)
        if (existingClose != null) {
            snackbarView.removeView(existingClose)
        }
        val density = context.resources.displayMetrics.density
        val buttonSizePx = Math.round(48f * density)
        val marginPx = Math.round(4f * density)
        val closeButton = ImageButton(context)
        closeButton.tag = TAG_SNACKBAR_BACKUP_CLOSE
        closeButton.setImageResource(R.drawable.ic_snackbar_close_24)
        closeButton.setColorFilter(textColor)
        closeButton.setBackgroundColor(Color.TRANSPARENT)
        closeButton.contentDescription =
            context.getString(R.string.backup_auto_prompt_dismiss)

        closeButton.setOnClickListener(DispatchingClickListener(action, snackbar, 3))
        val params =
            FrameLayout.LayoutParams(
                buttonSizePx,
                buttonSizePx,
                Gravity.TOP or Gravity.END
            )
        params.topMargin = marginPx
        // An end margin and Gravity.END follow layout direction, so in right-to-left layouts the
        // button mirrors to the left.
        params.setMarginEnd(marginPx)
        snackbarView.addView(closeButton, params)

        // Keep the snackbar text from being laid under the top-end button.
        val textView =
            snackbarView.findViewById<TextView>(R.id.snackbar_text)
        // Padding is added only when no earlier button existed. Without this check, each repeat
        // call would widen the right padding by another button width.
        if (textView != null && existingClose == null) {
            textView.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight + buttonSizePx,
                textView.paddingBottom
            )
        }
    }

    // Throws an IllegalArgumentException of message, value and a closing quote.
    private fun throwQuotedIllegalArgument(value: Any?, message: String) {
        throw IllegalArgumentException("$message$value\"")
    }

    /**
     * Splits a content type using MediaType's patterns. The type is lowercased with Locale.US so
     * that case mapping does not depend on the device locale. If the leading type/subtype does not
     * match, throwQuotedIllegalArgument throws an IllegalArgumentException.
     */
    @JvmStatic
    fun parseContentType(contentType: String): MediaType? {
        val typeSubtypeMatcher = MediaType.TYPE_PATTERN.matcher(contentType)

        if (!typeSubtypeMatcher.lookingAt()) {
            throwQuotedIllegalArgument(contentType, "No subtype found for: \"")
            return null
        }
        val type = typeSubtypeMatcher.group(1).lowercase(Locale.US)
        typeSubtypeMatcher.group(2).lowercase(Locale.US)

        val parameters = mutableListOf<String?>()
        val parameterMatcher = MediaType.PARAMETER_PATTERN.matcher(contentType)
        // Parameter scanning starts right after the type/subtype match. Each match is anchored
        // with region and lookingAt, so any text the pattern cannot match throws, and the message
        // includes the rest of the string.
        var s = typeSubtypeMatcher.end()
        while (s < contentType.length) {
            parameterMatcher.region(s, contentType.length)
            if (!parameterMatcher.lookingAt()) {
                throw IllegalArgumentException(
                    "Parameter is not formatted correctly: \"" +
                            contentType.substring(s) +
                            "\" for: \"" +
                            contentType +
                            '\"'
                )
            }
            val name: String? = parameterMatcher.group(1)
            // A match without a name group only advances the cursor and adds nothing.
            if (name == null) {
                s = parameterMatcher.end()
                continue
            }
            // If group 2 is absent, group 3 supplies the value. A group-2 value wrapped in single
            // quotes is unwrapped only when longer than two chars: "'utf-8'" becomes "utf-8",
            // while "''" stays as it is.
            var charset: String? = parameterMatcher.group(2)
            if (charset == null) {
                charset = parameterMatcher.group(3)
            } else if (charset.startsWith("'") && charset.endsWith("'") && charset.length > 2) {
                // Strip surrounding single-quotes.
                charset = charset.substring(1, charset.length - 1)
            }
            // Parameters are stored as a flat array of name, value pairs in the order they appear.
            parameters.add(name)
            parameters.add(charset)
            s = parameterMatcher.end()
        }

        return MediaType(
            contentType,
            parameters.toTypedArray(),
            type
        )
    }

    // Rebuilds the search state from the current search, UI and transient UI state.
    @JvmStatic
    fun copyWithDerivedItem(
        state: Browse3RadioBrowseState,
    ): Browse3RadioBrowseState =
        Browse3RadioBrowseState.`copy$default`(state, null, null, null,
                BrowseSearchState(
                    query = state.search.query,
                    tab = state.search.tab,
                    flag = state.search.flag,
                    displayMode = state.uiState.displayMode,
                    sortMode = state.uiState.sortMode,
                    activeSearchQuery = state.transientUiState.activeSearchQuery,
                    pendingRemoteSearchQuery = state.transientUiState.pendingRemoteSearchQuery,
                    pendingRemoteSearchScope = state.transientUiState.pendingRemoteSearchScope,
                    remoteSearchInFlight = state.transientUiState.remoteSearchInFlight,
                    remoteSearchRefreshObserved = state.transientUiState.remoteSearchRefreshObserved,
                ), 7,
        )

    /**
     * Filters the albums by title or artist name and the songs by title, artist or album name,
     * using a case-insensitive substring match on the trimmed query. A blank query keeps both
     * lists whole. Rows are requestedSource first, then an albums header with album rows, then a
     * songs header with song rows. Sections with no rows get no header.
     */
    @JvmStatic
    fun filterSearchResults(
        requestedSource: DetailHeroState,
        requestedSavedAlbumIds: List<Album>,
        requestedQueueFingerprint: List<Song>,
        queryValue: String,
        query: Set<Any?>,
    ): List<Any> {
        val trimmedQuery = queryValue.trim()
        val filteredAlbums =
            if (trimmedQuery.isEmpty()) {
                requestedSavedAlbumIds
            } else {
                requestedSavedAlbumIds.filter { album -> matchesFilter(album, trimmedQuery) }
            }
        val filteredSongs =
            if (trimmedQuery.isEmpty()) {
                requestedQueueFingerprint
            } else {
                requestedQueueFingerprint.filter { song -> matchesTrack(song, trimmedQuery) }
            }

        // When nothing matches, the result is empty, so requestedSource is not shown either.
        if (filteredAlbums.isEmpty() && filteredSongs.isEmpty()) {
            return emptyList()
        }

        // For example, query " blue " with two matching albums and no songs gives
        // [requestedSource, albums header, album row, album row].
        val items = mutableListOf<Any>()
        items += requestedSource
        if (filteredAlbums.isNotEmpty()) {
            items +=
                HeaderItem("header:albums", TextRef(R.string.albums_title))
            filteredAlbums.forEach { album ->
                items += albumToSearchItem(album, query)
            }
        }
        if (filteredSongs.isNotEmpty()) {
            items +=
                HeaderItem("header:songs", TextRef(R.string.songs))
            filteredSongs.forEach { song ->
                items += songToSearchItem(song, query)
            }
        }

        return items
    }

    /**
     * An album with no artist is compared on "" for the artist part. Since the query is non-empty
     * here, only the title can match.
     */
    private fun matchesFilter(
        item: Album,
        query: String,
    ): Boolean =
        item.title.contains(query, ignoreCase = true) ||
                item.artist?.name.orEmpty().contains(query, ignoreCase = true)

    private fun matchesTrack(
        item: Song,
        query: String,
    ): Boolean =
        item.title.contains(query, ignoreCase = true) ||
                item.artist.name.contains(query, ignoreCase = true) ||
                item.album.name.contains(query, ignoreCase = true)

    // Walks the ContextWrapper chain to find the hosting Activity.
    @JvmStatic
    fun unwrapActivity(context: Context): Activity? {
        var currentContext = context
        // An Activity is itself a ContextWrapper, so it is tested before unwrapping. The walk
        // gives null when it reaches a base context that is not a wrapper without passing an
        // Activity.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }

    /**
     * Handles a queue step in a fixed order. A cancelled request returns at once. Otherwise the
     * method logs, records the click event, runs onClicked and passes sourceKey to trackCallback.
     * Only then does it decide between onAlreadyPlaying, onRejected and playing fromIndex + step.
     * Because of this order, a click on an already-ready queue is still counted before it returns.
     */
    @JvmStatic
    fun playQueueItem(
        eventSource: String, contextLabel: String, queueLabel: String, sourceKey: String,
        debugMessage: String?, step: Int, isCancelled: BooleanProvider,
        isQueueReady: BooleanProvider, onAlreadyPlaying: Runnable, isAvailable: BooleanProvider,
        station: Station?, tu: CachedStrings, sourceType: String, radioParams: PlaybackNavigationState,
        queue: List<Any?>, fromIndex: Int, isAutoSkip: Boolean, onClicked: Runnable,
        trackCallback: StringCallback, onRejected: Runnable, skipPolicy: StringForwarder,
        onSkipApplied: Runnable, seekPolicy: StringForwarder
    ) {
        if (isCancelled.get()) {
            return
        }
        // The station's name and id are used when present. If station is null or its field is
        // null, tu.title and tu.name are used.
        val name: String? = station?.name ?: tu.title
        val str: String? = station?.stationIdProperty ?: tu.name
        AppLog.d(
            "RADIO_CONTEXT", "$contextLabel -> fromIndex=$fromIndex stationId=$str name=$name"
        )

        // Track analytics with station-aware parameters
        val radioSourceType = radioParams.sourceType
        val totalStationsAvailable = queue.size
        val params = Bundle()
        params.putString("source_type", radioSourceType)
        params.putString("station_id", str)
        params.putInt("from_index", fromIndex)
        params.putInt("queue_size", totalStationsAvailable)
        val safeEventSource: String? =
            EventBuilder.truncateCst(eventSource)
        // "podcast" and "audiobook" sources share the podcast_ prefix. Every other sourceType,
        // including null-like values, gets radio_.
        val eventPrefix: String =
            if (((sourceType == "podcast") || (sourceType == "audiobook"))
            ) "podcast_"
            else "radio_"
        AnalyticsLogger.log(
            params, MessageFormatter.buildEventName(
                eventPrefix, safeEventSource, "_clicked"
            )
        )

        onClicked.run()

        trackCallback.accept(sourceKey)
        AppLog.d(
            "RADIO_CONTEXT", "$queueLabel -> fromIndex=$fromIndex, " +
                    "queueSize=${queue.size}, source=${radioParams.sourceType}"
        )
        AppLog.d(
            "RADIO_DEBUG", "$contextLabel -> currentIndex=$fromIndex, " +
                    "queueSize=${queue.size}"
        )
        if (isQueueReady.get()) {
            onAlreadyPlaying.run()
            return
        }
        if (!isAvailable.get()) {
            if (!debugMessage.isNullOrEmpty()) {
                AppLog.d("RADIO_DEBUG", debugMessage)
            }
            onRejected.run()
            return
        }
        // Before moving, the session in skipPolicy.owner.queueIndex is marked active with this
        // step, and failureCount and retried are reset.
        when (skipPolicy.kind) {
            1 -> {
                val pausedSession = skipPolicy.owner.queueIndex
                pausedSession.active = true
                pausedSession.step = step
                pausedSession.failureCount = 0
                pausedSession.retried = false
            }
            else -> {
                val activeSession = skipPolicy.owner.queueIndex
                activeSession.active = true
                activeSession.step = step
                activeSession.failureCount = 0
                activeSession.retried = false
            }
        }
        onSkipApplied.run()
        // Without auto-skip the target is simply fromIndex + step. For example, fromIndex 4 and
        // step -1 play index 3, while fromIndex 0 and step -1 give -1 and go to onRejected.
        var targetIndex = fromIndex + step
        if (isAutoSkip) {
            targetIndex = RadioStationUtils.indexOfNonMatchingStation(
                radioSourceType, queue, targetIndex, step
            )
            // A negative result from indexOfNonMatchingStation is logged with the direction taken
            // from the sign of step. It is then rejected by the check below.
            if (targetIndex < 0) {
                val blockedLabel = if ((step > 0)
                ) "ANDROID_AUTO_SKIP_NEXT_BLOCKED_UNSUPPORTED_ONLY"
                else "ANDROID_AUTO_SKIP_PREVIOUS_BLOCKED_UNSUPPORTED_ONLY"
                AppLog.d(
                    "RADIO_CONTEXT", "$blockedLabel fromIndex=$fromIndex"
                )
            }
        }
        // Only negative targets are rejected here. Any other index goes straight to playIndex.
        if (targetIndex < 0) {
            onRejected.run()
            return
        }
        when (seekPolicy.kind) {
            2 -> seekPolicy.owner.playIndex(targetIndex)
            else -> seekPolicy.owner.playIndex(targetIndex)
        }
    }

    /**
     * Builds a playback analytics bundle. The ids and source type are stored as given, and names
     * and navigation values pass through EventBuilder.truncateCst. duration_sec and
     * duration_bucket are added only for a positive duration, and stop_reason only when it is
     * non-empty.
     */
    @JvmStatic
    fun buildPlaybackAnalyticsBundle(
        durationMs: Long, stopReason: String?, sourceType: String?,
        episodeId: String?, episodeName: String?, showId: String?, showName: String?,
        navigationTargetType: String?, navigationTargetKey: String?,
        navigationFilterId: String?
    ): Bundle {
        val params = Bundle()
        params.putString("source_type", sourceType)
        params.putString("episode_id", episodeId)
        params.putString("episode_name", episodeName)
        params.putString("show_id", showId)
        params.putString("show_name", EventBuilder.truncateCst(showName))
        params.putString(
            "navigation_target_type",
            EventBuilder.truncateCst(navigationTargetType)
        )
        params.putString(
            "navigation_target_key",
            EventBuilder.truncateCst(navigationTargetKey)
        )
        params.putString(
            "navigation_filter_id",
            EventBuilder.truncateCst(navigationFilterId)
        )
        // Seconds are truncated. For example, 125,000 ms gives duration_sec 125, and because it is
        // not below 120,000 but is below 180,000, the bucket is "2_3m".
        if (durationMs > 0) {
            params.putLong(
                "duration_sec", if ((durationMs / 1000) >= 0) (durationMs / 1000) else 0
            )
            val durationBucket: String = if ((durationMs < 60_000L)
            ) "0_1m"
            else if ((durationMs < 120_000L)
            ) "1_2m"
            else if ((durationMs < 180_000L)
            ) "2_3m"
            else if ((durationMs < 240_000L)
            ) "3_4m"
            else if ((durationMs < 300_000L)
            ) "4_5m"
            else if ((durationMs < 600_000L)
            ) "5_10m"
            else if ((durationMs < 900_000L)
            ) "10_15m"
            else if ((durationMs < 1_800_000L)
            ) "15_30m"
            else if ((durationMs < 3_600_000L)
            ) "30_60m"
            else "60m_plus"
            params.putString("duration_bucket", durationBucket)
        }
        if (!TextUtils.isEmpty(stopReason)) {
            params.putString(
                "stop_reason",
                EventBuilder.truncateCst(stopReason)
            )
        }
        return params
    }

    /**
     * Forms "fail_" + source + "_" + the key's String.hashCode. For example, source 4 and "abc"
     * give "fail_4_96354". A negative hash keeps its minus sign. Distinct keys with equal hash
     * codes share one mark.
     */
    @JvmStatic
    fun buildFailureKey(
        source: Int,
        key: String,
    ): String = "fail_" + source + "_" + key.hashCode()

    /**
     * Cleans a title in order: trim, remove a leading "now playing" with an optional colon, then
     * remove bracketed or parenthesized tags that start with a listed word. It then cuts
     * everything from the last pipe and collapses whitespace. For example, "Now Playing: Song
     * (Official Video) | FM 99" becomes "Song". "(feat. X)" is kept because it starts with no
     * listed word.
     */
    @JvmStatic
    fun stripTrackDecorations(title: String?): String {
        return title.orEmpty().trim().replace("(?i)^now playing\\s*:?\\s*".toRegex(), "").replace(
            "(?i)\\s*\\((official|audio|video|lyrics?|hd|hq|live|visualizer|remix)[^)]*\\)".toRegex(),
            ""
        ).replace(
            "(?i)\\s*\\[(official|audio|video|lyrics?|hd|hq|live|visualizer|remix)[^]]*\\]".toRegex(),
            ""
        ).replace("\\s*\\|\\s*[^|]+$".toRegex(), "").replace("\\s+".toRegex(), " ").trim()
    }

    /**
     * A name is generic when it cleans down to an empty string, contains one of the listed words,
     * or equals one of the three country names exactly. For example, "Classic Radio 101" is
     * generic and "India Hits" is not. The pipe cut in stripTrackDecorations runs before this
     * test.
     */
    @JvmStatic
    fun isGenericStationName(name: String): Boolean {
        val normalized =
            stripTrackDecorations(name).lowercase(Locale.US)
        if (normalized.isEmpty()) {
            return true
        }
        return normalized.contains("radio") ||
                normalized.contains("station") ||
                normalized.contains("english") ||
                normalized.contains("hindi") ||
                normalized.contains("listen live") ||
                normalized == "india" ||
                normalized == "united states" ||
                normalized == "united kingdom"
    }

    // Whether the text looks like real track metadata rather than a placeholder or a station label.
    @JvmStatic
    fun isMeaningfulTitle(text: String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }

        // normalizeTitle keeps the text after the first pipe, whereas stripTrackDecorations drops
        // the text after the last pipe. For example, "Station FM | Song Title" is judged on "Song
        // Title", which is meaningful. If nothing follows the pipe, the whole trimmed text is
        // judged instead.
        val normalizedTitle = normalizeTitle(text)
        val candidate =
            if (normalizedTitle.length > 0) {
                normalizedTitle
            } else {
                text.trim()
            }
        if (candidate.isEmpty()) {
            return false
        }
        val normalized = candidate.lowercase(Locale.US)
        // This rejects exact placeholders such as "loading..." and "opening..." and exact country
        // names. It also rejects any text that contains one of the listed words, so "Radio Ga Ga"
        // counts as not meaningful.
        return !((normalized == "loading...") ||
                (normalized == "opening...") ||
                normalized.contains("english") ||
                normalized.contains("hindi") ||
                normalized.contains("punjabi") ||
                normalized.contains("station") ||
                normalized.contains("radio") ||
                normalized.contains("listen live") ||
                normalized.contains("session") ||
                (normalized == "india") ||
                (normalized == "greece") ||
                (normalized == "united kingdom") ||
                normalized == "united states")
    }

    /**
     * Returns null for a flow that completes without emitting. An emitted null is
     * indistinguishable from that case.
     */
    @JvmStatic
    suspend fun <T> collectFirstOrNull(source: Flow<T>): T? = source.firstOrNull()

    @JvmField
    val INTERPOLATOR_NAMES: Array<String?> =
        arrayOf(
            "standard",
            "accelerate",
            "decelerate",
            "linear"
        )
    /**
     * Each array holds three ASCII digit bytes followed by a 0 byte. For example, '0', '1', '5'
     * are the bytes 48, 49, 53, 0. They are mutable arrays exposed as fields, and
     * SECONDARY_VERSION_001 is a separate array from VERSION_001 even though its bytes are equal.
     */
    @JvmField
    val VERSION_015: ByteArray = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '5'.code.toByte(), 0)
    @JvmField
    val VERSION_010: ByteArray = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '0'.code.toByte(), 0)
    @JvmField
    val VERSION_009: ByteArray = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '9'.code.toByte(), 0)
    @JvmField
    val VERSION_005: ByteArray = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '5'.code.toByte(), 0)
    @JvmField
    val VERSION_001: ByteArray = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), 0)
    @JvmField
    val SECONDARY_VERSION_001: ByteArray = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), 0)
    @JvmField
    val SECONDARY_VERSION_002: ByteArray = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '2'.code.toByte(), 0)

    /**
     * trim with it <= ' ' removes control characters as well as spaces. For example, "FM | Song"
     * gives "Song", and null or empty gives "".
     */
    private fun normalizeTitle(value: String?): String {
        if (value.isNullOrEmpty()) {
            return ""
        }
        val separatorIndex = value.indexOf('|')
        return if (separatorIndex >= 0) value.substring(separatorIndex + 1)
            .trim { it <= ' ' } else value.trim { it <= ' ' }
    }

    // Throws NoSuchElementException when the flow completes without emitting.
    @JvmStatic
    suspend fun <T> collectFirst(source: Flow<T>): T = source.first()

    /**
     * Returns the first element that satisfies predicate, cancelling collection after that match.
     * It returns null if the flow completes with no match.
     */
    @JvmStatic
    suspend fun <T> collectFirstOrNullMatching(
        source: Flow<T>,
        predicate: suspend (T) -> Boolean,
    ): T? =
        source.firstOrNull(predicate)

    /**
     * A SharedFlow never completes, so this suspends until an element matches or the caller is
     * cancelled. It never fails for lack of elements.
     */
    @JvmStatic
    suspend fun <T> collectFirstMatching(
        source: SharedFlow<T>,
        predicate: suspend (T) -> Boolean,
    ): T =
        source.first(predicate)

    // Unreadable byte check used by the UTF-8 decoder: true when the byte is not a continuation byte.
    private fun isNotTrailingByte(value: Byte): Boolean = value > -65

    @JvmStatic
    fun logAdmobBanner(message: String?) {
        AppLog.d("ADMOB_BANNER", message)
    }

    /**
     * Creates the class through its no-argument constructor by reflection. A missing, abstract or
     * inaccessible constructor is rethrown as a RuntimeException naming the class. An exception
     * thrown by the constructor itself arrives as InvocationTargetException, which is not caught
     * here.
     */
    @JvmStatic
    fun <VM : ViewModel?> create(modelClass: Class<VM?>): VM? {
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * With no cause, an exception from close propagates as it is. With a cause, a close failure is
     * attached to cause as suppressed, and this method does not rethrow cause. A null closeable
     * does nothing.
     */
    @JvmStatic
    fun closeFinally(
        closeable: Closeable?,
        cause: Throwable?,
    ) {
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }
    }

    /**
     * Follows "__previous_value__" links for as long as each value found is a server-timestamp
     * marker, and returns the first one that is not. For example, A points to B (a marker), which
     * points to C (plain), so C is returned. A's own previous value is always read, whatever A is.
     */
    @JvmStatic
    fun unwrapPreviousValue(value: LocalizedLabel): LocalizedLabel {
        val previous = value.fields().field("__previous_value__")
        return if (isServerTimestamp(previous)) unwrapPreviousValue(previous) else previous
    }

    @JvmStatic
    fun isServerTimestamp(value: LocalizedLabel?): Boolean {
        // A null value or a missing "__type__" field gives false. Otherwise the result is true
        // only when that field's stringValue is exactly "server_timestamp".
        val typeValue = value?.fields()?.field("__type__")
        return typeValue != null && "server_timestamp" == typeValue.stringValue()
    }

    /**
     * Used as the source for artwork marks. It differs from the source codes 3, 4 and 6 that
     * clearRemoteFailures removes, so clearing those leaves artwork marks in place.
     */
    private const val SCOPE_NO_IMAGE = -9999

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day. It sets both the hit window and the
     * pruning age.
     */
    private const val REMOTE_FAILURE_TTL_MS: Long = 24 * 60 * 60 * 1000L

    private const val REMOTE_FAILURE_TTL_PREFS: String = "artwork_remote_failure_ttl"

    private const val TAG_SNACKBAR_BACKUP_CLOSE: String = "backup_auto_snackbar_close"

    /**
     * Pruning starts only when the file holds more than this many entries.
     */
    private const val MAX_PREF_ENTRIES = 400

    /**
     * Because of the pre-increment checks, nesting counted in state.depth fails as soon as it
     * reaches this value.
     */
    private const val RECURSION_LIMIT = 100

    /**
     * These messages are passed to ProtoParseErrors.raise at the matching failure points in the
     * wire readers above.
     */
    private const val MSG_TRUNCATED =
        "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length."

    private const val MSG_NEGATIVE_SIZE =
        "CodedInputStream encountered an embedded string or message which claimed to have negative size."

    private const val MSG_INVALID_UTF8 = "Protocol message had invalid UTF-8."

    private const val MSG_RECURSION_LIMIT =
        "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit."

    private const val MSG_INVALID_TAG = "Protocol message contained an invalid tag (zero)."

    private const val MSG_PARSE_FAILURE = "Failed to parse the message."
}
