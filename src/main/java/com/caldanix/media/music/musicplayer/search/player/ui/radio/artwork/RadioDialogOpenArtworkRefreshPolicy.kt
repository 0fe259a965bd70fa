/*
 * Decides whether opening the radio dialog should force an artwork refresh, returning the trimmed
 * station id, a key built from song and artist, a reason string and a force flag. Song and artist
 * feed the key only when CommonUtils.isValidEntry accepts the station id and metadata. A non-empty
 * key is checked in a fixed order against a failure cache, an in-flight key, the current artwork
 * and a resolved bitmap, and the first match gives a skip. Anything else yields "forced".
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.text.TextUtils

import unnamed.CommonUtils
import unnamed.FontLoader

object RadioDialogOpenArtworkRefreshPolicy {
    data class Request(
        val stationId: String?,
        val metadataStationId: String?,
        val currentSong: String?,
        val currentArtist: String?,
        val currentArtistArtworkInFlightKey: String?,
        val currentArtworkStationId: String?,
        val currentArtistArtworkKey: String?,
        val currentArtistArtworkUrl: String?,
        val currentResolvedArtworkStationId: String?,
        val hasResolvedArtworkBitmap: Boolean
    )

    data class Decision(
        val stationId: String,
        val artworkKey: String,
        val result: String,
        val forceRefresh: Boolean
    )

    @JvmStatic
    fun decide(
        request: Request
    ): Decision {
        /**
         * A null station id becomes empty, and this trimmed value is used in every comparison
         * below and returned in the Decision.
         */
        val stationId = request.stationId.orEmpty().trim()
        val hasStationMetadata = CommonUtils.isValidEntry(
            stationId,
            request.metadataStationId,
            request.currentSong,
            request.currentArtist
        )
        /**
         * When the metadata check fails, song and artist are replaced by empty strings, so the
         * request's values never reach the key.
         */
        val normalizedSong = if (hasStationMetadata) {
            request.currentSong.orEmpty().trim()
        } else {
            ""
        }
        val normalizedArtist = if (hasStationMetadata) {
            request.currentArtist.orEmpty().trim()
        } else {
            ""
        }
        val artworkKey = FontLoader.buildLocaleKey(normalizedSong, normalizedArtist)
        if (artworkKey.isNotEmpty()) {
            // Only the first true branch sets the reason. A key that is both recently failed and
            // in flight reports "skipped_negative_cache".
            val result = when {
                RadioArtworkLookupFailureCache.isRecentlyFailed(artworkKey) -> "skipped_negative_cache"
                TextUtils.equals(artworkKey, request.currentArtistArtworkInFlightKey) -> "skipped_inflight"
                // All three conditions must hold. A matching station and key with an empty artwork
                // URL falls through to the next check.
                TextUtils.equals(stationId, request.currentArtworkStationId) &&
                    TextUtils.equals(artworkKey, request.currentArtistArtworkKey) &&
                    !TextUtils.isEmpty(request.currentArtistArtworkUrl) -> "skipped_current_artwork"
                // This check ignores the key. The same station plus an existing bitmap is enough
                // to skip.
                TextUtils.equals(stationId, request.currentResolvedArtworkStationId) &&
                    request.hasResolvedArtworkBitmap -> "skipped_resolved_bitmap"
                else -> ""
            }
            if (result.isNotEmpty()) {
                return Decision(stationId, artworkKey, result, forceRefresh = false)
            }
        }
        /**
         * This is reached for an empty key or when no skip applies. For example, key "k" with no
         * cache, in-flight or station match gives "forced" with forceRefresh true.
         */
        return Decision(stationId, artworkKey, "forced", forceRefresh = true)
    }
}
