/*
 * Publishes local audio items to other devices on the LAN by running a single embedded NanoHTTPD
 * server that streams each item's bytes on request. Each call to register resolves the item to a
 * CastSource, either from a readable file path or, failing that, from a content URI. It stores the
 * source in a shared map keyed by the item id, starts the server on first use and returns a URL.
 * The server looks up that id for every request and answers with a byte range taken from the Range
 * header. stop shuts the server down and empties the map.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import unnamed.ShuttleUtils

/**
 * Serves registered local audio items over HTTP on the LAN at `/audio/{id}`, with byte-range support.
 *
 * Files and MediaStore rows are opened fresh for each request.
 */
object LocalCastHttpServer {

  private const val PORT = 5000
  private const val TAG = "LocalCastHttpServer"

  /**
   * length is captured once at registration and is used for every range calculation. openStream is
   * called again for each request, so each response gets its own stream.
   */
  data class CastSource(
    val length: Long,
    val mimeType: String,
    val openStream: () -> InputStream
  )

  /**
   * Holds one source per item id; registering the same id again replaces the earlier source.
   * Requests read this map from server threads.
   */
  private val sources = ConcurrentHashMap<String, CastSource>()
  private var started = false

  /** The address the server listens on, set before the first register; null listens on every interface. */
  @JvmField var bindHost: String? = null

  @Synchronized
  fun register(item: LocalPlaybackItem): String? {
    // A file path takes priority over the content URI. An item with neither a usable file nor a
    // known positive size is rejected.
    val source = fileSource(item) ?: contentSource(item) ?: return null
    val ip = ShuttleUtils.getDeviceIpAddress()?.takeIf { it != "0.0.0.0" } ?: return null
    val id = item.id.toString()
    sources[id] = source
    // Undo the registration if the server cannot start, so the map holds no source that cannot be
    // served.
    if (!startIfNeeded()) {
      sources.remove(id)
      return null
    }
    return "http://$ip:$PORT/audio/$id"
  }

  @Synchronized
  fun stop() {
    if (started) server.stop()
    started = false
    sources.clear()
  }

  /**
   * Created on first access. It reads bindHost only at that moment, so changing bindHost later has
   * no effect.
   */
  private val server by lazy { object : NanoHTTPD(bindHost, PORT) {
    override fun serve(session: IHTTPSession): Response {
      // For example, "/audio/42?x=1" yields the id "42".
      val id = session.uri.substringAfterLast('/').substringBefore('?')
      val source = sources[id]
      if (source == null) {
        return newFixedLengthResponse(
          Response.Status.NOT_FOUND,
          "text/plain",
          "Media is no longer available"
        )
      }
      return runCatching {
        responseFor(source, session.headers["range"])
      }.onFailure {
        AppLog.e(TAG, "Stream failed for $id", it)
      }.getOrElse {
        newFixedLengthResponse(
          Response.Status.INTERNAL_ERROR,
          "text/plain",
          "Unable to read media"
        )
      }
    }
  } }

  @Synchronized
  private fun startIfNeeded(): Boolean {
    if (started) return true
    return runCatching {
      server.start()
    }.onSuccess {
      started = true
      AppLog.d(TAG, "STARTED port=$PORT")
    }.onFailure { AppLog.e(TAG, "START_FAILED port=$PORT", it) }.isSuccess
  }

  private fun fileSource(item: LocalPlaybackItem): CastSource? {
    // Rejects missing, non-regular or empty files. A zero length would make the Content-Range
    // header meaningless.
    val file = item.path?.let(::File)?.takeIf { it.isFile && it.length() > 0 } ?: return null
    val mime = MimeTypeMap.getSingleton()
      .getMimeTypeFromExtension(file.name.substringAfterLast('.', "").lowercase())
      ?: "audio/*"
    return CastSource(file.length(), mime) { openFileStream(file) }
  }

  private fun contentSource(item: LocalPlaybackItem): CastSource? {
    val uri = runCatching { Uri.parse(item.contentUri) }.getOrNull() ?: return null
    val resolver = MusicPlayerApplication.getInstance().contentResolver
    // A missing row, a query error or a null cursor all become -1, and the check below rejects -1.
    val length = runCatching {
      resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getLong(0) else -1L
      } ?: -1L
    }.getOrDefault(-1L)
    if (length <= 0L) return null
    val mime = resolver.getType(uri) ?: "audio/*"
    return CastSource(length, mime) { openContentStream(resolver, uri) }
  }

  fun openContentStream(resolver: ContentResolver, uri: Uri): InputStream {
    return resolver.openInputStream(uri) ?: error("MediaStore stream is unavailable")
  }

  @JvmStatic fun openFileStream(file: File): InputStream = FileInputStream(file)

  /**
   * Worked examples for length 1000: no header gives 0..999, "bytes=500-" gives 500..999, and
   * "bytes=-200" gives 800..999. Only the first range of a list is used.
   */
  private fun parseRange(header: String?, length: Long): Pair<Long, Long> {
    if (length <= 0L) return 0L to 0L
    val raw = header?.removePrefix("bytes=")?.trim().orEmpty()
    if (raw.isBlank()) return 0L to length - 1L
    val parts = raw.substringBefore(',').split('-', limit = 2)
    return if (parts.first().isBlank()) {
      // A suffix of 0 is raised to 1, so "bytes=-0" yields 999..999.
      val suffix = parts.getOrNull(1)?.toLongOrNull()?.coerceAtLeast(1L) ?: length
      (length - suffix).coerceAtLeast(0L) to length - 1L
    } else {
      val start = parts.first().toLongOrNull()?.coerceIn(0L, length - 1L) ?: 0L
      // An end below the start is raised to the start, so "300-100" gives 300..300.
      val end = parts.getOrNull(1)?.toLongOrNull()?.coerceIn(start, length - 1L) ?: length - 1L
      start to end
    }
  }

  private fun responseFor(source: CastSource, header: String?): Response {
    val (start, end) = parseRange(header, source.length)
    val input = source.openStream()
    var remaining = start
    // skip may move fewer bytes than asked, so it is repeated. The loop stops early if the stream
    // makes no progress.
    while (remaining > 0L) {
      val skipped = input.skip(remaining)
      if (skipped <= 0L) break
      remaining -= skipped
    }
    val contentLength = end - start + 1L
    // A 206 response is sent even without a Range header; in that case Content-Range covers the
    // whole item.
    return NanoHTTPD.newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, source.mimeType, input, contentLength)
      .apply {
        addHeader("Accept-Ranges", "bytes")
        addHeader("Content-Length", contentLength.toString())
        addHeader("Content-Range", "bytes $start-$end/${source.length}")
      }
  }
}
