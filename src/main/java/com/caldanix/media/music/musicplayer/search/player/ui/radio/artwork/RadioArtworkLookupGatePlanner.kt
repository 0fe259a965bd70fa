/*
 * Decides, without touching views or threads, whether a radio artist-artwork lookup should stop
 * early or go on to a download. plan trims the song, artist and station inputs and builds a key
 * from song and artist. It then runs a fixed chain of checks: empty key, downloads disabled, a
 * request already in flight, the artwork already shown, a recent failure and a global cache hit.
 * The first check that matches returns its Plan. The caller acts on Plan.action and can log
 * Plan.logSuffix.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.text.TextUtils
import unnamed.FontLoader

/**
 * 纯逻辑规划器：决定电台艺人封面查询在缓存 / 去重 / 下载之间的早退分支。
 * 不做任何 View 更新或异步调度。
 */
object RadioArtworkLookupGatePlanner {

    /**
     * Values follow the order of the checks in plan, and the first match wins. Only SCHEDULE is
     * left when every early exit fails.
     */
    enum class Action {
        EMPTY_KEY,
        DOWNLOAD_DISABLED,
        IN_FLIGHT_MATCH,
        CURRENT_KEY_MATCH,
        NEGATIVE_CACHE_HIT,
        GLOBAL_CACHE_HIT,
        SCHEDULE,
    }

    /**
     * Snapshot of the caller's state. The current* fields are compared against the key that plan
     * builds, and globalArtworkCache is read only once the earlier checks have passed.
     */
    data class Request(
        val songName: String?,
        val artistName: String?,
        val stationId: String?,
        val currentArtistArtworkInFlightKey: String?,
        val currentArtworkStationId: String?,
        val currentArtistArtworkKey: String?,
        val currentArtistArtworkUrl: String?,
        val canDownloadRadioArtwork: Boolean,
        val globalArtworkCache: RadioArtworkUrlCacheReader,
    )

    /**
     * Carries the trimmed inputs and the key so the caller need not rebuild them. cachedArtworkUrl
     * and sameArtworkState are set only for GLOBAL_CACHE_HIT and are null and false otherwise.
     */
    data class Plan(
        val action: Action,
        val normalizedSong: String,
        val normalizedArtist: String,
        val stationId: String,
        val artworkKey: String,
        val cachedArtworkUrl: String?,
        val sameArtworkState: Boolean,
        val logSuffix: String,
    )

    @JvmStatic
    fun plan(request: Request): Plan {
        /**
         * A null name becomes empty and surrounding spaces are dropped, so " Adele " and "Adele"
         * give the same key input.
         */
        val normalizedSong = request.songName.orEmpty().trim()
        val normalizedArtist = request.artistName.orEmpty().trim()
        val artworkKey = FontLoader.buildLocaleKey(normalizedSong, normalizedArtist)
        val stationId = request.stationId.orEmpty().trim()

        /**
         * This check comes before the download-permission check, so an empty key is reported as
         * EMPTY_KEY even when downloads are disabled.
         */
        if (artworkKey.isEmpty()) {
            return Plan(
                action = Action.EMPTY_KEY,
                normalizedSong = normalizedSong,
                normalizedArtist = normalizedArtist,
                stationId = stationId,
                artworkKey = artworkKey,
                cachedArtworkUrl = null,
                sameArtworkState = false,
                logSuffix = "result=empty_key stationId=$stationId",
            )
        }

        if (!request.canDownloadRadioArtwork) {
            return Plan(
                action = Action.DOWNLOAD_DISABLED,
                normalizedSong = normalizedSong,
                normalizedArtist = normalizedArtist,
                stationId = stationId,
                artworkKey = artworkKey,
                cachedArtworkUrl = null,
                sameArtworkState = false,
                logSuffix = "result=download_disabled key=$artworkKey",
            )
        }

        /**
         * Kotlin == compares string content. A null in-flight key never matches, because
         * artworkKey is not null.
         */
        if (artworkKey == request.currentArtistArtworkInFlightKey) {
            return Plan(
                action = Action.IN_FLIGHT_MATCH,
                normalizedSong = normalizedSong,
                normalizedArtist = normalizedArtist,
                stationId = stationId,
                artworkKey = artworkKey,
                cachedArtworkUrl = null,
                sameArtworkState = false,
                logSuffix = "result=inflight_match key=$artworkKey",
            )
        }

        /**
         * The station is not compared here, so a matching key ends the lookup whatever station is
         * playing.
         */
        if (artworkKey == request.currentArtistArtworkKey) {
            return Plan(
                action = Action.CURRENT_KEY_MATCH,
                normalizedSong = normalizedSong,
                normalizedArtist = normalizedArtist,
                stationId = stationId,
                artworkKey = artworkKey,
                cachedArtworkUrl = null,
                sameArtworkState = false,
                logSuffix = "result=current_key_match key=$artworkKey",
            )
        }

        /**
         * Consulted after both duplicate checks and before the global cache lookup.
         */
        if (RadioArtworkLookupFailureCache.isRecentlyFailed(artworkKey)) {
            return Plan(
                action = Action.NEGATIVE_CACHE_HIT,
                normalizedSong = normalizedSong,
                normalizedArtist = normalizedArtist,
                stationId = stationId,
                artworkKey = artworkKey,
                cachedArtworkUrl = null,
                sameArtworkState = false,
                logSuffix = "result=negative_cache_hit key=$artworkKey stationId=$stationId",
            )
        }

        val cachedArtworkUrl = request.globalArtworkCache.get(artworkKey)
        /**
         * TextUtils.isEmpty treats null and "" alike, so an empty cached URL falls through to
         * SCHEDULE.
         */
        if (!TextUtils.isEmpty(cachedArtworkUrl)) {
            // TextUtils.equals counts two nulls as equal, so a null station on both sides passes
            // the first comparison.
            val sameArtworkState = TextUtils.equals(stationId, request.currentArtworkStationId) &&
                    TextUtils.equals(artworkKey, request.currentArtistArtworkKey) &&
                    TextUtils.equals(cachedArtworkUrl, request.currentArtistArtworkUrl)
            return Plan(
                action = Action.GLOBAL_CACHE_HIT,
                normalizedSong = normalizedSong,
                normalizedArtist = normalizedArtist,
                stationId = stationId,
                artworkKey = artworkKey,
                cachedArtworkUrl = cachedArtworkUrl,
                sameArtworkState = sameArtworkState,
                logSuffix = "result=global_cache_hit key=$artworkKey stationId=$stationId",
            )
        }

        /**
         * Reached only when every earlier check failed. The caller is then expected to start the
         * download for artworkKey.
         */
        return Plan(
            action = Action.SCHEDULE,
            normalizedSong = normalizedSong,
            normalizedArtist = normalizedArtist,
            stationId = stationId,
            artworkKey = artworkKey,
            cachedArtworkUrl = null,
            sameArtworkState = false,
            logSuffix = "result=scheduled key=$artworkKey stationId=$stationId",
        )
    }
}
