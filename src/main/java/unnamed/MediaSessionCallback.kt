/*
 * Gathers many unrelated callback, factory and codec roles into one object. Most members give
 * fixed answers or do nothing. The ones with logic parse three-digit ASCII codes, share TLS cipher
 * suites by name across the TLS_ and SSL_ prefixes through one map, collect the Firebase
 * installation id and token, take an exclusive file lock with doubling backoff, and build
 * preference summaries. The media session callbacks accept connections and items as given and turn
 * down ratings, custom commands and playback resumption. The companion supplies bounded buffers, a
 * settings snapshot and cipher suites.
 */
package unnamed

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.ThreadFactoryBuilder
import com.google.firebase.installations.FirebaseInstallationsApi
import androidx.media3.common.GlTextureInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.util.Util
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ConnectionResult
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

/**
 * type is read only by newContainer (15 gives a list) and toString (18 gives a fixed name); every
 * other value takes the default branch.
 */
@Suppress("UNUSED_PARAMETER")
class MediaSessionCallback(val type: Int) : PlaybackTargetListener, ByteRangeCopier, ByteSourceResultHandler, DiskCacheStore,
    SampleSource, SettingsTransform, MapFactory, ExecutorHolderFactory, SharedResource, AsciiEncoder, AsciiDecoder,
    Preference.SummaryProvider<Preference>, FlushHandler, MediaSession.Callback, WarmUpHandler, FrameSink {

    private fun idle() {}

    private fun rest() {}

    private fun idleAt(target: PlaybackTarget, time: Long) {}

    private fun restAt(target: PlaybackTarget, time: Long) {}

    override fun warmUp() {}

    /**
     * Reports ready unconditionally; warmUp does no work, so there is nothing to wait for.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Both the stations and the JSON are ignored; the result is the companion's fixed policy,
     * whose expiry time is computed at call time.
     */
    override fun parsePolicy(
        stations: RadioStations,
        obj: JSONObject
    ): SettingsSnapshot =
        createRetryPolicy(stations)

    override fun createMap(): Any {
        // A sorted concurrent map, so keys must be mutually comparable, and several threads can
        // read and write it without outside locking.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun newContainer(): Any {
        // Every call makes a new object, so with any type other than 15 each call starts a
        // separate cached pool of daemon threads whose names carry a running index.
        return when (type) {
            15 -> ArrayList<Any?>()
            else -> Executors.newCachedThreadPool(ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-default-executor-%d").build())
        }
    }

    override fun close(instance: Any?) {
        ((instance as Executor) as ExecutorService).shutdown()
    }

    override fun copyRange(
        bytes: ByteArray,
        offset: Int,
        length: Int
    ): ByteArray {
        // The end index is exclusive, so offset 2 and length 3 copy bytes 2, 3 and 4. An end past
        // the array pads the copy with zeros, and an offset past the array size throws.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun toBytes(value: Any?): ByteArray {
        val code = value as Int?
        throw UnsupportedOperationException()
    }

    override fun parse(bytes: ByteArray): Any {
        // Fewer than three bytes cannot hold a code; the message shows them decoded as ASCII.
        if (bytes.size < 3) {
            throw NumberFormatException("Malformed status code " + String(bytes, CharsetConstants.US_ASCII))
        }
        // Three ASCII digits, most significant first
        val hundreds = (bytes[0] - 48) * 100
        // Bytes '2','0','4' (50, 48, 52) give hundreds 200, then 200, then 204; bytes after the
        // third are ignored.
        val tens = (bytes[1] - 48) * 10 + hundreds
        return bytes[2] - 48 + tens
    }

    /**
     * Synchronized on this instance, so for callers that use this object the lookup and the insert
     * into the shared instances map happen as one step.
     */
    @Synchronized
    fun getOrCreateSuite2(s: String): TlsCipherSuite {
        var bk: TlsCipherSuite? = null
        val suite = TlsCipherSuite.instances[s]

        // On a miss the same name with the other prefix is tried, so TLS_X is looked up as SSL_X.
        // The found or new suite is then stored under the requested name, and the next call hits
        // it directly.
        if (suite == null) {
            var javaName: String
            val tls = "TLS_"
            val ssl = "SSL_"
            // Fall back to the entry registered under the other protocol prefix
            if (s.startsWith(tls, false)) {
                javaName = ssl + s.substring(4)
                bk = TlsCipherSuite.instances[javaName]
            } else if (s.startsWith(ssl, false)) {
                javaName = tls + s.substring(4)
                bk = TlsCipherSuite.instances[javaName]
            } else {
                bk = TlsCipherSuite.instances[s]
            }

            if (bk == null) {
                // No entry under either prefix, so a new suite is made for the exact requested
                // name.
                bk = TlsCipherSuite(s)
            }
            TlsCipherSuite.instances[s] = bk
        } else {
            bk = suite
        }
        return bk
    }

    override fun flush() {}

    override fun onFrameReady(outputTexture: GlTextureInfo, presentationTimeUs: Long) {}

    /**
     * Returns itself without storing the listener.
     */
    override fun setListener(listener: FrameListener): FrameSink = this

    override fun setWindowSize(size: Int) {}

    override fun write(payload: FramePayload) {}

    override fun close() {}

    override fun isClosed(): Boolean = false

    override fun clear() {}

    override fun estimateSize(l: Long): Int {
        return 0
    }

    /**
     * No key has a file, and store discards what it is given, so nothing is ever kept here.
     */
    override fun fileFor(key: Key): File? {
        return null
    }

    override fun store(key: Key, writer: ContextHolder) {}

    override fun readData(holder: FormatHolder, buffer: InputBuffer, readFlags: Int): Int {
        // Every read sets flag 4 on the buffer and returns -4; the holder and readFlags are not
        // consulted.
        buffer.flags = 4
        return -4
    }

    override fun advance(target: PlaybackTarget, time: Long) {}

    /**
     * getToken(false) asks for the current token without forcing a refresh. Each lookup is awaited
     * on its own and any exception becomes an empty string, so a failed token fetch still keeps
     * the id; the pair is built as (id, token).
     */
    suspend fun awaitTask(provider: FirebaseInstallationsApi): StringPair {
        val token = try {
            provider.getToken(false).await().token
        } catch (e: Exception) {
            ""
        }
        val id = try {
            // A null id also becomes an empty string.
            provider.id.await() ?: ""
        } catch (e: Exception) {
            ""
        }
        return StringPair(id, token)
    }

    override fun handleResult(
        source: ByteSource,
        kind: Int,
        value: Any?,
        extra: Int
    ): Int {
        // value must be null or Void or the cast throws; the source then skips kind bytes, and 0
        // is returned whatever extra holds.
        val v = value as Void?
        source.skipBytes(kind)
        return 0
    }

    fun callAdapterFactories(executor: Executor): List<*> {
        // An immutable one-element list holding an ExecutorCallAdapterFactory for the given
        // executor.
        return Collections.singletonList(ExecutorCallAdapterFactory(executor))
    }

    fun converterFactories(): List<*> {
        // The shared immutable empty list, so callers cannot add converters to it.
        return Collections.EMPTY_LIST
    }

    /**
     * Locks the whole file, retrying with a doubling delay while the system reports a deadlock.
     */
    suspend fun lockWithRetry(fi: FileOutputStream): FileLock {
        // The delay doubles after each deadlock report: 10, 20, 40 … 40960 ms. That makes thirteen
        // waits, about 82 s in all, before one last attempt outside the loop whose failure
        // propagates.
        var timeout = 10L
        while (timeout <= 60000L) {
            try {
                // Position 0 with size Long.MAX_VALUE covers the whole file, including regions
                // written later. false asks for an exclusive lock, and the call blocks the thread
                // until the lock is granted.
                return fi.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                // Only the deadlock message is retried; any other IOException, or one without a
                // message, is rethrown at once.
                if (message == null || !message.contains("Resource deadlock would occur", false)) {
                    throw e
                }
                delay(timeout)
                timeout *= 2L
            }
        }
        return fi.channel.lock(0L, Long.MAX_VALUE, false)
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val textPreference = preference as EditTextPreference
        // Null or empty text shows the localized not-set string instead. A preference that is not
        // an EditTextPreference makes the cast above throw.
        return if (TextUtils.isEmpty(textPreference.text)) {
            textPreference.context.getString(R.string.not_set)
        } else {
            textPreference.text
        }
    }

    override fun toString(): String {
        return when (type) {
            18 -> "grpc-default-executor"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: MediaSessionCallback? = null

        @JvmStatic
        fun createBuffer(i: Int): LimitedWriter {
            // Clamps the size into [4096, 1048576]: 100 becomes 4096, 2000000 becomes 1048576, and
            // 8192 stays as it is.
            val min = Math.min(1048576, Math.max(4096, i))
            val buffer2 = Buffer()
            return LimitedWriter(buffer2, min)
        }

        @JvmStatic
        fun createRetryPolicy(stations: RadioStations): SettingsSnapshot {
            val maxAge = 3600000L
            val u = SessionLimits(8)
            val lj1 = ReportSettings(true, false, false)
            // The snapshot expires one hour after it is made: 3,600,000 ms added to the current
            // clock.
            val l = System.currentTimeMillis() + maxAge
            val d = 10.0
            val d2 = 1.2
            val upgradeStatus = 60
            return SettingsSnapshot(l, u, lj1, d, d2, upgradeStatus)
        }

        @JvmStatic
        fun getOrCreateSuite(s: String): TlsCipherSuite {
            // Unlike getOrCreateSuite2, this always builds a new suite and overwrites any entry
            // already stored under the name, without locking.
            val bk = TlsCipherSuite(s)
            TlsCipherSuite.instances[s] = bk
            return bk
        }
    }

    override fun get(): Any? {
        // Each call wraps a new single-thread executor in an ExecutorHolder; nothing in this class
        // shuts it down.
        return ExecutorHolder(0, Executors.newSingleThreadExecutor())
    }

    override fun onAddMediaItems(mediaSession: MediaSession, controller: ControllerInfo, mediaItems: MutableList<MediaItem>): ListenableFuture<MutableList<MediaItem>> {
        // Accepts the requested items unchanged, in a future that is already complete.
        return Futures.immediateFuture(mediaItems)
    }

    override fun onConnect(mediaSession: MediaSession, controller: ControllerInfo): ConnectionResult {
        // Every controller is accepted with the library's default player and session commands.
        val playerCommands: Player.Commands = ConnectionResult.DEFAULT_PLAYER_COMMANDS
        val sessionCommands: SessionCommands = ConnectionResult.DEFAULT_SESSION_COMMANDS
        return ConnectionResult.accept(sessionCommands, playerCommands)
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
        js: MediaSession.ProgressReporter?
    ): ListenableFuture<SessionResult> {
        // Answers at once with result code -6, without looking at the command or its arguments.
        return Futures.immediateFuture(SessionResult(-6))
    }

    override fun onDisconnected(mediaSession: MediaSession, controller: ControllerInfo) {}

    override fun onMediaButtonEvent(mediaSession: MediaSession, controller: ControllerInfo, intent: Intent): Boolean {
        // Returns false, so this callback leaves every media button event unhandled.
        return false
    }

    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        isForPlayback: Boolean
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Resumption always fails: the returned future is already completed with
        // UnsupportedOperationException.
        val e = UnsupportedOperationException()
        val future = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
        future.setException(e)
        return future
    }

    override fun onPlayerCommandRequest(mediaSession: MediaSession, controller: ControllerInfo, playerCommand: Int): Int {
        // Returns 0 for every command from every controller.
        return 0
    }

    override fun onPlayerInteractionFinished(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        playerCommands: Player.Commands
    ) {}

    override fun onPostConnect(mediaSession: MediaSession, controller: ControllerInfo) {}

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Resolves the items through onAddMediaItems, then wraps the result with the requested
        // start index and position, both passed through unchanged.
        return Util.transformFutureAsync(onAddMediaItems(mediaSession, controller, mediaItems)) { items ->
            Futures.immediateFuture(MediaSession.MediaItemsWithStartPosition(items, startIndex, startPositionMs))
        }
    }

    override fun onSetRating(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        mediaId: String,
        rating: Rating
    ): ListenableFuture<SessionResult> {
        // Both rating overloads answer with the same -6 result and do not keep the rating.
        return Futures.immediateFuture(SessionResult(-6))
    }

    override fun onSetRating(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        rating: Rating
    ): ListenableFuture<SessionResult> {
        return Futures.immediateFuture(SessionResult(-6))
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        throw NullPointerException()
    }
}
