/*
 * Decides whether a radio station dialog should show the station logo or a cached song artwork
 * URL, and does not load any image itself. plan trims the request, builds an artwork key from the
 * song and artist, then runs a fixed chain of checks and returns a Plan from the first one that
 * matches. Each Plan carries an Action for the caller to carry out, a request key, and a result
 * tag naming the branch that was taken. The checks read a cache reader passed in with the request,
 * the request's current-artwork fields and RadioArtworkLookupFailureCache. Two private builders
 * fill in every Plan.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.content.ContentResolver
import android.text.TextUtils
import unnamed.ArtworkUrlFilter
import unnamed.CommonUtils
import unnamed.FontLoader
import unnamed.Logger2

/**
 * 电台弹窗封面绑定规划器：
 * 只负责决策“显示台标还是封面”，本身不加载图片。
 *
 * 策略优先级大致为：
 * no artwork key -> download disabled -> global cache -> current cache -> negative cache -> schedule artwork fetch；
 * 未命中缓存时一律退到 station logo。
 */
object RadioDialogArtworkBindPlanner {

    /**
     * These result tags name the branch that produced a Plan. They matter because branches can
     * share an Action: the download-disabled branch and the negative-cache branch both return
     * LOAD_STATION_LOGO, and only the tag tells them apart.
     */
    private const val RESULT_DOWNLOAD_DISABLED_STATION_LOGO =
        "download_disabled_station_logo"
    private const val RESULT_GLOBAL_CACHE_HIT = "global_cache_hit"
    private const val RESULT_CURRENT_CACHE_HIT = "current_cache_hit"
    private const val RESULT_STATION_LOGO_NEGATIVE_CACHE = "station_logo_negative_cache"
    private const val RESULT_STATION_LOGO_FETCH_SCHEDULED = "station_logo_fetch_scheduled"

    /**
     * Only APPLY_GLOBAL_CACHE and APPLY_CURRENT_CACHE come with a non-null artworkUrl.
     * LOAD_STATION_LOGO_AND_FETCH is the one action that asks the caller to fetch artwork.
     */
    enum class Action {
        LOAD_STATION_LOGO,
        APPLY_GLOBAL_CACHE,
        APPLY_CURRENT_CACHE,
        LOAD_STATION_LOGO_AND_FETCH,
        LOAD_STATION_LOGO_NO_ARTWORK_KEY
    }

    /**
     * Inputs arrive raw and may be null. plan trims stationId, currentSong and currentArtist, but
     * compares currentArtworkStationId and currentArtistArtworkKey exactly as given.
     */
    data class Request(
        val stationId: String?,
        val snapshotLogoUrl: String?,
        val metadataStationId: String?,
        val currentSong: String?,
        val currentArtist: String?,
        val currentArtworkStationId: String?,
        val currentArtistArtworkKey: String?,
        val currentArtistArtworkUrl: String?,
        val canDownloadRadioArtwork: Boolean,
        val globalArtworkCache: RadioArtworkUrlCacheReader,
        val contentResolver: ContentResolver?
    )

    /**
     * songForArtwork and artistForArtwork are empty strings whenever hasMetadata is false.
     */
    data class Plan(
        val action: Action,
        val stationId: String,
        val artworkKey: String,
        val requestKey: String,
        val stationLogoUrl: String?,
        val artworkUrl: String?,
        val songForArtwork: String,
        val artistForArtwork: String,
        val hasMetadata: Boolean,
        val result: String
    )

