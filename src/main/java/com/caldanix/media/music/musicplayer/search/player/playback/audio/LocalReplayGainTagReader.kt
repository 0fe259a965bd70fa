/*
 * Looks up a track gain in decibels from the tags of a local audio file and caches the result,
 * including null, in an LRU map that holds up to 256 entries. gainDb checks that the path names a
 * readable file and builds a cache key. On a miss it reads the tag through jaudiotagger and
 * collects key/value text pairs with replayGainFields and replayGainField. It passes them to
 * ReplayGainTagParser.parse and then ReplayGainCalculator.trackGainDb.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem
import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.Tag
import org.jaudiotagger.tag.TagField
import org.jaudiotagger.tag.TagTextField
import org.jaudiotagger.tag.id3.AbstractID3v2Frame
import org.jaudiotagger.tag.id3.framebody.FrameBodyTXXX
import org.jaudiotagger.tag.mp4.field.Mp4TagReverseDnsField

class LocalReplayGainTagReader {
    // Access-ordered map, so the least recently used entry is evicted first.
    private val cache = object : LinkedHashMap<String, Float?>(CACHE_SIZE, 0.75f, true) {
        // Returns true once a put pushes the size past 256, so the map never holds more than 256
        // entries after a put.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Float?>?): Boolean {
            return size > CACHE_SIZE
        }
    }

    /**
     * Locks the whole lookup, because in access-order mode even a get reorders the map.
     */
    @Synchronized
    fun gainDb(item: LocalPlaybackItem): Float? {
        val rawPath = item.path.orEmpty().takeIf { it.isNotBlank() }
        val file = rawPath?.let(::File)?.takeIf { it.isFile && it.canRead() } ?: return null
        // The modification time and length are part of the key, so an edited file misses the cache
        // and the stale entry ages out.
        val cacheKey = "${item.id}:${file.absolutePath}:${file.lastModified()}:${file.length()}"
        // containsKey is needed because null results are cached too, and a get alone cannot tell a
        // cached null from a miss.
        if (cache.containsKey(cacheKey)) return cache[cacheKey]
        // Any exception while reading or parsing yields null, and that null is cached, so an
        // unreadable file is not read again until its key changes.
        val gain = runCatching {
            val tag = AudioFileIO.read(file).tag ?: return@runCatching null
            val pairs = replayGainFields(tag)
            ReplayGainCalculator.trackGainDb(ReplayGainTagParser.parse(pairs))
        }.getOrNull()
        cache.put(cacheKey, gain)
        return gain
    }

    private fun replayGainFields(tag: Tag): List<Pair<String, String>> {
        return buildList {
            val iterator = tag.fields
            while (iterator.hasNext()) {
                // Null entries from the iterator are skipped, not treated as the end.
                val field = iterator.next() ?: continue
                replayGainField(field)?.let { add(it) }
            }
        }
    }

    /**
     * ID3 TXXX frames are keyed by description and MP4 reverse-DNS fields by descriptor. Other
     * text fields are keyed by id, and a missing value becomes "".
     */
    private fun replayGainField(field: TagField): Pair<String, String>? {
        return when (field) {
            is AbstractID3v2Frame -> {
                val body = field.body
                when (body) {
                    is FrameBodyTXXX -> {
                        val key = body.description ?: return null
                        key to (body.text ?: "")
                    }
                    else -> null
                }
            }
            is Mp4TagReverseDnsField -> {
                val key = field.descriptor ?: return null
                key to (field.content ?: "")
            }
            is TagTextField -> {
                field.id.orEmpty() to (field.content ?: "")
            }
            else -> null
        }
    }

    private companion object {
        const val CACHE_SIZE: Int = 256
    }
}
