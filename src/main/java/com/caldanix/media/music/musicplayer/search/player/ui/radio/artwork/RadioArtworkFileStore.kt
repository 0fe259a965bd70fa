/*
 * Writes radio artwork images to storage. One path saves a bitmap as a JPEG in app-private files
 * for theming and returns its file URI, and the other two add an image to the shared gallery
 * through MediaStore. The gallery paths insert a MediaStore entry first, then write to its output
 * stream, and delete the entry if writing fails. Re-encoded bitmaps are always JPEG, while
 * saveOriginalToGallery keeps the source file's bytes and takes its MIME type and extension from
 * the header. Exceptions are caught and returned as null or false.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

internal object RadioArtworkFileStore {
    private const val JPEG_QUALITY = 95

    /** Stores the bitmap as a JPEG in the app's files directory for theme use. */
    @JvmStatic
    fun persistForTheme(context: Context, bitmap: Bitmap): Uri? {
        return try {
            val dir = File(context.filesDir, "radio_theme_artwork")
            // Returns null only when the folder is missing and cannot be created, and an existing
            // folder is reused.
            if (!dir.exists() && !dir.mkdirs()) return null
            // The millisecond timestamp gives each call its own file name, except for two calls in
            // the same millisecond.
            val out = File(dir, "radio_artwork_" + System.currentTimeMillis() + ".jpg")
            if (FileOutputStream(out).use { fos -> bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos) }) {
                Uri.fromFile(out)
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }

    @JvmStatic
    fun saveToGallery(context: Context, bitmap: Bitmap, stationTitle: String): Boolean {
        return try {
            val resolver = context.contentResolver
            // Runs of characters other than letters, digits, dot, underscore and hyphen collapse
            // to one underscore, so "Jazz FM 91.1" becomes "Jazz_FM_91.1", and a blank title
            // becomes "radio_station".
            val safeTitle = stationTitle.trim().ifEmpty { null }?.let {
                Pattern.compile("[^a-zA-Z0-9._-]+").matcher(it).replaceAll("_")
            } ?: "radio_station"

            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, safeTitle + "_" + System.currentTimeMillis() + ".jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Jukebox Radio")
            }

            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            // A null stream, a failed compression or a write error yields false and removes the entry.
            val saved = try {
                resolver.openOutputStream(uri)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
                } ?: false
            } catch (exception: Exception) {
                false
            }
            if (!saved) resolver.delete(uri, null, null)
            saved
        } catch (exception: Exception) {
            false
        }
    }

    @JvmStatic
    fun saveOriginalToGallery(context: Context, source: File, stationTitle: String): Boolean {
        // The format is checked before any MediaStore insert, so an unrecognized or unreadable
        // file returns false without leaving a gallery entry.
        val format = detectEncodedFormat(source) ?: return false
        return try {
            val safeTitle = safeGalleryName(stationTitle, "radio_station")
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, safeTitle + "_" + System.currentTimeMillis() + "." + format.extension)
                put(MediaStore.Images.Media.MIME_TYPE, format.mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Jukebox Radio")
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            val saved = try {
                // The bytes are copied unchanged, so the image is not re-encoded and loses no
                // quality here.
                context.contentResolver.openOutputStream(uri)?.use { stream ->
                    source.inputStream().use { input -> input.copyTo(stream) }
                    true
                } ?: false
            } catch (exception: Exception) {
                false
            }
            // Removes the inserted entry when no output stream could be opened or the copy failed.
            if (!saved) context.contentResolver.delete(uri, null, null)
            saved
        } catch (exception: Exception) {
            false
        }
    }

    private fun safeGalleryName(name: String, fallback: String): String {
        return name.trim().takeIf { it.isNotEmpty() }?.replace(Regex("[^a-zA-Z0-9._-]+"), "_") ?: fallback
    }

    private fun detectEncodedFormat(file: File): EncodedImageFormat? {
        val header = ByteArray(12)
        // Reads at most 12 bytes in a single read. A read error counts as 0 bytes and an empty
        // file yields -1, so in both cases every branch below fails and the result is null.
        val bytesRead = runCatching { file.inputStream().use { it.read(header) } }.getOrDefault(0)
        return when {
            bytesRead >= 3 && header[0] == 0xFF.toByte() && header[1] == 0xD8.toByte() && header[2] == 0xFF.toByte() ->
                EncodedImageFormat("image/jpeg", "jpg")
            bytesRead >= 8 && header.copyOfRange(0, 8).contentEquals(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)) ->
                EncodedImageFormat("image/png", "png")
            // Uses only the bytes actually read, clamped into 0..12, so the buffer's unread zero
            // bytes are left out and a -1 count becomes an empty string.
            String(header.copyOfRange(0, bytesRead.coerceIn(0, 12)), Charsets.US_ASCII).let { it.startsWith("GIF87a") || it.startsWith("GIF89a") } ->
                EncodedImageFormat("image/gif", "gif")
            // WebP needs both the RIFF tag at the start and the WEBP tag at bytes 8 to 11.
            bytesRead >= 12 && String(header, Charsets.US_ASCII).startsWith("RIFF") && String(header.copyOfRange(8, 12), Charsets.US_ASCII) == "WEBP" ->
                EncodedImageFormat("image/webp", "webp")
            else -> null
        }
    }

    data class EncodedImageFormat(val mimeType: String, val extension: String)
}