    @JvmStatic
    fun plan(request: Request): Plan {
        /**
         * For example, a stationId of " s1 " becomes "s1", and a null stationId becomes "". That
         * trimmed value is what every later comparison and key uses.
         */
        val stationId = request.stationId.trimToEmpty()
        // The metadata counts only when it belongs to this station and has a song and an artist.
        val hasMetadata = CommonUtils.isValidEntry(
            stationId,
            request.metadataStationId,
            request.currentSong,
            request.currentArtist
        )
        /**
         * Song and artist are blanked unless the metadata counts, so metadata from another station
         * never feeds the artwork key.
         */
        val artistForArtwork = if (hasMetadata) request.currentArtist.trimToEmpty() else ""
        val songForArtwork = if (hasMetadata) request.currentSong.trimToEmpty() else ""
        val artworkKey = FontLoader.buildLocaleKey(songForArtwork, artistForArtwork)

        /**
         * With no artwork key there is nothing to look up, so no cache is read. The logo URL is
         * passed through ArtworkUrlFilter with the resolver, and the request key is built from
         * that logo URL instead of the artwork key.
         */
        if (artworkKey.isEmpty()) {
            val stationLogoUrl = ArtworkUrlFilter.getValidUrlWithResolver(
                request.snapshotLogoUrl,
                request.contentResolver
            )
            return stationLogoPlan(
                action = Action.LOAD_STATION_LOGO_NO_ARTWORK_KEY,
                stationId = stationId,
                artworkKey = artworkKey,
                requestKey = Logger2.concat("logo:", stationId, ":", stationLogoUrl),
                stationLogoUrl = stationLogoUrl,
                songForArtwork = songForArtwork,
                artistForArtwork = artistForArtwork,
                hasMetadata = hasMetadata,
                resultTag = "station_logo_no_artwork_key"
            )
        }

        /**
         * From this point on, every plan carries the snapshot logo URL as given, without the
         * resolver filter used above.
         */
        val stationLogoUrl = request.snapshotLogoUrl
        val requestKey = Logger2.concat("art:", stationId, ":", artworkKey)

        /**
         * This check comes before the cache lookups, so an already cached artwork URL is not
         * applied when downloads are disabled.
         */
        if (!request.canDownloadRadioArtwork) {
            return stationLogoPlan(
                stationId = stationId,
                artworkKey = artworkKey,
                requestKey = requestKey,
                stationLogoUrl = stationLogoUrl,
                songForArtwork = songForArtwork,
                artistForArtwork = artistForArtwork,
                hasMetadata = hasMetadata,
                resultTag = RESULT_DOWNLOAD_DISABLED_STATION_LOGO
            )
        }

        /**
         * The global cache is checked first and takes precedence over the current-artwork fields.
         * A null or empty result counts as a miss.
         */
        val globalCachedUrl = request.globalArtworkCache.get(artworkKey)
        if (!TextUtils.isEmpty(globalCachedUrl)) {
            return cachedPlan(
                action = Action.APPLY_GLOBAL_CACHE,
                stationId = stationId,
                artworkKey = artworkKey,
                requestKey = requestKey,
                stationLogoUrl = stationLogoUrl,
                artworkUrl = globalCachedUrl,
                songForArtwork = songForArtwork,
                artistForArtwork = artistForArtwork,
                hasMetadata = hasMetadata,
                resultTag = RESULT_GLOBAL_CACHE_HIT
            )
        }

        /**
         * The current artwork is reused only if all three conditions hold: it was stored for this
         * same artwork key, for this same station, and with a non-empty URL. A matching key from
         * another station does not count.
         */
        if (TextUtils.equals(artworkKey, request.currentArtistArtworkKey) &&
            TextUtils.equals(stationId, request.currentArtworkStationId) &&
            !TextUtils.isEmpty(request.currentArtistArtworkUrl)
        ) {
            return cachedPlan(
                action = Action.APPLY_CURRENT_CACHE,
                stationId = stationId,
                artworkKey = artworkKey,
                requestKey = requestKey,
                stationLogoUrl = stationLogoUrl,
                artworkUrl = request.currentArtistArtworkUrl,
                songForArtwork = songForArtwork,
                artistForArtwork = artistForArtwork,
                hasMetadata = hasMetadata,
                resultTag = RESULT_CURRENT_CACHE_HIT
            )
        }

        /**
         * The failure cache is consulted only after both caches miss. So a recent lookup failure
         * never hides a URL that is already cached.
         */
        if (RadioArtworkLookupFailureCache.isRecentlyFailed(artworkKey)) {
            return stationLogoPlan(
                action = Action.LOAD_STATION_LOGO,
                stationId = stationId,
                artworkKey = artworkKey,
                requestKey = requestKey,
                stationLogoUrl = stationLogoUrl,
                songForArtwork = songForArtwork,
                artistForArtwork = artistForArtwork,
                hasMetadata = hasMetadata,
                resultTag = RESULT_STATION_LOGO_NEGATIVE_CACHE
            )
        }

        /**
         * Nothing is fetched here. The caller is expected to show the logo and start the lookup
         * when it gets this action.
         */
        return stationLogoPlan(
            action = Action.LOAD_STATION_LOGO_AND_FETCH,
            stationId = stationId,
            artworkKey = artworkKey,
            requestKey = requestKey,
            stationLogoUrl = stationLogoUrl,
            songForArtwork = songForArtwork,
            artistForArtwork = artistForArtwork,
            hasMetadata = hasMetadata,
            resultTag = RESULT_STATION_LOGO_FETCH_SCHEDULED
        )
    }

    /**
     * The action defaults to LOAD_STATION_LOGO, which is the action for the download-disabled
     * branch. artworkUrl is always null in these plans.
     */
    private fun stationLogoPlan(
        action: Action = Action.LOAD_STATION_LOGO,
        stationId: String,
        artworkKey: String,
        requestKey: String,
        stationLogoUrl: String?,
        songForArtwork: String,
        artistForArtwork: String,
        hasMetadata: Boolean,
        resultTag: String
    ): Plan {
        return Plan(
            action = action,
            stationId = stationId,
            artworkKey = artworkKey,
            requestKey = requestKey,
            stationLogoUrl = stationLogoUrl,
            artworkUrl = null,
            songForArtwork = songForArtwork,
            artistForArtwork = artistForArtwork,
            hasMetadata = hasMetadata,
            result = resultTag
        )
    }

    /**
     * Passes artworkUrl through unchanged. Both callers have already checked that it is non-empty.
     */
    private fun cachedPlan(
        action: Action,
        stationId: String,
        artworkKey: String,
        requestKey: String,
        stationLogoUrl: String?,
        artworkUrl: String?,
        songForArtwork: String,
        artistForArtwork: String,
        hasMetadata: Boolean,
        resultTag: String
    ): Plan {
        return Plan(
            action = action,
            stationId = stationId,
            artworkKey = artworkKey,
            requestKey = requestKey,
            stationLogoUrl = stationLogoUrl,
            artworkUrl = artworkUrl,
            songForArtwork = songForArtwork,
            artistForArtwork = artistForArtwork,
            hasMetadata = hasMetadata,
            result = resultTag
        )
    }

    /**
     * Turns null into "", and "  Artist " into "Artist".
     */
    private fun String?.trimToEmpty(): String {
        return this?.trim().orEmpty()
    }
}
